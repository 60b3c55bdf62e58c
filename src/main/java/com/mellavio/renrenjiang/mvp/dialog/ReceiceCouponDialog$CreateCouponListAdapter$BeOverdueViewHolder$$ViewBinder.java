/*
 * Fills the nine view fields of the adapter's received-coupon row holder from the row layout, and
 * clears them again on unbind. bind resolves each id through the Finder, casts the view to the
 * field's declared type and returns an InnerUnbinder holding the holder. unbindViews later sets
 * the same nine fields back to null. No click listener is attached here, because the adapter sets
 * the distribute button's listener each time it binds a row.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ReceiceCouponDialog$CreateCouponListAdapter$BeOverdueViewHolder$$ViewBinder<T extends ReceiceCouponDialog.CreateCouponListAdapter.BeOverdueViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // and castView throws when the view is not of the field's type, so a mismatched layout fails
    // at bind time rather than as a null later.
    target.tvCouponTitle = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'"), R.id.tv_coupon_title, "field 'tvCouponTitle'");
    target.tvCouponStatus = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_coupon_status, "field 'tvCouponStatus'"), R.id.tv_coupon_status, "field 'tvCouponStatus'");
    target.tvCouponPrice = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'"), R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.llAmount = finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'"), R.id.ll_amount, "field 'llAmount'");
    target.tvExemptionScale = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_exemption_scale, "field 'tvExemptionScale'"), R.id.tv_exemption_scale, "field 'tvExemptionScale'");
    target.llExemptionScale = finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_exemption_scale, "field 'llExemptionScale'"), R.id.ll_exemption_scale, "field 'llExemptionScale'");
    target.tvSurplusCount = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_surplus_count, "field 'tvSurplusCount'"), R.id.tv_surplus_count, "field 'tvSurplusCount'");
    target.ivCouponDistribute = finder.castView(
        (View) finder.findRequiredView(source, R.id.iv_coupon_distribute, "field 'ivCouponDistribute'"), R.id.iv_coupon_distribute, "field 'ivCouponDistribute'");
    target.llCoupon = finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'"), R.id.ll_coupon, "field 'llCoupon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReceiceCouponDialog.CreateCouponListAdapter.BeOverdueViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must name the same fields that bind sets, or a field left out here keeps its view reachable
     * after unbind.
     */
    protected void unbindViews(T target) {
      target.tvCouponTitle = null;
      target.tvCouponStatus = null;
      target.tvCouponPrice = null;
      target.llAmount = null;
      target.tvExemptionScale = null;
      target.llExemptionScale = null;
      target.tvSurplusCount = null;
      target.ivCouponDistribute = null;
      target.llCoupon = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a repeat call, since the first call already dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
