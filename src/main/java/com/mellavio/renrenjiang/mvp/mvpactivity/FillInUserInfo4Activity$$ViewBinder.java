/*
 * Binds FillInUserInfo4Activity's fields to the views of its layout and sends clicks on the back
 * button and the next-step button to the activity's onClick method. bind casts and assigns each
 * view in turn and records both clickable views in an InnerUnbinder. unbind later removes those
 * listeners and nulls every field, and it may be called only once.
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

@SuppressWarnings("unchecked")
public class FillInUserInfo4Activity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.FillInUserInfo4Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws, quoting this description, when the layout lacks the id, so every id listed here must
    // exist.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    ((InnerUnbinder) unbinder).backButtonView = view;
    // Debounced so rapid repeat taps do not finish the activity or submit twice. The view is
    // passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    // Bound without a listener. The activity reads its text when next step is pressed.
    view = finder.findRequiredView(source, R.id.et_input_user_description, "field 'etInputUserDescription'");
    target.etInputUserDescription = finder.castView(view, R.id.et_input_user_description, "field 'etInputUserDescription'");
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    ((InnerUnbinder) unbinder).nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target until unbind and the two views whose listeners must be cleared. Both are set
   * only in bind.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.FillInUserInfo4Activity> implements Unbinder {
    private T target;

    View backButtonView;

    View nextStepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed before their fields are nulled, so a late click cannot reach an
     * activity with cleared fields.
     */
    protected void releaseViews(T target) {
      this.backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.etInputUserDescription = null;
      this.nextStepView.setOnClickListener(null);
      target.tvNextStep = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind finds no target and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
