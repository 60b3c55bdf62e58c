/*
 * Binds the views of a FillInUserInfo2Activity by id and routes clicks on both the back button and
 * the next-step view to the activity's single onClick(View). The clicked view is passed through so
 * onClick can branch on its id. bind returns an InnerUnbinder that keeps the target and both
 * clickable views. A single call to unbind removes both listeners and nulls all fields, and a
 * repeated call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class FillInUserInfo2Activity$$ViewBinder<T extends FillInUserInfo2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears in the error that findRequiredView raises when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Stored so its listener can be removed when unbinding.
    unbinder.backButtonView = view;
    // Debouncing lets one quick double tap through only once, so the back action runs a single
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound to fields only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.et_input_user_name, "field 'etInputUserName'");
    target.etInputUserName = finder.castView(view, R.id.et_input_user_name, "field 'etInputUserName'");
    view = finder.findRequiredView(source, R.id.et_input_user_label, "field 'etInputUserLabel'");
    target.etInputUserLabel = finder.castView(view, R.id.et_input_user_label, "field 'etInputUserLabel'");
    // This is the second view that also receives a click method, so it gets its own listener
    // below.
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    // The next-step view is kept for the same reason as the back button view.
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick with the clicked view, and the activity tells them
        // apart by id.
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return a specialised unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs and keeps the two views whose listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends FillInUserInfo2Activity> implements Unbinder {
    private T target;

    View backButtonView;

    View nextStepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against clearing twice, because the target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      // The listener is removed through the kept view, because the field is nulled right after.
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.etInputUserName = null;
      target.etInputUserLabel = null;
      // The second listener is cleared before its field is nulled, in the same order as the back
      // button.
      nextStepView.setOnClickListener(null);
      target.tvNextStep = null;
    }
  }
}
