/*
 * Binds BlockViewHolder's blockList field to the view with id block_list and returns an
 * InnerUnbinder that can later null the field. The unbinder holds the holder only until unbind
 * runs. After that its target is null, and any further unbind throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewSelectiveCourseAreaActivity$BlockViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.NewSelectiveCourseAreaActivity.BlockViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when there is no block_list view.
    // castView fails the same way when the view is not a BlockListView.
    view = finder.findRequiredView(source, R.id.block_list, "field 'blockList'");
    target.blockList = finder.castView(view, R.id.block_list, "field 'blockList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.NewSelectiveCourseAreaActivity.BlockViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.blockList = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means this binding was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
