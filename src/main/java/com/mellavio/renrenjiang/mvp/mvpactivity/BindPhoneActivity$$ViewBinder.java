/*
 * Connects BindPhoneActivity to its layout: bind looks up eight required views by id and casts
 * each into the matching field, and for the back button, the get-code button and the next-step
 * button it also installs a debouncing click listener that forwards to the target's onClick. The
 * unbinder keeps those three views so unbind can remove their listeners before nulling every bound
 * field.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    // The description also names onClick, so an error about this missing view mentions both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept in the unbinder because the target's field is nulled on unbind while the listener still
    // has to be detached from this view.
    unbinder.backButton = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, which
    // forwards the view to the activity's single onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'");
    target.etInputPhone = finder.castView(view, R.id.et_input_phone, "field 'etInputPhone'");
    view = finder.findRequiredView(source, R.id.et_input_secure_code, "field 'etInputSecureCode'");
    target.etInputSecureCode = finder.castView(view, R.id.et_input_secure_code, "field 'etInputSecureCode'");
    view = finder.findRequiredView(source, R.id.tv_get_secure_code, "field 'tvGetSecureCode' and method 'onClick'");
    target.tvGetSecureCode = finder.castView(view, R.id.tv_get_secure_code, "field 'tvGetSecureCode'");
    unbinder.getCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    unbinder.nextStepButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindPhoneActivity> implements Unbinder {
    private T target;

    /**
     * These views are held only so their click listeners can be cleared; bind sets all three
     * before unbind can use them.
     */
    View backButton;

    View getCodeButton;

    View nextStepButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed so later clicks no longer call into the activity, and fields are
     * nulled so the activity holds no views.
     */
    protected void unbindFields(T target) {
      backButton.setOnClickListener(null);
      target.rlLayoutUser4statusbar = null;
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.etInputPhone = null;
      target.etInputSecureCode = null;
      getCodeButton.setOnClickListener(null);
      target.tvGetSecureCode = null;
      nextStepButton.setOnClickListener(null);
      target.tvNextStep = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind throws, since the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }
  }
}
