/*
 * Binds the fragment's list and refresh-layout fields to views found by resource id, and returns
 * an unbinder that later nulls those same two fields. The unbinder keeps the target until unbind
 * runs, and a second unbind call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class FellowShortVideoFragment$$ViewBinder<T extends FellowShortVideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description is passed so that a missing view can be reported by name. castView
    // then narrows the found view to the field's type.
    view = (View) finder.findRequiredView(source, R.id.rv_fellow_list, "field 'rvFellowList'");
    target.rvFellowList = (RecyclerView) finder.castView(view, R.id.rv_fellow_list, "field 'rvFellowList'");
    view = (View) finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'");
    target.rfInfoColumn = (TwinklingRefreshLayout) finder.castView(view, R.id.rf_info_column, "field 'rfInfoColumn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FellowShortVideoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: unbind nulls it at the end, so any repeat call fails
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.rvFellowList = null;
      target.rfInfoColumn = null;
    }
  }
}
