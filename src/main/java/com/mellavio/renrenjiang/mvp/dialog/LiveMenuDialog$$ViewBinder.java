/*
 * Connects LiveMenuDialog's layout views to its fields and routes taps on five clickable rows to
 * the dialog's single onClick method, looking each view up in the source through Butter Knife's
 * finder. bind fills the fields in layout order and records each clickable view in an
 * InnerUnbinder. That unbinder later detaches those listeners and nulls every field bind assigned.
 * unbind may be called at most once per returned unbinder.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LiveMenuDialog$$ViewBinder<T extends LiveMenuDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field and method in that error, so a layout missing any of these views fails at
    // bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    // The view is kept in the unbinder so clear can remove this listener even after the target's
    // field has been nulled.
    unbinder.couponView = view;
    // Each clickable row gets a debouncing listener that forwards to target.onClick, so the
    // dialog's switch on view id decides what a tap does; repeat taps arriving before the pending
    // one clears are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lottery, "field 'llLottery' and method 'onClick'");
    target.llLottery = finder.castView(view, R.id.ll_lottery, "field 'llLottery'");
    unbinder.lotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onClick'");
    target.llInvite = finder.castView(view, R.id.ll_invite, "field 'llInvite'");
    unbinder.inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are only assigned, with no listener, so the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.iv_new_features, "field 'ivNewFeatures'");
    target.ivNewFeatures = finder.castView(view, R.id.iv_new_features, "field 'ivNewFeatures'");
    view = finder.findRequiredView(source, R.id.tv_invite_coupon_name, "field 'tvInviteCouponName'");
    target.tvInviteCouponName = finder.castView(view, R.id.tv_invite_coupon_name, "field 'tvInviteCouponName'");
    view = finder.findRequiredView(source, R.id.iv_switch_mic, "field 'ivSwitchMic'");
    target.ivSwitchMic = finder.castView(view, R.id.iv_switch_mic, "field 'ivSwitchMic'");
    view = finder.findRequiredView(source, R.id.tv_switch_mic, "field 'tvSwitchMic'");
    target.tvSwitchMic = finder.castView(view, R.id.tv_switch_mic, "field 'tvSwitchMic'");
    view = finder.findRequiredView(source, R.id.ll_switch_mic, "field 'llSwitchMic' and method 'onClick'");
    target.llSwitchMic = finder.castView(view, R.id.ll_switch_mic, "field 'llSwitchMic'");
    unbinder.micSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the five clickable views until unbind; clear calls setOnClickListener on
   * each of them without a null check, so it relies on bind having set all five.
   */
  protected static class InnerUnbinder<T extends LiveMenuDialog> implements Unbinder {
    private T target;

    View couponView;

    View lotteryView;

    View cancelView;

    View inviteView;

    View micSwitchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clear(T target) {
      couponView.setOnClickListener(null);
      target.llCoupon = null;

      lotteryView.setOnClickListener(null);
      target.llLottery = null;

      cancelView.setOnClickListener(null);
      target.tvCancel = null;

      inviteView.setOnClickListener(null);
      target.llInvite = null;
      target.ivNewFeatures = null;
      target.tvInviteCouponName = null;
      target.ivSwitchMic = null;
      target.tvSwitchMic = null;

      micSwitchView.setOnClickListener(null);
      target.llSwitchMic = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      // The target reference is dropped only after clear has run, so the unbinder no longer holds
      // the dialog.
      this.target = null;
    }
  }
}
