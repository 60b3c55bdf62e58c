/*
 * Binds the views of one coupon card, which both the red coupon grid and the limited-time grid
 * use. The views are the background, the label, the status button, the value, the expiry text, the
 * used marker, the card frame and the card's own loading overlay. Every lookup is required and
 * typed, and the unbinder nulls all eight fields once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class EventCouponActivity$RedViewHolder$$ViewBinder<T extends EventCouponActivity.RedViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // ivBg is declared as a SimpleDraweeView, so the card layout must supply one at iv_bg.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.iv_lable, "field 'ivLable'");
    target.ivLable = finder.castView(view, R.id.iv_lable, "field 'ivLable'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_coupon_value, "field 'tvCouponValue'");
    target.tvCouponValue = finder.castView(view, R.id.tv_coupon_value, "field 'tvCouponValue'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    // Each lookup searches only under source. The rl_dialog id is also used for the page overlay,
    // but here it resolves to the view inside this source.
    view = finder.findRequiredView(source, R.id.rl_dialog, "field 'rlDialog'");
    target.rlDialog = finder.castView(view, R.id.rl_dialog, "field 'rlDialog'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EventCouponActivity.RedViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.ivBg = null;
      target.ivLable = null;
      target.tvStatus = null;
      target.tvCouponValue = null;
      target.tvData = null;
      target.tvUse = null;
      target.rlCoupon = null;
      target.rlDialog = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Rejects a second unbind, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
