/*
 * Binds the coupon list screen's views by resource id into the target's fields, and hooks the back
 * row to onViewClicked through a debouncing listener. The returned unbinder detaches that listener
 * and nulls each field, and it refuses to run twice.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserCouponListActivity$$ViewBinder<T extends UserCouponListActivity> implements ViewBinder<T> {

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = finder.castView(view, R.id.back_ll, "field 'backLl'");
    // Stored because release needs this exact view to remove its listener, and the local is reused
    // for the lookups that follow.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is not forwarded, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
    view = finder.findRequiredView(source, R.id.rv_coupon_list, "field 'rvCouponList'");
    target.rvCouponList = finder.castView(view, R.id.rv_coupon_list, "field 'rvCouponList'");
    view = finder.findRequiredView(source, R.id.srl_coupon_code, "field 'srlCouponCode'");
    target.srlCouponCode = finder.castView(view, R.id.srl_coupon_code, "field 'srlCouponCode'");
    view = finder.findRequiredView(source, R.id.ll_non_coupon_code, "field 'llNonCouponCode'");
    target.llNonCouponCode = finder.castView(view, R.id.ll_non_coupon_code, "field 'llNonCouponCode'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends UserCouponListActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches the back row's listener and nulls every field that bind set.
     */
    protected void release(T target) {
      backView.setOnClickListener(null);
      target.backLl = null;
      target.tvCouponCount = null;
      target.rvCouponList = null;
      target.srlCouponCode = null;
      target.llNonCouponCode = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind throws here instead of running release again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      release(target);
      this.target = null;
    }
  }
}
