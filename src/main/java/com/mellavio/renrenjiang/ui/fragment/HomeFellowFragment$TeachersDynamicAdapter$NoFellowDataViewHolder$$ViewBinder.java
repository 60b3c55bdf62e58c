/*
 * Binds the image view at iv_no_fellow into a NoFellowDataViewHolder's ivNoFellow field and
 * returns an InnerUnbinder that nulls it on a single unbind call. NoFellowViewHolder's binder
 * looks up the same id.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeFellowFragment$TeachersDynamicAdapter$NoFellowDataViewHolder$$ViewBinder<T extends HomeFellowFragment.TeachersDynamicAdapter.NoFellowDataViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_no_fellow, "field 'ivNoFellow'");
    // castView converts the found View to the field's declared type; a mismatch is reported with
    // the quoted field description.
    target.ivNoFellow = finder.castView(view, R.id.iv_no_fellow, "field 'ivNoFellow'");
    return unbinder;
  }

  /**
   * Each bind call gets a fresh unbinder, so binding the same holder twice yields two unbinders
   * tied to it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFellowFragment.TeachersDynamicAdapter.NoFellowDataViewHolder> implements
      Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.ivNoFellow = null;
    }
  }
}
