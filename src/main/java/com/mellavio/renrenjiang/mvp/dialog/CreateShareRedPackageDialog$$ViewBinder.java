/*
 * Wires the views of the red-package dialog into its fields with ButterKnife, attaches click
 * handling, and returns an unbinder that undoes both. bind looks up each required view in source
 * and casts it into the matching field of target. For the eight clickable views it also keeps the
 * View on the InnerUnbinder and sets a DebouncingOnClickListener that forwards to
 * target.onViewClicked. The unbinder holds target until unbind runs, which clears listeners and
 * fields, and a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.zcw.togglebutton.ToggleButton;

public class CreateShareRedPackageDialog$$ViewBinder<T extends CreateShareRedPackageDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // unbindViews later reads these fields to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    unbinder.ivCloseView = view;
    // DebouncingOnClickListener routes the click through doClick, which ButterKnife uses to drop
    // rapid repeat clicks; all eight clickable views share target.onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are cast straight into their fields and not stored on the
    // unbinder, since there is no listener to remove later.
    target.tbShareCouponSwitch = finder.castView(finder.findRequiredView(source, R.id.tb_share_coupon_switch, "field 'tbShareCouponSwitch'"), R.id.tb_share_coupon_switch, "field 'tbShareCouponSwitch'");
    target.etShareCouponPrice = finder.castView(finder.findRequiredView(source, R.id.et_share_coupon_price, "field 'etShareCouponPrice'"), R.id.et_share_coupon_price, "field 'etShareCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_10, "field 'tvCoupon10' and method 'onViewClicked'");
    target.tvCoupon10 = finder.castView(view, R.id.tv_coupon_10, "field 'tvCoupon10'");
    unbinder.tvCoupon10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_20, "field 'tvCoupon20' and method 'onViewClicked'");
    target.tvCoupon20 = finder.castView(view, R.id.tv_coupon_20, "field 'tvCoupon20'");
    unbinder.tvCoupon20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_50, "field 'tvCoupon50' and method 'onViewClicked'");
    target.tvCoupon50 = finder.castView(view, R.id.tv_coupon_50, "field 'tvCoupon50'");
    unbinder.tvCoupon50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_coupon_tiem, "field 'tvShareCouponTiem' and method 'onViewClicked'");
    target.tvShareCouponTiem = finder.castView(view, R.id.tv_share_coupon_tiem, "field 'tvShareCouponTiem'");
    unbinder.tvShareCouponTiemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_setting, "field 'tvSaveSetting' and method 'onViewClicked'");
    target.tvSaveSetting = finder.castView(view, R.id.tv_save_setting, "field 'tvSaveSetting'");
    unbinder.tvSaveSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both containers get the same handler; onViewClicked dismisses on rl_dialog_view, while
    // ll_dialog_view falls to its default branch and the click is consumed with no action.
    view = finder.findRequiredView(source, R.id.ll_dialog_view, "field 'llDialogView' and method 'onViewClicked'");
    target.llDialogView = finder.castView(view, R.id.ll_dialog_view, "field 'llDialogView'");
    unbinder.llDialogViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dialog_view, "field 'rlDialogView' and method 'onViewClicked'");
    target.rlDialogView = finder.castView(view, R.id.rl_dialog_view, "field 'rlDialogView'");
    unbinder.rlDialogViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponUseMinPrice = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_use_min_price, "field 'tvCouponUseMinPrice'"), R.id.tv_coupon_use_min_price, "field 'tvCouponUseMinPrice'");
    target.tvCouponUseMinPrice2 = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_use_min_price_2, "field 'tvCouponUseMinPrice2'"), R.id.tv_coupon_use_min_price_2, "field 'tvCouponUseMinPrice2'");
    // The caller releases these bindings by calling unbind on the returned object.
    return unbinder;
  }

  /**
   * Protected factory so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and only the views that received click listeners, so unbinding detaches
   * exactly those listeners.
   */
  protected static class InnerUnbinder<T extends CreateShareRedPackageDialog> implements Unbinder {
    View ivCloseView;

    View tvCoupon10View;

    View tvCoupon20View;

    View tvCoupon50View;

    View tvShareCouponTiemView;

    View tvSaveSettingView;

    View llDialogViewView;

    View rlDialogViewView;

    /**
     * Set to null after the first unbind; the null check in unbind uses it as the already-unbound
     * flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared after unbindViews so the unbinder no longer keeps the dialog reachable.
      this.target = null;
    }

    /**
     * Removes each stored view's click listener before nulling the matching field, so no listener
     * can call onViewClicked on a dialog whose fields are gone; fields without a listener are only
     * set to null.
     */
    protected void unbindViews(T target) {
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      target.tbShareCouponSwitch = null;
      target.etShareCouponPrice = null;
      tvCoupon10View.setOnClickListener(null);
      target.tvCoupon10 = null;
      tvCoupon20View.setOnClickListener(null);
      target.tvCoupon20 = null;
      tvCoupon50View.setOnClickListener(null);
      target.tvCoupon50 = null;
      tvShareCouponTiemView.setOnClickListener(null);
      target.tvShareCouponTiem = null;
      tvSaveSettingView.setOnClickListener(null);
      target.tvSaveSetting = null;
      llDialogViewView.setOnClickListener(null);
      target.llDialogView = null;
      rlDialogViewView.setOnClickListener(null);
      target.rlDialogView = null;
      target.tvCouponUseMinPrice = null;
      target.tvCouponUseMinPrice2 = null;
    }
  }
}
