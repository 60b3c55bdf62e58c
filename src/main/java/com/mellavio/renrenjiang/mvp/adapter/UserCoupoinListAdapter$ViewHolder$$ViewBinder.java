/*
 * Populates the seven view fields of a UserCoupoinListAdapter.ViewHolder from a row layout and
 * returns an Unbinder that can null them again later. bind looks up each id in source through the
 * Finder, which requires the view to be present, then casts it to the field's declared type.
 * createUnbinder is called first and returns the Unbinder, so a subclass can supply its own.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserCoupoinListAdapter$ViewHolder$$ViewBinder<T extends UserCoupoinListAdapter.ViewHolder> implements ViewBinder<T> {

  /**
   * Each lookup passes a description of its field, so a missing or wrongly typed view can be
   * reported by field name.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_code_money, "field 'tvCouponCodeMoney'");
    target.tvCouponCodeMoney = finder.castView(view, R.id.tv_coupon_code_money, "field 'tvCouponCodeMoney'");
    view = finder.findRequiredView(source, R.id.tv_coupon_code_class, "field 'tvCouponCodeClass'");
    target.tvCouponCodeClass = finder.castView(view, R.id.tv_coupon_code_class, "field 'tvCouponCodeClass'");
    view = finder.findRequiredView(source, R.id.tv_coupon_code_time, "field 'tvCouponCodeTime'");
    target.tvCouponCodeTime = finder.castView(view, R.id.tv_coupon_code_time, "field 'tvCouponCodeTime'");
    view = finder.findRequiredView(source, R.id.tv_coupon_code_type, "field 'tvCouponCodeType'");
    target.tvCouponCodeType = finder.castView(view, R.id.tv_coupon_code_type, "field 'tvCouponCodeType'");
    view = finder.findRequiredView(source, R.id.ll_item_coupon_code, "field 'llItemCouponCode'");
    target.llItemCouponCode = finder.castView(view, R.id.ll_item_coupon_code, "field 'llItemCouponCode'");
    view = finder.findRequiredView(source, R.id.tv_coupon_code_flag, "field 'tvCouponCodeFlag'");
    target.tvCouponCodeFlag = finder.castView(view, R.id.tv_coupon_code_flag, "field 'tvCouponCodeFlag'");
    view = finder.findRequiredView(source, R.id.tv_coupon_description, "field 'tvCouponDescription'");
    target.tvCouponDescription = finder.castView(view, R.id.tv_coupon_description, "field 'tvCouponDescription'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends UserCoupoinListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws, so each Unbinder can be used only once.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns, or those views stay referenced after unbind.
     */
    protected void clearFields(T target) {
      target.tvCouponCodeMoney = null;
      target.tvCouponCodeClass = null;
      target.tvCouponCodeTime = null;
      target.tvCouponCodeType = null;
      target.llItemCouponCode = null;
      target.tvCouponCodeFlag = null;
      target.tvCouponDescription = null;
    }
  }
}
