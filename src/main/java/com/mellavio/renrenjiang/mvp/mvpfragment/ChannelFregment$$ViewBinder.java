/*
 * Binds the fragment's recycler view and refresh layout from the inflated view by resource id, and
 * returns an unbinder that later sets both fields back to null. The unbinder drops its target
 * after the first unbind, so a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class ChannelFregment$$ViewBinder<T extends ChannelFregment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout, and the field description
    // names the field in that error.
    target.rcRecyclerview = finder.castView((View) finder.findRequiredView(source, R.id.rc_recyclerview, "field 'rcRecyclerview'"), R.id.rc_recyclerview, "field 'rcRecyclerview'");
    target.rfChannel = finder.castView((View) finder.findRequiredView(source, R.id.rf_channel, "field 'rfChannel'"), R.id.rf_channel, "field 'rfChannel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChannelFregment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call is rejected rather
      // than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.rcRecyclerview = null;
      target.rfChannel = null;
    }
  }
}
