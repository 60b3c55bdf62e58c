/*
 * Binds the single title text view of a search section header to the holder's tvSearchTitle field
 * by resource id. It returns an unbinder that clears that field once and throws if it is used
 * again. onBindViewHolder writes the section heading into this field, so binding must finish when
 * the holder is built.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchUserComprehensiveFragemt$SearchAdapter$SearchTitleHolder$$ViewBinder<T extends SearchUserComprehensiveFragemt.SearchAdapter.SearchTitleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If tv_search_title is missing from the row layout, binding fails here with the
    // 'tvSearchTitle' description and does not leave the field null.
    view = finder.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle'");
    target.tvSearchTitle = finder.castView(view, R.id.tv_search_title, "field 'tvSearchTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchUserComprehensiveFragemt.SearchAdapter.SearchTitleHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first release, so unbinding the same holder twice fails
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    protected void releaseFields(T target) {
      target.tvSearchTitle = null;
    }
  }
}
