/*
 * Binds the license application screen's views to the activity's fields and sends clicks on five
 * of them to one handler, returning an object that undoes this. bind looks up each required view
 * in source by id and casts it into the matching field of target. For each clickable view it also
 * keeps the view on the unbinder and attaches a listener that calls target.onViewClicked.
 * InnerUnbinder holds the target and those five views. Its unbind removes the listeners and nulls
 * every bound field, and it works only once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ApplyLicenseNewActivity$$ViewBinder<T extends ApplyLicenseNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view; ButterKnife uses it
    // in the error it raises when the id is not found in source.
    view = (View) finder.findRequiredView(source, R.id.iv_applylicense_back, "field 'ivApplylicenseBack' and method 'onViewClicked'");
    target.ivApplylicenseBack = finder.castView(view, R.id.iv_applylicense_back, "field 'ivApplylicenseBack'");
    // The view is kept here as well as in the field, because unbindViews nulls the field and still
    // needs the view to remove its listener.
    unbinder.backView = view;
    // The debouncing listener filters out rapid repeated clicks, so one tap reaches onViewClicked
    // once. All five clickable views share that single handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that are only read, like this text field, need no listener, so nothing is stored on
    // the unbinder for them.
    target.etApplylicensePersonalUsername = finder.castView((View) finder.findRequiredView(source, R.id.et_applylicense_personal_username, "field 'etApplylicensePersonalUsername'"), R.id.et_applylicense_personal_username, "field 'etApplylicensePersonalUsername'");
    view = (View) finder.findRequiredView(source, R.id.tv_switch_identity, "field 'tvSwitchIdentity' and method 'onViewClicked'");
    target.tvSwitchIdentity = finder.castView(view, R.id.tv_switch_identity, "field 'tvSwitchIdentity'");
    unbinder.switchIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etApplylicensePersonalIdentity = finder.castView((View) finder.findRequiredView(source, R.id.et_applylicense_personal_identity, "field 'etApplylicensePersonalIdentity'"), R.id.et_applylicense_personal_identity, "field 'etApplylicensePersonalIdentity'");
    view = (View) finder.findRequiredView(source, R.id.iv_applylicense_logo_image, "field 'ivApplylicenseLogoImage' and method 'onViewClicked'");
    target.ivApplylicenseLogoImage = finder.castView(view, R.id.iv_applylicense_logo_image, "field 'ivApplylicenseLogoImage'");
    unbinder.logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etApplylicensePersonalPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_applylicense_personal_phone, "field 'etApplylicensePersonalPhone'"), R.id.et_applylicense_personal_phone, "field 'etApplylicensePersonalPhone'");
    target.etApplyLincenseVerificationCode = finder.castView((View) finder.findRequiredView(source, R.id.et_apply_lincense_verification_code, "field 'etApplyLincenseVerificationCode'"), R.id.et_apply_lincense_verification_code, "field 'etApplyLincenseVerificationCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_apply_lincense_getverification_code, "field 'tvApplyLincenseGetverificationCode' and method 'onViewClicked'");
    target.tvApplyLincenseGetverificationCode = finder.castView(view, R.id.tv_apply_lincense_getverification_code, "field 'tvApplyLincenseGetverificationCode'");
    unbinder.verificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etApplylicensePersonalWx = finder.castView((View) finder.findRequiredView(source, R.id.et_applylicense_personal_wx, "field 'etApplylicensePersonalWx'"), R.id.et_applylicense_personal_wx, "field 'etApplylicensePersonalWx'");
    view = (View) finder.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = finder.castView(view, R.id.iv_submit, "field 'ivSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup is independent, so the order of bindings need not follow the field order in the
    // activity.
    target.llIdentity = finder.castView((View) finder.findRequiredView(source, R.id.ll_identity, "field 'llIdentity'"), R.id.ll_identity, "field 'llIdentity'");
    target.etTiktok = finder.castView((View) finder.findRequiredView(source, R.id.et_tiktok, "field 'etTiktok'"), R.id.et_tiktok, "field 'etTiktok'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApplyLicenseNewActivity> implements Unbinder {
    private T target;

    View backView;

    View switchIdentityView;

    View logoView;

    View verificationCodeView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view, the listener is removed before its field is nulled, so no click can
     * reach the activity after unbinding. The views come from this unbinder, not from the nulled
     * fields.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.ivApplylicenseBack = null;

      target.etApplylicensePersonalUsername = null;

      switchIdentityView.setOnClickListener(null);
      target.tvSwitchIdentity = null;

      target.etApplylicensePersonalIdentity = null;

      logoView.setOnClickListener(null);
      target.ivApplylicenseLogoImage = null;

      target.etApplylicensePersonalPhone = null;

      target.etApplyLincenseVerificationCode = null;

      verificationCodeView.setOnClickListener(null);
      target.tvApplyLincenseGetverificationCode = null;

      target.etApplylicensePersonalWx = null;

      submitView.setOnClickListener(null);
      target.ivSubmit = null;

      target.llIdentity = null;

      target.etTiktok = null;

    }

    @Override
    public final void unbind() {
      // The target is read into a local so the null check and unbindViews see the same reference.
      T target = this.target;
      // A second unbind finds target already null and throws, so bindings are cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      // Dropping the target marks the bindings as cleared and releases this unbinder's hold on the
      // activity.
      this.target = null;
    }
  }
}
