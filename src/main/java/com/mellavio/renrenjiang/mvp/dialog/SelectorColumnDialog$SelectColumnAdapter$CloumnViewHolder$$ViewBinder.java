/*
 * Fills a column row's view holder with its five child views. bind finds each required view by id
 * inside the row, casts it to the holder field's type and assigns it. findRequiredView fails when
 * an id is absent from the row layout, so the item layout and these ids must stay in step. No
 * listeners are attached here, so unbinding only nulls the five fields, and it can be done only
 * once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SelectorColumnDialog$SelectColumnAdapter$CloumnViewHolder$$ViewBinder<T extends SelectorColumnDialog.SelectColumnAdapter.CloumnViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, but if any lookup throws the caller never
    // receives it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_column_background, "field 'ivColumnBackground'");
    target.ivColumnBackground = finder.castView(view, R.id.iv_column_background, "field 'ivColumnBackground'");
    view = finder.findRequiredView(source, R.id.tv_create_live_coupon_title, "field 'tvCreateLiveCouponTitle'");
    target.tvCreateLiveCouponTitle = finder.castView(view, R.id.tv_create_live_coupon_title, "field 'tvCreateLiveCouponTitle'");
    view = finder.findRequiredView(source, R.id.tv_create_live_coupon_price, "field 'tvCreateLiveCouponPrice'");
    target.tvCreateLiveCouponPrice = finder.castView(view, R.id.tv_create_live_coupon_price, "field 'tvCreateLiveCouponPrice'");
    view = finder.findRequiredView(source, R.id.iv_create_live_coupon, "field 'ivCreateLiveCoupon'");
    target.ivCreateLiveCoupon = finder.castView(view, R.id.iv_create_live_coupon, "field 'ivCreateLiveCoupon'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectorColumnDialog.SelectColumnAdapter.CloumnViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Mirrors bind field for field. A field added to bind must also be cleared here, or the holder
     * keeps a view reference after unbind.
     */
    protected void unbindFields(T target) {
      target.ivColumnBackground = null;
      target.tvCreateLiveCouponTitle = null;
      target.tvCreateLiveCouponPrice = null;
      target.ivCreateLiveCoupon = null;
      target.llCoupon = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second release: the first unbind nulls target, so a repeat call throws
      // rather than touching a holder that was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }
  }
}
