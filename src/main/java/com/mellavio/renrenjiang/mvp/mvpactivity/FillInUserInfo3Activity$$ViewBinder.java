/*
 * Binds FillInUserInfo3Activity's fields to the views of its layout and sends clicks on the back
 * button, the upload-background row and the next-step button to the activity's one onClick method.
 * bind looks up each view by id, casts it to the field's type and stores it on the target. It also
 * records the three clickable views in an InnerUnbinder. Calling unbind on that object later
 * removes those listeners and nulls every bound field, so bind must have run before unbind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

@SuppressWarnings("unchecked")
public class FillInUserInfo3Activity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.FillInUserInfo3Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound. createUnbinder is
    // the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception quoting this description string when the id is absent
    // from source, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    // castView casts to the declared field type. The raw view is then kept on the unbinder so
    // releaseViews can still reach it after the target's field has been nulled.
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    ((InnerUnbinder) unbinder).backButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and passes the clicked view on,
    // so onClick can tell the three buttons apart by id.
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
    view = finder.findRequiredView(source, R.id.iv_background_example, "field 'ivBackgroundExample'");
    target.ivBackgroundExample = finder.castView(view, R.id.iv_background_example, "field 'ivBackgroundExample'");
    // Clickable like the back button, so it is recorded on the unbinder the same way.
    view = finder.findRequiredView(source, R.id.rl_upload_background, "field 'rlUploadBackground' and method 'onClick'");
    target.rlUploadBackground = finder.castView(view, R.id.rl_upload_background, "field 'rlUploadBackground'");
    ((InnerUnbinder) unbinder).uploadBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    ((InnerUnbinder) unbinder).nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and without a listener. The activity draws the stored or newly picked background
    // into it.
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the three views whose listeners must be removed. Those
   * view fields are filled only by bind, so releaseViews needs a completed bind first.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.FillInUserInfo3Activity> implements Unbinder {
    private T target;

    View backButtonView;

    View uploadBackgroundView;

    View nextStepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes the listeners before nulling the fields, so a click arriving later cannot call into
     * an activity whose fields are gone.
     */
    protected void releaseViews(T target) {
      this.backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.ivBackgroundExample = null;
      this.uploadBackgroundView.setOnClickListener(null);
      target.rlUploadBackground = null;
      this.nextStepView.setOnClickListener(null);
      target.tvNextStep = null;
      target.ivBackground = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Cleared only after releaseViews returns, so if releasing fails the unbinder still holds
      // its target.
      this.target = null;
    }
  }
}
