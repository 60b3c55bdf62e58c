/*
 * Binds the fragment's pull-to-refresh layout and list from the given source by id, casting each
 * to its field type, and returns an unbinder that holds the fragment. Unbinding nulls both fields
 * and drops the held fragment, so the fragment's views are released together.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewClassFragment$$ViewBinder<T extends NewClassFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewClassFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'");
    target.rfInfoColumn = finder.castView(view, R.id.rf_info_column, "field 'rfInfoColumn'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewClassFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.rfInfoColumn = null;
      target.rvList = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the held fragment already null and throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
