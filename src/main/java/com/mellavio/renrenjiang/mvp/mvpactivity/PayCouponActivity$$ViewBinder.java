/*
 * Wires a PayCouponActivity's view fields to views found through a Finder and sends clicks on two
 * of those views to onViewClicked. bind looks up each required view, casts it into the matching
 * target field and records the two clickable views on the unbinder it returns, so unbind can later
 * detach their listeners and null every bound field. unbind may run only once per binding.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PayCouponActivity$$ViewBinder<T extends PayCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as that view is bound.
    PayCouponActivity$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = finder.castView(view, R.id.back_ll, "field 'backLl'");
    viewBinding.backLlView = view;
    // Both clickable views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCouponList = finder.castView(finder.findRequiredView(source, R.id.rv_coupon_list, "field 'rvCouponList'"), R.id.rv_coupon_list, "field 'rvCouponList'");
    target.tvPayPrice = finder.castView(finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'"), R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_select, "field 'tvCouponSelect' and method 'onViewClicked'");
    target.tvCouponSelect = finder.castView(view, R.id.tv_coupon_select, "field 'tvCouponSelect'");
    viewBinding.tvCouponSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayPriceDescription = finder.castView(finder.findRequiredView(source, R.id.tv_pay_price_description, "field 'tvPayPriceDescription'"), R.id.tv_pay_price_description, "field 'tvPayPriceDescription'");
    return viewBinding;
  }

  /**
   * Kept as a separate factory so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayCouponActivity> implements Unbinder {
    private T target;

    View backLlView;

    View tvCouponSelectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the views stored at bind time, because the matching target
     * fields are nulled in this same pass.
     */
    protected void releaseViews(T target) {
      backLlView.setOnClickListener(null);
      target.backLl = null;
      target.rvCouponList = null;
      target.tvPayPrice = null;
      tvCouponSelectView.setOnClickListener(null);
      target.tvCouponSelect = null;
      target.tvPayPriceDescription = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
