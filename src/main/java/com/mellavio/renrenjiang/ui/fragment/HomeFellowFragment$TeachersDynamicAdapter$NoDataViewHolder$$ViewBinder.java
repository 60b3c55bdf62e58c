/*
 * Binds the text view at tv_no_data into a NoDataViewHolder's tvNoData field and returns an
 * InnerUnbinder that clears it once.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeFellowFragment$TeachersDynamicAdapter$NoDataViewHolder$$ViewBinder<T extends HomeFellowFragment.TeachersDynamicAdapter.NoDataViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not hand back null: a missing tv_no_data fails here, so tvNoData is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFellowFragment.TeachersDynamicAdapter.NoDataViewHolder> implements
      Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while target is still set; swapping this step with the next would pass
      // null to clearFields.
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvNoData = null;
    }
  }
}
