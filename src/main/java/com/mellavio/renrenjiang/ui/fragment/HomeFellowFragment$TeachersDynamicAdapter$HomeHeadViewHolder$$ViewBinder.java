/*
 * Looks up the list at rv_live_list in source for a TeachersDynamicAdapter HomeHeadViewHolder,
 * stores it in rvLiveList, and returns an InnerUnbinder that nulls the field.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeFellowFragment$TeachersDynamicAdapter$HomeHeadViewHolder$$ViewBinder<T extends HomeFellowFragment.TeachersDynamicAdapter.HomeHeadViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_live_list, "field 'rvLiveList'");
    target.rvLiveList = finder.castView(view, R.id.rv_live_list, "field 'rvLiveList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFellowFragment.TeachersDynamicAdapter.HomeHeadViewHolder> implements
      Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws IllegalStateException rather than
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Only the holder's reference is dropped; the view itself is not changed.
      target.rvLiveList = null;
    }
  }
}
