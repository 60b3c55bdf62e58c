/*
 * Wires the coupon dialog's close icon, coupon list and refresh layout to the views in its
 * inflated layout, and routes the icon's clicks to the dialog's onClick. bind looks up each
 * required view, stores it on the dialog and returns an InnerUnbinder, which later nulls those
 * fields and removes the click listener; unbind may run only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class ReceiceCouponDialog$$ViewBinder<T extends ReceiceCouponDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onClick'");
    target.icClose = finder.castView(view, R.id.ic_close, "field 'icClose'");
    // Kept on the unbinder so unbindViews can still remove this listener after the icIcon field
    // has been nulled.
    unbinder.clickTarget = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted re-enable has run,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.rvCouponList = finder.castView(
        (View) finder.findRequiredView(source, R.id.rv_coupon_list, "field 'rvCouponList'"), R.id.rv_coupon_list, "field 'rvCouponList'");
    target.srlMainRefresh = finder.castView(
        (View) finder.findRequiredView(source, R.id.srl_main_Refresh, "field 'srlMainRefresh'"), R.id.srl_main_Refresh, "field 'srlMainRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReceiceCouponDialog> implements Unbinder {
    View clickTarget;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      clickTarget.setOnClickListener(null);
      target.icClose = null;
      target.rvCouponList = null;
      target.srlMainRefresh = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
