/*
 * Binds the eleven views of CreateShareRedPackageActivity's layout to its fields and routes six of
 * them to target.onViewClicked through debouncing listeners. bind finds each view in source, casts
 * it into its field, and stores each clickable view on the returned InnerUnbinder. unbind later
 * detaches those six listeners and clears all eleven fields, and a second call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CreateShareRedPackageActivity$$ViewBinder<T extends CreateShareRedPackageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method for this id and appears in the error
    // raised when the view is absent.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backButtonView = view;
    // Each clickable view gets its own debouncing listener, and all of them call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title, status-bar layout and price field only fill fields and receive no listener.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.rlLayoutStatusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_statusbar, "field 'rlLayoutStatusbar'"), R.id.rl_layout_statusbar, "field 'rlLayoutStatusbar'");
    target.etShareCouponPrice = finder.castView(finder.findRequiredView(source, R.id.et_share_coupon_price, "field 'etShareCouponPrice'"), R.id.et_share_coupon_price, "field 'etShareCouponPrice'");
    // The three preset amount views are bound the same way; each tap reaches onViewClicked, which
    // writes its amount into the price field.
    view = finder.findRequiredView(source, R.id.tv_coupon_10, "field 'tvCoupon10' and method 'onViewClicked'");
    target.tvCoupon10 = finder.castView(view, R.id.tv_coupon_10, "field 'tvCoupon10'");
    unbinder.coupon10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_20, "field 'tvCoupon20' and method 'onViewClicked'");
    target.tvCoupon20 = finder.castView(view, R.id.tv_coupon_20, "field 'tvCoupon20'");
    unbinder.coupon20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_50, "field 'tvCoupon50' and method 'onViewClicked'");
    target.tvCoupon50 = finder.castView(view, R.id.tv_coupon_50, "field 'tvCoupon50'");
    unbinder.coupon50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The deadline view opens the date picker through onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_share_coupon_tiem, "field 'tvShareCouponTiem' and method 'onViewClicked'");
    target.tvShareCouponTiem = finder.castView(view, R.id.tv_share_coupon_tiem, "field 'tvShareCouponTiem'");
    unbinder.shareTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The save view triggers validation and returns the result through onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_save_setting, "field 'tvSaveSetting' and method 'onViewClicked'");
    target.tvSaveSetting = finder.castView(view, R.id.tv_save_setting, "field 'tvSaveSetting'");
    unbinder.saveSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two minimum-spend text views are display-only and are updated from the price field.
    target.tvCouponUseMinPrice = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_use_min_price, "field 'tvCouponUseMinPrice'"), R.id.tv_coupon_use_min_price, "field 'tvCouponUseMinPrice'");
    target.tvCouponUseMinPrice2 = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_use_min_price_2, "field 'tvCouponUseMinPrice2'"), R.id.tv_coupon_use_min_price_2, "field 'tvCouponUseMinPrice2'");
    return unbinder;
  }

  /**
   * Creates the unbinder that bind fills in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the six views whose listeners must be removed; those view
   * fields are set only by bind.
   */
  protected static class InnerUnbinder<T extends CreateShareRedPackageActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View coupon10View;

    View coupon20View;

    View coupon50View;

    View shareTimeView;

    View saveSettingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Requires a completed bind, because all six stored views are dereferenced without null
     * checks.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutStatusbar = null;
      target.etShareCouponPrice = null;
      coupon10View.setOnClickListener(null);
      target.tvCoupon10 = null;
      coupon20View.setOnClickListener(null);
      target.tvCoupon20 = null;
      coupon50View.setOnClickListener(null);
      target.tvCoupon50 = null;
      shareTimeView.setOnClickListener(null);
      target.tvShareCouponTiem = null;
      saveSettingView.setOnClickListener(null);
      target.tvSaveSetting = null;
      target.tvCouponUseMinPrice = null;
      target.tvCouponUseMinPrice2 = null;
    }

    @Override
    public final void unbind() {
      // A cleared target means unbind already ran, so a repeat call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the target marks the bindings as cleared.
      target = null;
    }
  }
}
