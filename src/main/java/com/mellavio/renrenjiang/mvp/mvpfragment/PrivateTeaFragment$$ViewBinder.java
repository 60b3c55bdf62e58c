/*
 * Binds PrivateTeaFragment's list, its refresh container and its empty-state layout from a source
 * by id, failing through the finder when a view is missing or has another type. The returned
 * unbinder keeps the fragment until its first unbind, which nulls those three fields and drops the
 * reference.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class PrivateTeaFragment$$ViewBinder<T extends PrivateTeaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups, and createUnbinder is protected so a subclass can
    // return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rcRecyclerview = (RecyclerView) finder.castView(
        (View) finder.findRequiredView(source, R.id.rc_recyclerview, "field 'rcRecyclerview'"),
        R.id.rc_recyclerview, "field 'rcRecyclerview'");
    target.rfRefreshLayout = (TwinklingRefreshLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.rf_refreshLayout, "field 'rfRefreshLayout'"),
        R.id.rf_refreshLayout, "field 'rfRefreshLayout'");
    target.rlVirtualNone = (RelativeLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_virtual_none, "field 'rlVirtualNone'"),
        R.id.rl_virtual_none, "field 'rlVirtualNone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrivateTeaFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.rcRecyclerview = null;
      target.rfRefreshLayout = null;
      target.rlVirtualNone = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
