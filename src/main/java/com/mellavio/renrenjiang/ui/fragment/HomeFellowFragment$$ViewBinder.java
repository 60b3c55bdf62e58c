/*
 * Looks up the list at rv_teacher_dynamic and the refresh layout at srl_main_Refresh in source,
 * stores them in the fragment's two fields, and returns an InnerUnbinder that later sets both
 * fields back to null; unbind may be called once.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeFellowFragment$$ViewBinder<T extends HomeFellowFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup, so if a required view is missing, the exception
    // ends bind and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_teacher_dynamic, "field 'rvTeacherDynamic'");
    target.rvTeacherDynamic = finder.castView(view, R.id.rv_teacher_dynamic, "field 'rvTeacherDynamic'");
    view = finder.findRequiredView(source, R.id.srl_main_Refresh, "field 'srlMainRefresh'");
    target.srlMainRefresh = finder.castView(view, R.id.srl_main_Refresh, "field 'srlMainRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFellowFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference makes a second unbind fail at the null check above.
      target = null;
    }

    protected void clearFields(T target) {
      target.rvTeacherDynamic = null;
      target.srlMainRefresh = null;
    }
  }
}
