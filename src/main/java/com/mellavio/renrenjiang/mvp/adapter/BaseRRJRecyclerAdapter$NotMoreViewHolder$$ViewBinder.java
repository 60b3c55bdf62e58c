/*
 * Binds the no-more holder's tvNotMore field to the view with id tv_not_more under a source, and
 * returns an unbinder that nulls it. The lookup is required, so a layout without that id fails
 * inside bind rather than later. unbind may run only once per binding.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BaseRRJRecyclerAdapter$NotMoreViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.adapter.BaseRRJRecyclerAdapter.NotMoreViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_not_more, "field 'tvNotMore'");
    target.tvNotMore = finder.castView(view, R.id.tv_not_more, "field 'tvNotMore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.adapter.BaseRRJRecyclerAdapter.NotMoreViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // The one field bind set; clearing it drops the holder's reference to the view.
      target.tvNotMore = null;
    }
  }
}
