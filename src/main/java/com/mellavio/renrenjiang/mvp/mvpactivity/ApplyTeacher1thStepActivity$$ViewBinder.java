/*
 * Binds the activity's layout views to its fields and sends clicks on nine of those views to the
 * activity's single onClick handler, then undoes all of it on unbind. bind looks up each id
 * through the Finder, casts the view into the matching field, and wraps target.onClick in a
 * DebouncingOnClickListener for clickable views. Those clickable views are also stored on an
 * InnerUnbinder, which is returned, so their listeners can be detached later. The unbinder keeps
 * the target until unbind, which nulls every field that bind set and clears every listener it
 * added; it can run only once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * Each pass of bind fills the target's fields in place and hands back a fresh unbinder that owns
 * the clickable views found during that pass.
 */
public class ApplyTeacher1thStepActivity$$ViewBinder<T extends ApplyTeacher1thStepActivity> implements ViewBinder<T> {
  /**
   * The source object is what the Finder searches for each id, and target receives both the cast
   * views and the click callbacks.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and the handler for that error. The same view then serves as the field value, the
    // click source and the unbinder's record.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'"); 
    unbinder.backButtonView = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick. That method
    // passes the clicked view straight to target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one expression, because nothing else needs
    // to reference them.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'"); 
    target.etApply1thName = finder.castView(finder.findRequiredView(source, R.id.et_apply_1th_name, "field 'etApply1thName'"), R.id.et_apply_1th_name, "field 'etApply1thName'"); 
    target.rbApply1thTypeIndividual = finder.castView(finder.findRequiredView(source, R.id.rb_apply_1th_type_individual, "field 'rbApply1thTypeIndividual'"), R.id.rb_apply_1th_type_individual, "field 'rbApply1thTypeIndividual'"); 
    target.rbApply1thTypeOrganization = finder.castView(finder.findRequiredView(source, R.id.rb_apply_1th_type_organization, "field 'rbApply1thTypeOrganization'"), R.id.rb_apply_1th_type_organization, "field 'rbApply1thTypeOrganization'"); 
    target.etApply1thWechat = finder.castView(finder.findRequiredView(source, R.id.et_apply_1th_wechat, "field 'etApply1thWechat'"), R.id.et_apply_1th_wechat, "field 'etApply1thWechat'"); 
    target.etApply1thPhone = finder.castView(finder.findRequiredView(source, R.id.et_apply_1th_phone, "field 'etApply1thPhone'"), R.id.et_apply_1th_phone, "field 'etApply1thPhone'"); 
    target.etApply1thVerifyCode = finder.castView(finder.findRequiredView(source, R.id.et_apply_1th_verify_code, "field 'etApply1thVerifyCode'"), R.id.et_apply_1th_verify_code, "field 'etApply1thVerifyCode'"); 
    // All nine clickable views go through the same onClick, so a new clickable id needs a matching
    // case in the activity's switch or the click does nothing there.
    view = finder.findRequiredView(source, R.id.tv_apply_1th_get_verify_code, "field 'tvApply1thGetVerifyCode' and method 'onClick'");
    target.tvApply1thGetVerifyCode = finder.castView(view, R.id.tv_apply_1th_get_verify_code, "field 'tvApply1thGetVerifyCode'"); 
    unbinder.getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pply_1th_next_step, "field 'tvPply1thNextStep' and method 'onClick'");
    target.tvPply1thNextStep = finder.castView(view, R.id.tv_pply_1th_next_step, "field 'tvPply1thNextStep'"); 
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgApplyType = finder.castView(finder.findRequiredView(source, R.id.rg_apply_type, "field 'rgApplyType'"), R.id.rg_apply_type, "field 'rgApplyType'"); 
    target.etApply1thOrganization = finder.castView(finder.findRequiredView(source, R.id.et_apply_1th_organization, "field 'etApply1thOrganization'"), R.id.et_apply_1th_organization, "field 'etApply1thOrganization'"); 
    target.llApply1thOrganization = finder.castView(finder.findRequiredView(source, R.id.ll_apply_1th_organization, "field 'llApply1thOrganization'"), R.id.ll_apply_1th_organization, "field 'llApply1thOrganization'"); 
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'"); 
    target.etApply1thOrganizationCode = finder.castView(finder.findRequiredView(source, R.id.et_apply_1th_organization_code, "field 'etApply1thOrganizationCode'"), R.id.et_apply_1th_organization_code, "field 'etApply1thOrganizationCode'"); 
    view = finder.findRequiredView(source, R.id.iv_organization_certificate, "field 'ivOrganizationCertificate' and method 'onClick'");
    target.ivOrganizationCertificate = finder.castView(view, R.id.iv_organization_certificate, "field 'ivOrganizationCertificate'"); 
    unbinder.certificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etApply1thIdCard = finder.castView(finder.findRequiredView(source, R.id.et_apply_1th_id_card, "field 'etApply1thIdCard'"), R.id.et_apply_1th_id_card, "field 'etApply1thIdCard'"); 
    view = finder.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'onClick'");
    target.ivIdCardFront = finder.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'"); 
    unbinder.idCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_front_tip, "field 'llUploadFrontTip' and method 'onClick'");
    target.llUploadFrontTip = finder.castView(view, R.id.ll_upload_front_tip, "field 'llUploadFrontTip'"); 
    unbinder.frontTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'onClick'");
    target.ivIdCardBack = finder.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'"); 
    unbinder.idCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_back_tip, "field 'llUploadBackTip' and method 'onClick'");
    target.llUploadBackTip = finder.castView(view, R.id.ll_upload_back_tip, "field 'llUploadBackTip'"); 
    unbinder.backTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIdCard = finder.castView(finder.findRequiredView(source, R.id.ll_id_card, "field 'llIdCard'"), R.id.ll_id_card, "field 'llIdCard'"); 
    target.llUploadOrganizationPhotoTip = finder.castView(finder.findRequiredView(source, R.id.ll_upload_organization_photo_tip, "field 'llUploadOrganizationPhotoTip'"), R.id.ll_upload_organization_photo_tip, "field 'llUploadOrganizationPhotoTip'"); 
    target.ivUploadOrgStatus = finder.castView(finder.findRequiredView(source, R.id.iv_upload_org_status, "field 'ivUploadOrgStatus'"), R.id.iv_upload_org_status, "field 'ivUploadOrgStatus'"); 
    target.tvUploadOrgTip = finder.castView(finder.findRequiredView(source, R.id.tv_upload_org_tip, "field 'tvUploadOrgTip'"), R.id.tv_upload_org_tip, "field 'tvUploadOrgTip'"); 
    target.ivUploadFrontStatus = finder.castView(finder.findRequiredView(source, R.id.iv_upload_front_status, "field 'ivUploadFrontStatus'"), R.id.iv_upload_front_status, "field 'ivUploadFrontStatus'"); 
    target.tvUploadFrontTip = finder.castView(finder.findRequiredView(source, R.id.tv_upload_front_tip, "field 'tvUploadFrontTip'"), R.id.tv_upload_front_tip, "field 'tvUploadFrontTip'"); 
    target.ivUploadBackStatus = finder.castView(finder.findRequiredView(source, R.id.iv_upload_back_status, "field 'ivUploadBackStatus'"), R.id.iv_upload_back_status, "field 'ivUploadBackStatus'"); 
    target.tvUploadBackTip = finder.castView(finder.findRequiredView(source, R.id.tv_upload_back_tip, "field 'tvUploadBackTip'"), R.id.tv_upload_back_tip, "field 'tvUploadBackTip'"); 
    target.llOrgName = finder.castView(finder.findRequiredView(source, R.id.ll_org_name, "field 'llOrgName'"), R.id.ll_org_name, "field 'llOrgName'"); 
    // This view has no field on the target; only its listener is bound. The unbinder's reference
    // is therefore the only handle left for clearing that listener.
    view = finder.findRequiredView(source, R.id.tv_pply_1th_pre_step, "method 'onClick'");
    unbinder.preStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the views go away. Until then the
    // unbinder holds the target and the nine clickable views.
    return unbinder;
  }

  /**
   * This is an overridable hook. bind records the clickable views on whatever object it returns,
   * so a replacement must still expose the same view fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A null target marks the bindings as already cleared. This makes unbind a one-shot operation.
   */
  protected static class InnerUnbinder<T extends ApplyTeacher1thStepActivity> implements Unbinder {
    private T target;

