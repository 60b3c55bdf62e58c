/*
 * Wires ApplyLicenseActivity to its layout with ButterKnife. bind looks up each required view in
 * the source through the Finder, casts it into the matching activity field, and gives a debouncing
 * click listener to the ten views that also trigger onViewClicked. Those ten views are kept in an
 * InnerUnbinder, which is created before any lookup so that unbind can later detach each listener
 * and null every field bound here. bind must finish before unbind is called, and unbind works only
 * once: a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Typed on T so the same binder serves ApplyLicenseActivity and any subclass. bind writes straight
 * into the target's package-private fields, which only works because this class sits in the
 * activity's package.
 */
public class ApplyLicenseActivity$$ViewBinder<T extends ApplyLicenseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each click view can be stored on it as soon as it is found.
    // createUnbinder is the hook for supplying a different InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every view that needs both a field and a listener, since the same instance must
    // be cast, recorded and given the listener.
    View view;
    // The description names both the field and the method, and it only appears in the failure
    // message when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_applylicense_back, "field 'tvApplylicenseBack' and method 'onViewClicked'");
    target.tvApplylicenseBack = finder.castView(view, R.id.tv_applylicense_back, "field 'tvApplylicenseBack'");
    // Recorded so that unbindViews can clear this listener. Views bound only to a field are not
    // recorded.
    unbinder.backView = view;
    // Each debouncing listener forwards the clicked view to onViewClicked, and the activity tells
    // the ten sources apart by view id. Rapid repeated clicks are filtered out before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field-only views are found and cast in one expression and get no unbinder entry, because
    // they have no listener to remove.
    target.ivApplylicensePersonal = finder.castView(finder.findRequiredView(source, R.id.iv_applylicense_personal, "field 'ivApplylicensePersonal'"), R.id.iv_applylicense_personal, "field 'ivApplylicensePersonal'");
    view = finder.findRequiredView(source, R.id.rl_applylicense_personal, "field 'rlApplylicensePersonal' and method 'onViewClicked'");
    target.rlApplylicensePersonal = finder.castView(view, R.id.rl_applylicense_personal, "field 'rlApplylicensePersonal'");
    unbinder.personalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivApplylicenseMechanism = finder.castView(finder.findRequiredView(source, R.id.iv_applylicense_mechanism, "field 'ivApplylicenseMechanism'"), R.id.iv_applylicense_mechanism, "field 'ivApplylicenseMechanism'");
    view = finder.findRequiredView(source, R.id.rl_applylicense_mechanism, "field 'rlApplylicenseMechanism' and method 'onViewClicked'");
    target.rlApplylicenseMechanism = finder.castView(view, R.id.rl_applylicense_mechanism, "field 'rlApplylicenseMechanism'");
    unbinder.mechanismLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etApplylicensePersonalUsername = finder.castView(finder.findRequiredView(source, R.id.et_applylicense_personal_username, "field 'etApplylicensePersonalUsername'"), R.id.et_applylicense_personal_username, "field 'etApplylicensePersonalUsername'");
    target.etApplylicenseMechanismName = finder.castView(finder.findRequiredView(source, R.id.et_applylicense_mechanism_name, "field 'etApplylicenseMechanismName'"), R.id.et_applylicense_mechanism_name, "field 'etApplylicenseMechanismName'");
    target.etApplylicenseMechanismCode = finder.castView(finder.findRequiredView(source, R.id.et_applylicense_mechanism_code, "field 'etApplylicenseMechanismCode'"), R.id.et_applylicense_mechanism_code, "field 'etApplylicenseMechanismCode'");
    // This image view is itself the click target. In the logo and poster rows the surrounding
    // layout takes the click and the inner image only gets a field.
    view = finder.findRequiredView(source, R.id.iv_applylicense_mechanism_photo, "field 'ivApplylicenseMechanismPhoto' and method 'onViewClicked'");
    target.ivApplylicenseMechanismPhoto = finder.castView(view, R.id.iv_applylicense_mechanism_photo, "field 'ivApplylicenseMechanismPhoto'");
    unbinder.mechanismPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivApplylicenseMechanismPhotoSuccessicon = finder.castView(finder.findRequiredView(source, R.id.iv_applylicense_mechanism_photo_successicon, "field 'ivApplylicenseMechanismPhotoSuccessicon'"), R.id.iv_applylicense_mechanism_photo_successicon, "field 'ivApplylicenseMechanismPhotoSuccessicon'");
    target.tvApplylicenseMechanismPhotoSuccessicon = finder.castView(finder.findRequiredView(source, R.id.tv_applylicense_mechanism_photo_successicon, "field 'tvApplylicenseMechanismPhotoSuccessicon'"), R.id.tv_applylicense_mechanism_photo_successicon, "field 'tvApplylicenseMechanismPhotoSuccessicon'");
    target.llApplylicenseMechanism = finder.castView(finder.findRequiredView(source, R.id.ll_applylicense_mechanism, "field 'llApplylicenseMechanism'"), R.id.ll_applylicense_mechanism, "field 'llApplylicenseMechanism'");
    target.etApplylicensePersonalIdcard = finder.castView(finder.findRequiredView(source, R.id.et_applylicense_personal_idcard, "field 'etApplylicensePersonalIdcard'"), R.id.et_applylicense_personal_idcard, "field 'etApplylicensePersonalIdcard'");
    target.tvPosertIdcard = finder.castView(finder.findRequiredView(source, R.id.tv_posert_idcard, "field 'tvPosertIdcard'"), R.id.tv_posert_idcard, "field 'tvPosertIdcard'");
    view = finder.findRequiredView(source, R.id.iv_applylicense_personal_positiveidcard, "field 'ivApplylicensePersonalPositiveidcard' and method 'onViewClicked'");
    target.ivApplylicensePersonalPositiveidcard = finder.castView(view, R.id.iv_applylicense_personal_positiveidcard, "field 'ivApplylicensePersonalPositiveidcard'");
    unbinder.positiveIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivApplylicensePositiveidcardSuccessicon = finder.castView(finder.findRequiredView(source, R.id.iv_applylicense_positiveidcard_successicon, "field 'ivApplylicensePositiveidcardSuccessicon'"), R.id.iv_applylicense_positiveidcard_successicon, "field 'ivApplylicensePositiveidcardSuccessicon'");
    target.tvApplylicensePositiveidcardSuccessicon = finder.castView(finder.findRequiredView(source, R.id.tv_applylicense_positiveidcard_successicon, "field 'tvApplylicensePositiveidcardSuccessicon'"), R.id.tv_applylicense_positiveidcard_successicon, "field 'tvApplylicensePositiveidcardSuccessicon'");
    target.tvBackIdcard = finder.castView(finder.findRequiredView(source, R.id.tv_back_idcard, "field 'tvBackIdcard'"), R.id.tv_back_idcard, "field 'tvBackIdcard'");
    view = finder.findRequiredView(source, R.id.iv_applylicense_personal_backidcard, "field 'ivApplylicensePersonalBackidcard' and method 'onViewClicked'");
    target.ivApplylicensePersonalBackidcard = finder.castView(view, R.id.iv_applylicense_personal_backidcard, "field 'ivApplylicensePersonalBackidcard'");
    unbinder.backIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivApplylicenseBackidcardSuccessicon = finder.castView(finder.findRequiredView(source, R.id.iv_applylicense_backidcard_successicon, "field 'ivApplylicenseBackidcardSuccessicon'"), R.id.iv_applylicense_backidcard_successicon, "field 'ivApplylicenseBackidcardSuccessicon'");
    target.tvApplylicenseBackidcardSuccessicon = finder.castView(finder.findRequiredView(source, R.id.tv_applylicense_backidcard_successicon, "field 'tvApplylicenseBackidcardSuccessicon'"), R.id.tv_applylicense_backidcard_successicon, "field 'tvApplylicenseBackidcardSuccessicon'");
    target.llApplylicensePersonal = finder.castView(finder.findRequiredView(source, R.id.ll_applylicense_personal, "field 'llApplylicensePersonal'"), R.id.ll_applylicense_personal, "field 'llApplylicensePersonal'");
    target.textView7 = finder.castView(finder.findRequiredView(source, R.id.textView7, "field 'textView7'"), R.id.textView7, "field 'textView7'");
    target.ivApplylicenseLogoImage = finder.castView(finder.findRequiredView(source, R.id.iv_applylicense_logo_image, "field 'ivApplylicenseLogoImage'"), R.id.iv_applylicense_logo_image, "field 'ivApplylicenseLogoImage'");
    view = finder.findRequiredView(source, R.id.rl_applylicense_logo_image, "field 'rlApplylicenseLogoImage' and method 'onViewClicked'");
    target.rlApplylicenseLogoImage = finder.castView(view, R.id.rl_applylicense_logo_image, "field 'rlApplylicenseLogoImage'");
    unbinder.logoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivApplylicensePosterImage = finder.castView(finder.findRequiredView(source, R.id.iv_applylicense_poster_image, "field 'ivApplylicensePosterImage'"), R.id.iv_applylicense_poster_image, "field 'ivApplylicensePosterImage'");
    view = finder.findRequiredView(source, R.id.rl_applylicense_poster_image, "field 'rlApplylicensePosterImage' and method 'onViewClicked'");
    target.rlApplylicensePosterImage = finder.castView(view, R.id.rl_applylicense_poster_image, "field 'rlApplylicensePosterImage'");
    unbinder.posterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etApplylicenseRecordName = finder.castView(finder.findRequiredView(source, R.id.et_applylicense_record_name, "field 'etApplylicenseRecordName'"), R.id.et_applylicense_record_name, "field 'etApplylicenseRecordName'");
    target.etApplylicenseRecordIntroduce = finder.castView(finder.findRequiredView(source, R.id.et_applylicense_record_introduce, "field 'etApplylicenseRecordIntroduce'"), R.id.et_applylicense_record_introduce, "field 'etApplylicenseRecordIntroduce'");
    target.etApplylicenseWeixin = finder.castView(finder.findRequiredView(source, R.id.et_applylicense_weixin, "field 'etApplylicenseWeixin'"), R.id.et_applylicense_weixin, "field 'etApplylicenseWeixin'");
    target.etApplylicensePhone = finder.castView(finder.findRequiredView(source, R.id.et_applylicense_phone, "field 'etApplylicensePhone'"), R.id.et_applylicense_phone, "field 'etApplylicensePhone'");
    target.etApplyLincenseVerificationCode = finder.castView(finder.findRequiredView(source, R.id.et_apply_lincense_verification_code, "field 'etApplyLincenseVerificationCode'"), R.id.et_apply_lincense_verification_code, "field 'etApplyLincenseVerificationCode'");
    // The get-code text view is both a click target and the view the activity hands to its
    // countdown timer.
    view = finder.findRequiredView(source, R.id.tv_apply_lincense_getverification_code, "field 'tvApplyLincenseGetverificationCode' and method 'onViewClicked'");
    target.tvApplyLincenseGetverificationCode = finder.castView(view, R.id.tv_apply_lincense_getverification_code, "field 'tvApplyLincenseGetverificationCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = finder.castView(view, R.id.iv_submit, "field 'ivSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field ivline is bound to iv_applylicense_personal_line. Field names do not always follow
    // their ids, so match on the id when renaming either one.
    target.ivline = finder.castView(finder.findRequiredView(source, R.id.iv_applylicense_personal_line, "field 'ivline'"), R.id.iv_applylicense_personal_line, "field 'ivline'");
    target.Llischose = finder.castView(finder.findRequiredView(source, R.id.ll_ischose, "field 'Llischose'"), R.id.ll_ischose, "field 'Llischose'");
    // Returned only after every lookup has succeeded. The caller must keep it in order to call
    // unbind.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass tied to
   * the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the activity and the ten click views recorded during bind. The activity reference also
   * serves as the bound/unbound flag.
   */
  protected static class InnerUnbinder<T extends ApplyLicenseActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards; that null is what makes a
     * second unbind throw.
     */
    private T activity;

    /**
     * Package-private and written directly by bind. Each of these is expected to be non-null by
     * the time unbind runs.
     */
    View backView;
    View personalLayoutView;
    View mechanismLayoutView;
    View mechanismPhotoView;
    View positiveIdcardView;
    View backIdcardView;
    View logoLayoutView;
    View posterLayoutView;
    View getCodeView;
    View submitView;

    protected InnerUnbinder(T target) {
      this.activity = target;
    }

    /**
     * Detaches the ten listeners and nulls every field that bind set, in bind's order. It relies
     * on bind having completed, because all ten view fields are dereferenced without a null check.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.tvApplylicenseBack = null;
      target.ivApplylicensePersonal = null;
      personalLayoutView.setOnClickListener(null);
      target.rlApplylicensePersonal = null;
      target.ivApplylicenseMechanism = null;
      mechanismLayoutView.setOnClickListener(null);
      target.rlApplylicenseMechanism = null;
      target.etApplylicensePersonalUsername = null;
      target.etApplylicenseMechanismName = null;
      target.etApplylicenseMechanismCode = null;
      mechanismPhotoView.setOnClickListener(null);
      target.ivApplylicenseMechanismPhoto = null;
      target.ivApplylicenseMechanismPhotoSuccessicon = null;
      target.tvApplylicenseMechanismPhotoSuccessicon = null;
      target.llApplylicenseMechanism = null;
      target.etApplylicensePersonalIdcard = null;
      target.tvPosertIdcard = null;
      positiveIdcardView.setOnClickListener(null);
      target.ivApplylicensePersonalPositiveidcard = null;
      target.ivApplylicensePositiveidcardSuccessicon = null;
      target.tvApplylicensePositiveidcardSuccessicon = null;
      target.tvBackIdcard = null;
      backIdcardView.setOnClickListener(null);
      target.ivApplylicensePersonalBackidcard = null;
      target.ivApplylicenseBackidcardSuccessicon = null;
      target.tvApplylicenseBackidcardSuccessicon = null;
      target.llApplylicensePersonal = null;
      target.textView7 = null;
      target.ivApplylicenseLogoImage = null;
      logoLayoutView.setOnClickListener(null);
      target.rlApplylicenseLogoImage = null;
      target.ivApplylicensePosterImage = null;
      posterLayoutView.setOnClickListener(null);
      target.rlApplylicensePosterImage = null;
      target.etApplylicenseRecordName = null;
      target.etApplylicenseRecordIntroduce = null;
      target.etApplylicenseWeixin = null;
      target.etApplylicensePhone = null;
      target.etApplyLincenseVerificationCode = null;
      getCodeView.setOnClickListener(null);
      target.tvApplyLincenseGetverificationCode = null;
      submitView.setOnClickListener(null);
      target.ivSubmit = null;
      target.ivline = null;
      target.Llischose = null;
    }

    @Override
    public final void unbind() {
      T target = this.activity;
      // A second call finds activity null and throws instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews returns, so if that cleanup throws, the unbinder still
      // counts as bound.
      this.activity = null;
    }
  }
}
