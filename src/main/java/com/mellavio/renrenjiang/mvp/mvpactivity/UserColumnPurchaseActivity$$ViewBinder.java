/*
 * Wires a purchase screen's views into its fields. bind looks up each required view by resource id
 * in the given source, casts it into the matching field of the target, and hooks the back button
 * and the pay button to the target's onClick through debouncing listeners. The returned unbinder
 * keeps those two clickable views so it can later detach their listeners and null every bound
 * field. A second unbind call is rejected, so each bind result can be unbound only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Binder for the purchase screen. The type bound lets it write straight into the screen's
 * package-visible view fields.
 */
public class UserColumnPurchaseActivity$$ViewBinder<T extends UserColumnPurchaseActivity> implements ViewBinder<T> {

  /**
   * Factory hook so a subclass can supply its own unbinder. bind calls it before any lookup, so
   * the clickable views can be recorded on it as they are found.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The description
    // string names both the field and the method, so the failure points at the binding that broke.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept on the unbinder because the view local is reused for every later lookup, and release
    // needs this exact view to remove its listener.
    unbinder.backView = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both click listeners route to the same onClick, which tells them apart by view id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    target.ivLiverInfoItemBackground = finder.castView(view, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
    target.ivLiverInfoItemLivingStatus = finder.castView(view, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
    view = finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
    target.cvBackground = finder.castView(view, R.id.cv_background, "field 'cvBackground'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    target.tvLiverInfoItemTitleName = finder.castView(view, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
    target.tvLiverInfoSubscribeCount = finder.castView(view, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
    view = finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe'");
    target.llSubscribe = finder.castView(view, R.id.ll_subscribe, "field 'llSubscribe'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_period, "field 'tvLiverInfoPeriod'");
    target.tvLiverInfoPeriod = finder.castView(view, R.id.tv_liver_info_period, "field 'tvLiverInfoPeriod'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    target.tvLiverInfoPrice = finder.castView(view, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    target.rlLiverInfoItem = finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    view = finder.findRequiredView(source, R.id.et_payment_name, "field 'etPaymentName'");
    target.etPaymentName = finder.castView(view, R.id.et_payment_name, "field 'etPaymentName'");
    view = finder.findRequiredView(source, R.id.et_payment_phone, "field 'etPaymentPhone'");
    target.etPaymentPhone = finder.castView(view, R.id.et_payment_phone, "field 'etPaymentPhone'");
    view = finder.findRequiredView(source, R.id.et_payment_post, "field 'etPaymentPost'");
    target.etPaymentPost = finder.castView(view, R.id.et_payment_post, "field 'etPaymentPost'");
    view = finder.findRequiredView(source, R.id.ll_confirm_payment_post, "field 'llConfirmPaymentPost'");
    target.llConfirmPaymentPost = finder.castView(view, R.id.ll_confirm_payment_post, "field 'llConfirmPaymentPost'");
    view = finder.findRequiredView(source, R.id.et_payment_comment, "field 'etPaymentComment'");
    target.etPaymentComment = finder.castView(view, R.id.et_payment_comment, "field 'etPaymentComment'");
    view = finder.findRequiredView(source, R.id.cv_contact_info, "field 'cvContactInfo'");
    target.cvContactInfo = finder.castView(view, R.id.cv_contact_info, "field 'cvContactInfo'");
    view = finder.findRequiredView(source, R.id.rb_wexin, "field 'rbWexin'");
    target.rbWexin = finder.castView(view, R.id.rb_wexin, "field 'rbWexin'");
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay'");
    target.rbAlipay = finder.castView(view, R.id.rb_alipay, "field 'rbAlipay'");
    view = finder.findRequiredView(source, R.id.cv_pay_way, "field 'cvPayWay'");
    target.cvPayWay = finder.castView(view, R.id.cv_pay_way, "field 'cvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_pay_way_description, "field 'tvPayWayDescription'");
    target.tvPayWayDescription = finder.castView(view, R.id.tv_pay_way_description, "field 'tvPayWayDescription'");
    view = finder.findRequiredView(source, R.id.tv_paid_note, "field 'tvPaidNote'");
    target.tvPaidNote = finder.castView(view, R.id.tv_paid_note, "field 'tvPaidNote'");
    view = finder.findRequiredView(source, R.id.tv_pay_or_apply_for, "field 'tvPayOrApplyFor' and method 'onClick'");
    target.tvPayOrApplyFor = finder.castView(view, R.id.tv_pay_or_apply_for, "field 'tvPayOrApplyFor'");
    // Kept for the same reason as the back button: release must detach this listener after the
    // local has moved on to later views.
    unbinder.payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_confirm_pay_bottom, "field 'llConfirmPayBottom'");
    target.llConfirmPayBottom = finder.castView(view, R.id.ll_confirm_pay_bottom, "field 'llConfirmPayBottom'");
    return unbinder;
  }

  /**
   * Holds the target until unbind, plus the two views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends UserColumnPurchaseActivity> implements Unbinder {
    /**
     * Set to null once bindings are cleared, and that null is what unbind checks to detect a
     * repeat call.
     */
    private T target;

    View backView;

    View payView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Undoes everything bind set: it detaches both click listeners and nulls each bound field, so
     * the target no longer holds these views. It takes the target explicitly so an override can
     * work on it.
     */
    protected void release(T target) {
      backView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.ivLiverInfoItemBackground = null;
      target.ivLiverInfoItemLivingStatus = null;
      target.cvBackground = null;
      target.tvLiverInfoItemTitleName = null;
      target.tvLiverInfoSubscribeCount = null;
      target.llSubscribe = null;
      target.tvLiverInfoPeriod = null;
      target.tvLiverInfoPrice = null;
      target.rlLiverInfoItem = null;
      target.etPaymentName = null;
      target.etPaymentPhone = null;
      target.etPaymentPost = null;
      target.llConfirmPaymentPost = null;
      target.etPaymentComment = null;
      target.cvContactInfo = null;
      target.rbWexin = null;
      target.rbAlipay = null;
      target.cvPayWay = null;
      target.tvPayWayDescription = null;
      target.tvPaidNote = null;
      payView.setOnClickListener(null);
      target.tvPayOrApplyFor = null;
      target.llConfirmPayBottom = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind fails loudly here instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      release(target);
      // Cleared only after release returns, so an exception inside release leaves the unbinder
      // still holding its target.
      this.target = null;
    }
  }
}
