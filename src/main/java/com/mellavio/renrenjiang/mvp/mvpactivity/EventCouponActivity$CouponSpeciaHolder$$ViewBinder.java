/*
 * Binds the three views of a special-column row in EventCouponActivity into the holder's fields:
 * the title image, the inner course grid and the more button. It returns an unbinder that nulls
 * them again. The unbinder works once: it drops its target, so a repeat call throws. No listeners
 * are attached here; the activity sets the more button's listener when it binds the row's data.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class EventCouponActivity$CouponSpeciaHolder$$ViewBinder<T extends EventCouponActivity.CouponSpeciaHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws if the id is missing under source, and the quoted text labels
    // the field in that error.
    view = finder.findRequiredView(source, R.id.iv_coupon_title, "field 'ivCouponTitle'");
    target.ivCouponTitle = finder.castView(view, R.id.iv_coupon_title, "field 'ivCouponTitle'");
    view = finder.findRequiredView(source, R.id.rv_coupon_list, "field 'rvCouponList'");
    target.rvCouponList = finder.castView(view, R.id.rv_coupon_list, "field 'rvCouponList'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EventCouponActivity.CouponSpeciaHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.ivCouponTitle = null;
      target.rvCouponList = null;
      target.ivMore = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A target of null means unbind already ran for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
