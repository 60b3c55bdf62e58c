/*
 * Attaches the section-title holder to its single text view. bind looks up tv_search_title, casts
 * it into tvSearchTitle and returns an unbinder tied to that holder, which can clear the field
 * only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchComprehensiveAdapter$SearchTitleHolder$$ViewBinder<T extends SearchComprehensiveAdapter.SearchTitleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle'");
    target.tvSearchTitle = finder.castView(view, R.id.tv_search_title, "field 'tvSearchTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchComprehensiveAdapter.SearchTitleHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseFields(T target) {
      target.tvSearchTitle = null;
    }

    @Override
    public final void unbind() {
      // The holder reference is nulled after release, so this check turns any repeated unbind into
      // an IllegalStateException rather than a second clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }
  }
}