    /**
     * These package-visible view fields are written directly by bind, one per clickable view.
     * unbindViews needs them to remove listeners, including from the pre-step view that the target
     * does not reference.
     */
    View backButtonView;

    View getVerifyCodeView;

    View nextStepView;

    View certificateView;

    View idCardFrontView;

    View frontTipView;

    View idCardBackView;

    View backTipView;

    View preStepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This expects bind to have filled every view field. For each clickable view it detaches the
     * listener before nulling the target field, then nulls all the remaining bound fields.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.etApply1thName = null;
      target.rbApply1thTypeIndividual = null;
      target.rbApply1thTypeOrganization = null;
      target.etApply1thWechat = null;
      target.etApply1thPhone = null;
      target.etApply1thVerifyCode = null;
      getVerifyCodeView.setOnClickListener(null);
      target.tvApply1thGetVerifyCode = null;
      nextStepView.setOnClickListener(null);
      target.tvPply1thNextStep = null;
      target.rgApplyType = null;
      target.etApply1thOrganization = null;
      target.llApply1thOrganization = null;
      target.llDialogLoading = null;
      target.etApply1thOrganizationCode = null;
      certificateView.setOnClickListener(null);
      target.ivOrganizationCertificate = null;
      target.etApply1thIdCard = null;
      idCardFrontView.setOnClickListener(null);
      target.ivIdCardFront = null;
      frontTipView.setOnClickListener(null);
      target.llUploadFrontTip = null;
      idCardBackView.setOnClickListener(null);
      target.ivIdCardBack = null;
      backTipView.setOnClickListener(null);
      target.llUploadBackTip = null;
      target.llIdCard = null;
      target.llUploadOrganizationPhotoTip = null;
      target.ivUploadOrgStatus = null;
      target.tvUploadOrgTip = null;
      target.ivUploadFrontStatus = null;
      target.tvUploadFrontTip = null;
      target.ivUploadBackStatus = null;
      target.tvUploadBackTip = null;
      target.llOrgName = null;
      preStepView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, rather than clearing views that may
      // since have been rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the target both marks the bindings as cleared and releases the unbinder's
      // reference to the activity.
      target = null;
    }
  }
}
