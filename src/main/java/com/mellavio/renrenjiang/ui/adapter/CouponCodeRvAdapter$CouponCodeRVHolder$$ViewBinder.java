/*
 * Binds the six coupon-row fields of CouponCodeRVHolder to their ids for Butterknife, and clears
 * them again on unbind. bind looks up each id in the source, requires it to be present, casts it
 * to the field's type, and returns an InnerUnbinder that holds the target until unbind is called.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CouponCodeRvAdapter$CouponCodeRVHolder$$ViewBinder<T extends CouponCodeRvAdapter.CouponCodeRVHolder> implements ViewBinder<T> {
  /**
   * Each description string names the field, so a missing id or a failed cast is reported against
   * that field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.couponCodeMoneyTv = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_code_money, "field 'couponCodeMoneyTv'"), R.id.tv_coupon_code_money, "field 'couponCodeMoneyTv'");
    target.couponCodeNumberTv = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_code_number, "field 'couponCodeNumberTv'"), R.id.tv_coupon_code_number, "field 'couponCodeNumberTv'");
    target.couponCodeDeleteTv = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_code_delete, "field 'couponCodeDeleteTv'"), R.id.tv_coupon_code_delete, "field 'couponCodeDeleteTv'");
    target.couponCodeLookupDetailTv = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_code_lookup_detail, "field 'couponCodeLookupDetailTv'"), R.id.tv_coupon_code_lookup_detail, "field 'couponCodeLookupDetailTv'");
    target.couponCodeClassTv = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_code_class, "field 'couponCodeClassTv'"), R.id.tv_coupon_code_class, "field 'couponCodeClassTv'");
    target.couponCodeMoreIv = finder.castView(finder.findRequiredView(source, R.id.iv_coupon_code_more, "field 'couponCodeMoreIv'"), R.id.iv_coupon_code_more, "field 'couponCodeMoreIv'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind, then drops the reference so the holder's views are no
   * longer retained.
   */
  protected static class InnerUnbinder<T extends CouponCodeRvAdapter.CouponCodeRVHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.couponCodeMoneyTv = null;
      target.couponCodeNumberTv = null;
      target.couponCodeDeleteTv = null;
      target.couponCodeLookupDetailTv = null;
      target.couponCodeClassTv = null;
      target.couponCodeMoreIv = null;
    }
  }
}
