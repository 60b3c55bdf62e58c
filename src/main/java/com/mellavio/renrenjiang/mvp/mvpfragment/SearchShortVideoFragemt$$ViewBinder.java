/*
 * Butter Knife view binder for the search fragment. bind looks up the result list, the empty-data
 * layout and the no-data layout in the source by resource id, casts each one and stores it in the
 * fragment's field. It returns an unbinder that later sets the same three fields back to null.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchShortVideoFragemt$$ViewBinder<T extends SearchShortVideoFragemt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_list, "field 'rcList'");
    target.rcList = finder.castView(view, R.id.rc_list, "field 'rcList'");
    view = finder.findRequiredView(source, R.id.rl_data_none, "field 'rlDataNone'");
    target.rlDataNone = finder.castView(view, R.id.rl_data_none, "field 'rlDataNone'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchShortVideoFragemt> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: target is set to null after the fields are cleared, so a second call
      // throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.rcList = null;
      target.rlDataNone = null;
      target.rlNoData = null;
    }
  }
}
