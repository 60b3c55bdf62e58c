/*
 * Binds three views of the search fragment's layout, rcList, rlDataNone and rlNoData, to its
 * fields by resource id and returns an unbinder that later sets the same three fields to null. The
 * bind call has to happen before any of these fields is read. The unbinder can be used only once,
 * because it drops its target after the first unbind.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchUserComprehensiveFragemt$$ViewBinder<T extends SearchUserComprehensiveFragemt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView call fails with the quoted field description if the id is missing from
    // the source, so a layout that lacks any one of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.rc_list, "field 'rcList'");
    target.rcList = finder.castView(view, R.id.rc_list, "field 'rcList'");
    view = finder.findRequiredView(source, R.id.rl_data_none, "field 'rlDataNone'");
    target.rlDataNone = finder.castView(view, R.id.rl_data_none, "field 'rlDataNone'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchUserComprehensiveFragemt> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind call fails here
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    protected void releaseFields(T target) {
      target.rcList = null;
      target.rlDataNone = null;
      target.rlNoData = null;
    }
  }
}
