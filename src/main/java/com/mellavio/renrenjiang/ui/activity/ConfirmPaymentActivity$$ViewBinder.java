/*
 * Finds each view that ConfirmPaymentActivity's layout needs by id, casts it into the matching
 * activity field, and attaches debounced click listeners that forward to the activity's onClick or
 * onViewClicked. bind fills the fields and returns an InnerUnbinder that keeps the eight views
 * carrying listeners. Calling unbind once detaches those listeners and nulls the activity's
 * fields; a second call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * Generic on T so that a subclass of ConfirmPaymentActivity can be bound by the same code;
 * createUnbinder is the hook for supplying a different unbinder.
 */
public class ConfirmPaymentActivity$$ViewBinder<T extends ConfirmPaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found; clearViews later needs those references to remove the listeners.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method that depended on it; castView then checks the view against the
    // field's declared type, using the same description.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    ((InnerUnbinder)viewBinding).titleBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first has been
    // handled, so a double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast; nothing about them is recorded on
    // the unbinder because undoing them only means nulling the activity field.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnLeft = finder.castView(view, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.tvTitleCenterBtnRight = finder.castView(view, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    view = finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.llTitleCenterBtn = finder.castView(view, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.iv_favorite_item_background, "field 'ivFavoriteItemBackground'");
    target.ivFavoriteItemBackground = finder.castView(view, R.id.iv_favorite_item_background, "field 'ivFavoriteItemBackground'");
    view = finder.findRequiredView(source, R.id.trailer_price, "field 'trailerPrice'");
    target.trailerPrice = finder.castView(view, R.id.trailer_price, "field 'trailerPrice'");
    view = finder.findRequiredView(source, R.id.tv_liver_trailer_item_title_name, "field 'tvLiverTrailerItemTitleName'");
    target.tvLiverTrailerItemTitleName = finder.castView(view, R.id.tv_liver_trailer_item_title_name, "field 'tvLiverTrailerItemTitleName'");
    view = finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
    target.cvBackground = finder.castView(view, R.id.cv_background, "field 'cvBackground'");
    view = finder.findRequiredView(source, R.id.et_payment_name, "field 'etPaymentName'");
    target.etPaymentName = finder.castView(view, R.id.et_payment_name, "field 'etPaymentName'");
    view = finder.findRequiredView(source, R.id.et_payment_phone, "field 'etPaymentPhone'");
    target.etPaymentPhone = finder.castView(view, R.id.et_payment_phone, "field 'etPaymentPhone'");
    view = finder.findRequiredView(source, R.id.et_payment_weixin, "field 'etPaymentWeixin'");
    target.etPaymentWeixin = finder.castView(view, R.id.et_payment_weixin, "field 'etPaymentWeixin'");
    view = finder.findRequiredView(source, R.id.et_payment_comment, "field 'etPaymentComment'");
    target.etPaymentComment = finder.castView(view, R.id.et_payment_comment, "field 'etPaymentComment'");
    view = finder.findRequiredView(source, R.id.cv_contact_info, "field 'cvContactInfo'");
    target.cvContactInfo = finder.castView(view, R.id.cv_contact_info, "field 'cvContactInfo'");
    view = finder.findRequiredView(source, R.id.cv_pay_way, "field 'cvPayWay'");
    target.cvPayWay = finder.castView(view, R.id.cv_pay_way, "field 'cvPayWay'");
    // This view is both a field and the purchase button, so it is kept on the unbinder for its
    // listener to be removed later.
    view = finder.findRequiredView(source, R.id.tv_pay_or_apply_for, "field 'tvPayOrApplyFor' and method 'onClick'");
    target.tvPayOrApplyFor = finder.castView(view, R.id.tv_pay_or_apply_for, "field 'tvPayOrApplyFor'");
    ((InnerUnbinder)viewBinding).payOrApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_confirm_payment_weixin, "field 'llConfirmPaymentWeixin'");
    target.llConfirmPaymentWeixin = finder.castView(view, R.id.ll_confirm_payment_weixin, "field 'llConfirmPaymentWeixin'");
    view = finder.findRequiredView(source, R.id.et_payment_post, "field 'etPaymentPost'");
    target.etPaymentPost = finder.castView(view, R.id.et_payment_post, "field 'etPaymentPost'");
    view = finder.findRequiredView(source, R.id.ll_confirm_payment_post, "field 'llConfirmPaymentPost'");
    target.llConfirmPaymentPost = finder.castView(view, R.id.ll_confirm_payment_post, "field 'llConfirmPaymentPost'");
    view = finder.findRequiredView(source, R.id.iv_divider_top_of_post, "field 'ivDividerTopOfPost'");
    target.ivDividerTopOfPost = finder.castView(view, R.id.iv_divider_top_of_post, "field 'ivDividerTopOfPost'");
    view = finder.findRequiredView(source, R.id.tv_liver_trailer_item_number_people, "field 'tvLiverTrailerItemNumberPeople'");
    target.tvLiverTrailerItemNumberPeople = finder.castView(view, R.id.tv_liver_trailer_item_number_people, "field 'tvLiverTrailerItemNumberPeople'");
    // ll_pay_security, ll_pay_weixin, ll_pay_alipay and ll_coupon forward to onViewClicked, while
    // the back, purchase, paid-check and hint views forward to onClick; the two methods split the
    // activity's click handling.
    view = finder.findRequiredView(source, R.id.ll_pay_security, "field 'llPaySecurity' and method 'onViewClicked'");
    target.llPaySecurity = finder.castView(view, R.id.ll_pay_security, "field 'llPaySecurity'");
    ((InnerUnbinder)viewBinding).paySecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.ll_coupon_price, "field 'llCouponPrice'");
    target.llCouponPrice = finder.castView(view, R.id.ll_coupon_price, "field 'llCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price_description, "field 'tvCouponPriceDescription'");
    target.tvCouponPriceDescription = finder.castView(view, R.id.tv_coupon_price_description, "field 'tvCouponPriceDescription'");
    view = finder.findRequiredView(source, R.id.iv_weixin_status, "field 'ivWeixinStatus'");
    target.ivWeixinStatus = finder.castView(view, R.id.iv_weixin_status, "field 'ivWeixinStatus'");
    view = finder.findRequiredView(source, R.id.ll_pay_weixin, "field 'llPayWeixin' and method 'onViewClicked'");
    target.llPayWeixin = finder.castView(view, R.id.ll_pay_weixin, "field 'llPayWeixin'");
    ((InnerUnbinder)viewBinding).payWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ali_status, "field 'ivAliStatus'");
    target.ivAliStatus = finder.castView(view, R.id.iv_ali_status, "field 'ivAliStatus'");
    view = finder.findRequiredView(source, R.id.ll_pay_alipay, "field 'llPayAlipay' and method 'onViewClicked'");
    target.llPayAlipay = finder.castView(view, R.id.ll_pay_alipay, "field 'llPayAlipay'");
    ((InnerUnbinder)viewBinding).payAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.ll_pay_price, "field 'llPayPrice'");
    target.llPayPrice = finder.castView(view, R.id.ll_pay_price, "field 'llPayPrice'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    ((InnerUnbinder)viewBinding).couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon_info, "field 'llCouponInfo'");
    target.llCouponInfo = finder.castView(view, R.id.ll_coupon_info, "field 'llCouponInfo'");
    view = finder.findRequiredView(source, R.id.ll_paid_check, "field 'llPaidCheck' and method 'onClick'");
    target.llPaidCheck = finder.castView(view, R.id.ll_paid_check, "field 'llPaidCheck'");
    ((InnerUnbinder)viewBinding).paidCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_give, "field 'llGive'");
    target.llGive = finder.castView(view, R.id.ll_give, "field 'llGive'");
    view = finder.findRequiredView(source, R.id.rl_activity_info, "field 'rlActivityInfo'");
    target.rlActivityInfo = finder.castView(view, R.id.rl_activity_info, "field 'rlActivityInfo'");
    view = finder.findRequiredView(source, R.id.ll_package_info, "field 'llPackageInfo'");
    target.llPackageInfo = finder.castView(view, R.id.ll_package_info, "field 'llPackageInfo'");
    view = finder.findRequiredView(source, R.id.tv_item_title_name, "field 'tvItemTitleName'");
    target.tvItemTitleName = finder.castView(view, R.id.tv_item_title_name, "field 'tvItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_package_class_num, "field 'tvPackageClassNum'");
    target.tvPackageClassNum = finder.castView(view, R.id.tv_package_class_num, "field 'tvPackageClassNum'");
    view = finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPckagePrice'");
    target.tvPckagePrice = finder.castView(view, R.id.tv_package_price, "field 'tvPckagePrice'");
    // ll_hint has no field on the activity; it is looked up only to receive a click listener, so
    // hintView is the only reference through which clearViews can detach it.
    view = finder.findRequiredView(source, R.id.ll_hint, "method 'onClick'");
    ((InnerUnbinder)viewBinding).hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder to undo the binding later.
    return viewBinding;
  }

  /**
   * Overridable factory; a subclass binder can return its own InnerUnbinder subclass whose
   * clearViews clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind and the eight views that carry listeners; the target
   * field doubles as the already-unbound marker.
   */
  protected static class InnerUnbinder<T extends ConfirmPaymentActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View payOrApplyView;

    View paySecurityView;

    View payWeixinView;

    View payAlipayView;

    View couponView;

    View paidCheckView;

    View hintView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is removed before its field is nulled, so the anonymous listeners, which
     * capture target, no longer reach the activity through the views. Protected so a subclass can
     * extend the clearing; it is reached through unbind, which passes the stored target.
     */
    protected void clearViews(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.ivFavoriteItemBackground = null;
      target.trailerPrice = null;
      target.tvLiverTrailerItemTitleName = null;
      target.cvBackground = null;
      target.etPaymentName = null;
      target.etPaymentPhone = null;
      target.etPaymentWeixin = null;
      target.etPaymentComment = null;
      target.cvContactInfo = null;
      target.cvPayWay = null;
      payOrApplyView.setOnClickListener(null);
      target.tvPayOrApplyFor = null;
      target.llConfirmPaymentWeixin = null;
      target.etPaymentPost = null;
      target.llConfirmPaymentPost = null;
      target.ivDividerTopOfPost = null;
      target.tvLiverTrailerItemNumberPeople = null;
      paySecurityView.setOnClickListener(null);
      target.llPaySecurity = null;
      target.tvCouponPrice = null;
      target.llCouponPrice = null;
      target.tvCouponPriceDescription = null;
      target.ivWeixinStatus = null;
      payWeixinView.setOnClickListener(null);
      target.llPayWeixin = null;
      target.ivAliStatus = null;
      payAlipayView.setOnClickListener(null);
      target.llPayAlipay = null;
      target.tvPayPrice = null;
      target.llPayPrice = null;
      couponView.setOnClickListener(null);
      target.llCoupon = null;
      target.llCouponInfo = null;
      paidCheckView.setOnClickListener(null);
      target.llPaidCheck = null;
      target.llGive = null;
      target.rlActivityInfo = null;
      target.llPackageInfo = null;
      target.tvItemTitleName = null;
      target.tvPackageClassNum = null;
      target.tvPckagePrice = null;
      hintView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already run, so unbind works once and a second
      // call throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Cleared only after clearViews returns, so if clearing throws the target is still set.
      this.target = null;
    }
  }
}
