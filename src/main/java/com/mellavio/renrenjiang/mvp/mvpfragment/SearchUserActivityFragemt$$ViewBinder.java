/*
 * Assigns rcList, rlDataNone and rlNoData of a SearchUserActivityFragemt from its inflated view
 * and returns an InnerUnbinder that can null them again. Each id is found with findRequiredView
 * and then cast to the field's type; the quoted field name is the description used if the view is
 * absent or has the wrong type. unbind works once and clears the stored target.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchUserActivityFragemt$$ViewBinder<T extends SearchUserActivityFragemt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_list, "field 'rcList'");
    // rcList is the view that receives its layout manager and adapter in the fragment's initViews.
    target.rcList = finder.castView(view, R.id.rc_list, "field 'rcList'");
    view = finder.findRequiredView(source, R.id.rl_data_none, "field 'rlDataNone'");
    target.rlDataNone = finder.castView(view, R.id.rl_data_none, "field 'rlDataNone'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchUserActivityFragemt> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.rcList = null;
      target.rlDataNone = null;
      target.rlNoData = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
