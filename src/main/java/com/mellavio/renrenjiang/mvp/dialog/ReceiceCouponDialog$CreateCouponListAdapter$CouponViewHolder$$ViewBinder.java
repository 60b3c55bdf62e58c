/*
 * Binds the eleven view fields of the adapter's live-coupon row holder to ids in the row layout,
 * and releases them on unbind. bind walks the ids in a fixed order, letting the Finder resolve
 * each one and cast it to the field's type, then returns an InnerUnbinder that remembers the
 * holder. unbindViews nulls exactly the fields bind filled, and unbind refuses to run twice. The
 * distribute button gets its listener from the adapter when a row is bound, not here.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ReceiceCouponDialog$CreateCouponListAdapter$CouponViewHolder$$ViewBinder<T extends ReceiceCouponDialog.CreateCouponListAdapter.CouponViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCouponTitle = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'"), R.id.tv_coupon_title, "field 'tvCouponTitle'");
    target.tvCouponCount = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'"), R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponTime = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_coupon_time, "field 'tvCouponTime'"), R.id.tv_coupon_time, "field 'tvCouponTime'");
    target.tvCouponPrice = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'"), R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvReceiveCount = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_receive_count, "field 'tvReceiveCount'"), R.id.tv_receive_count, "field 'tvReceiveCount'");
    target.tvUseCount = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_use_count, "field 'tvUseCount'"), R.id.tv_use_count, "field 'tvUseCount'");
    // The holder declares this field as a TextView, so a layout view at iv_coupon_distribute that
    // is not a TextView makes castView throw here.
    target.ivCouponDistribute = finder.castView(
        (View) finder.findRequiredView(source, R.id.iv_coupon_distribute, "field 'ivCouponDistribute'"), R.id.iv_coupon_distribute, "field 'ivCouponDistribute'");
    target.llCoupon = finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'"), R.id.ll_coupon, "field 'llCoupon'");
    target.llAmount = finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'"), R.id.ll_amount, "field 'llAmount'");
    target.tvExemptionScale = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_exemption_scale, "field 'tvExemptionScale'"), R.id.tv_exemption_scale, "field 'tvExemptionScale'");
    target.llExemptionScale = finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_exemption_scale, "field 'llExemptionScale'"), R.id.ll_exemption_scale, "field 'llExemptionScale'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReceiceCouponDialog.CreateCouponListAdapter.CouponViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Leaves the holder with null fields, so the adapter must not touch them after unbind; a field
     * missing from this list stays referenced.
     */
    protected void unbindViews(T target) {
      target.tvCouponTitle = null;
      target.tvCouponCount = null;
      target.tvCouponTime = null;
      target.tvCouponPrice = null;
      target.tvReceiveCount = null;
      target.tvUseCount = null;
      target.ivCouponDistribute = null;
      target.llCoupon = null;
      target.llAmount = null;
      target.tvExemptionScale = null;
      target.llExemptionScale = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first call, so a repeat call throws instead of quietly running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
