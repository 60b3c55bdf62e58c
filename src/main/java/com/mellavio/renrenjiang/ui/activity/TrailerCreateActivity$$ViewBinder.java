/*
 * Binds each widget field of TrailerCreateActivity to the view with the matching resource id, and
 * clears those fields again on request. bind looks up every id in the source through the Finder,
 * casts the view to the field's declared type, stores it on the target, and then returns an
 * InnerUnbinder that holds the target. unbind nulls the same set of fields and then drops the
 * target. Because of that, bind must run before the fields are used, and unbind can run only once.
 * The quoted field names serve only as descriptions that the Finder puts into its error message
 * when a required view is missing.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type bound ties this binder to TrailerCreateActivity and its subclasses, because it writes
 * fields declared there with package visibility.
 */
public class TrailerCreateActivity$$ViewBinder<T extends TrailerCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup happens. createUnbinder is the hook a subclass can
    // override to return an InnerUnbinder subclass that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup. Each pair of lines first finds the view and
    // then casts it into its field, so the cast type follows the field's declared type.
    View view;
    // findRequiredView does not return quietly when the id is absent. If it stops bind, every
    // field after that point stays unset, so a layout must contain all of these ids.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.iv_title_back_button, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTitleName'");
    target.mTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'mTitleRightBtn'");
    target.mTitleRightBtn = finder.castView(view, R.id.tv_title_finish, "field 'mTitleRightBtn'");
    view = finder.findRequiredView(source, R.id.iv_create_trailer_background, "field 'trailerBackgroundIV'");
    target.trailerBackgroundIV = finder.castView(view, R.id.iv_create_trailer_background, "field 'trailerBackgroundIV'");
    view = finder.findRequiredView(source, R.id.iv_create_trailer_take_photo, "field 'changeBackgroundIV'");
    target.changeBackgroundIV = finder.castView(view, R.id.iv_create_trailer_take_photo, "field 'changeBackgroundIV'");
    view = finder.findRequiredView(source, R.id.et_create_trailer_edit_title, "field 'activityTitleET'");
    target.activityTitleET = finder.castView(view, R.id.et_create_trailer_edit_title, "field 'activityTitleET'");
    view = finder.findRequiredView(source, R.id.tv_create_trailer_date, "field 'activityDateTV'");
    target.activityDateTV = finder.castView(view, R.id.tv_create_trailer_date, "field 'activityDateTV'");
    view = finder.findRequiredView(source, R.id.tv_choose_teacher, "field 'teacherNameTV'");
    target.teacherNameTV = finder.castView(view, R.id.tv_choose_teacher, "field 'teacherNameTV'");
    // The seven switch ids that follow land in ToggleButton fields, so castView fails if the
    // layout puts a different widget type under one of these ids.
    view = finder.findRequiredView(source, R.id.switch_trailer_charge, "field 'chargeSwitch'");
    target.chargeSwitch = finder.castView(view, R.id.switch_trailer_charge, "field 'chargeSwitch'");
    view = finder.findRequiredView(source, R.id.switch_trailer_password, "field 'passwordSwitch'");
    target.passwordSwitch = finder.castView(view, R.id.switch_trailer_password, "field 'passwordSwitch'");
    view = finder.findRequiredView(source, R.id.switch_choose_teacher, "field 'chooseTeacherSW'");
    target.chooseTeacherSW = finder.castView(view, R.id.switch_choose_teacher, "field 'chooseTeacherSW'");
    view = finder.findRequiredView(source, R.id.switch_trailer_benefit, "field 'benefitRatioSW'");
    target.benefitRatioSW = finder.castView(view, R.id.switch_trailer_benefit, "field 'benefitRatioSW'");
    view = finder.findRequiredView(source, R.id.switch_wechat_reward, "field 'wechatRewardSW'");
    target.wechatRewardSW = finder.castView(view, R.id.switch_wechat_reward, "field 'wechatRewardSW'");
    view = finder.findRequiredView(source, R.id.switch_wechat_shop_link, "field 'wechatShopLinkSW'");
    target.wechatShopLinkSW = finder.castView(view, R.id.switch_wechat_shop_link, "field 'wechatShopLinkSW'");
    view = finder.findRequiredView(source, R.id.switch_upload_qr, "field 'uploadQRSW'");
    target.uploadQRSW = finder.castView(view, R.id.switch_upload_qr, "field 'uploadQRSW'");
    view = finder.findRequiredView(source, R.id.et_activity_price, "field 'activityPriceET'");
    target.activityPriceET = finder.castView(view, R.id.et_activity_price, "field 'activityPriceET'");
    view = finder.findRequiredView(source, R.id.et_activity_password, "field 'activityPasswordET'");
    target.activityPasswordET = finder.castView(view, R.id.et_activity_password, "field 'activityPasswordET'");
    view = finder.findRequiredView(source, R.id.et_benefit_ratio, "field 'activityBenefitRatioET'");
    target.activityBenefitRatioET = finder.castView(view, R.id.et_benefit_ratio, "field 'activityBenefitRatioET'");
    view = finder.findRequiredView(source, R.id.et_wechat_shop_link, "field 'activityShopLinkET'");
    target.activityShopLinkET = finder.castView(view, R.id.et_wechat_shop_link, "field 'activityShopLinkET'");
    view = finder.findRequiredView(source, R.id.tv_create_trailer_description, "field 'activityDescriptionTV'");
    target.activityDescriptionTV = finder.castView(view, R.id.tv_create_trailer_description, "field 'activityDescriptionTV'");
    view = finder.findRequiredView(source, R.id.tv_create_trailer_description_visible, "field 'activityDescriptionVisibleTV'");
    target.activityDescriptionVisibleTV = finder.castView(view, R.id.tv_create_trailer_description_visible, "field 'activityDescriptionVisibleTV'");
    view = finder.findRequiredView(source, R.id.rl_setting_edit_user_description, "field 'activityDescriptionRL'");
    target.activityDescriptionRL = finder.castView(view, R.id.rl_setting_edit_user_description, "field 'activityDescriptionRL'");
    view = finder.findRequiredView(source, R.id.rl_benefit_ratio, "field 'benefitRatioRL'");
    target.benefitRatioRL = finder.castView(view, R.id.rl_benefit_ratio, "field 'benefitRatioRL'");
    view = finder.findRequiredView(source, R.id.ll_activity_price_input, "field 'priceInputView'");
    target.priceInputView = finder.castView(view, R.id.ll_activity_price_input, "field 'priceInputView'");
    view = finder.findRequiredView(source, R.id.ll_activity_password_input, "field 'passwordInputView'");
    target.passwordInputView = finder.castView(view, R.id.ll_activity_password_input, "field 'passwordInputView'");
    view = finder.findRequiredView(source, R.id.ll_choose_teacher, "field 'chooseTeacherView'");
    target.chooseTeacherView = finder.castView(view, R.id.ll_choose_teacher, "field 'chooseTeacherView'");
    view = finder.findRequiredView(source, R.id.ll_benefit_ratio_input, "field 'benefitRatioInputView'");
    target.benefitRatioInputView = finder.castView(view, R.id.ll_benefit_ratio_input, "field 'benefitRatioInputView'");
    view = finder.findRequiredView(source, R.id.ll_wechat_shop_link_input, "field 'wechatShopLinkInputView'");
    target.wechatShopLinkInputView = finder.castView(view, R.id.ll_wechat_shop_link_input, "field 'wechatShopLinkInputView'");
    // This is the last binding. The list here and the list in unbindViews must name the same
    // fields.
    view = finder.findRequiredView(source, R.id.iv_upload_qr_code, "field 'uploadQRIV'");
    target.uploadQRIV = finder.castView(view, R.id.iv_upload_qr_code, "field 'uploadQRIV'");
    // The returned unbinder keeps a reference to the target until its unbind method is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A static nested class, so the unbinder keeps no reference to the binder object that created
   * it, only to the target.
   */
  protected static class InnerUnbinder<T extends TrailerCreateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target after its fields are cleared releases the unbinder's hold on the
      // activity and arms the check above.
      target = null;
    }

    /**
     * Must list every field that bind assigns. A field assigned in bind but missing here keeps its
     * view reference after unbind.
     */
    protected void unbindViews(T target) {
      target.mBackBtn = null;
      target.mTitleName = null;
      target.mTitleRightBtn = null;
      target.trailerBackgroundIV = null;
      target.changeBackgroundIV = null;
      target.activityTitleET = null;
      target.activityDateTV = null;
      target.teacherNameTV = null;
      target.chargeSwitch = null;
      target.passwordSwitch = null;
      target.chooseTeacherSW = null;
      target.benefitRatioSW = null;
      target.wechatRewardSW = null;
      target.wechatShopLinkSW = null;
      target.uploadQRSW = null;
      target.activityPriceET = null;
      target.activityPasswordET = null;
      target.activityBenefitRatioET = null;
      target.activityShopLinkET = null;
      target.activityDescriptionTV = null;
      target.activityDescriptionVisibleTV = null;
      target.activityDescriptionRL = null;
      target.benefitRatioRL = null;
      target.priceInputView = null;
      target.passwordInputView = null;
      target.chooseTeacherView = null;
      target.benefitRatioInputView = null;
      target.wechatShopLinkInputView = null;
      target.uploadQRIV = null;
    }
  }
}
