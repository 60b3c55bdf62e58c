/*
 * Connects ClassManagerFragment's three view fields to views found by id in a bound view
 * hierarchy, and clears them again on unbind. bind fails at once through findRequiredView if any
 * id is absent. It returns an unbinder that holds the target until unbind is called.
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

public class ClassManagerFragment$$ViewBinder<T extends ClassManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up and then cast to the field's type; the quoted field name is used only
    // in error messages.
    view = finder.findRequiredView(source, R.id.rc_recyclerview, "field 'rcRecyclerview'");
    target.rcRecyclerview = (RecyclerView) finder.castView(view, R.id.rc_recyclerview, "field 'rcRecyclerview'");
    view = finder.findRequiredView(source, R.id.rf_refreshLayout, "field 'rfRefreshLayout'");
    target.rfRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.rf_refreshLayout, "field 'rfRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_virtual_none, "field 'rlVirtualNone'");
    target.rlVirtualNone = (RelativeLayout) finder.castView(view, R.id.rl_virtual_none, "field 'rlVirtualNone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClassManagerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is dropped after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.rcRecyclerview = null;
      target.rfRefreshLayout = null;
      target.rlVirtualNone = null;
    }
  }
}
