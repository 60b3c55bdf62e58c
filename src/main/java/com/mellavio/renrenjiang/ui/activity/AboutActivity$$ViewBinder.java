/*
 * Binds AboutActivity's package-private view fields and click handlers. It finds each id in the
 * source, casts the view into the matching field, and sends clicks through a debouncing listener
 * to the activity's single onClick. Every view that gets a listener is also kept in an
 * InnerUnbinder, so unbind can later detach the listeners and null the fields. bind needs the
 * layout to be in place, because each lookup is required. The returned unbinder can be used only
 * once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.zcw.togglebutton.ToggleButton;

public class AboutActivity$$ViewBinder<T extends com.mellavio.renrenjiang.ui.activity.AboutActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from source. The description string names the
   * field or method for that error. The caller must keep the returned Unbinder to release the
   * bindings later.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'titleNameTV'");
    target.titleNameTV = finder.castView(view, R.id.tv_title_name, "field 'titleNameTV'");
    view = finder.findRequiredView(source, R.id.tv_about_juchang, "field 'logo'");
    target.logo = finder.castView(view, R.id.tv_about_juchang, "field 'logo'");
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'cacheSizeTV'");
    target.cacheSizeTV = finder.castView(view, R.id.tv_cache_size, "field 'cacheSizeTV'");
    // The back button is both a field and a click target. Its view is stored in the unbinder
    // because clearViews needs it to remove the listener after the activity's field is nulled.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'backIV' and method 'onClick'");
    target.backIV = finder.castView(view, R.id.iv_title_signup_back_button, "field 'backIV'");
    unbinder.backView = view;
    // ButterKnife's debouncing listener swallows clicks that arrive in quick succession, so a
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_grade, "field 'rl_grade' and method 'onClick'");
    target.rl_grade = finder.castView(view, R.id.rl_about_grade, "field 'rl_grade'");
    unbinder.gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_welcome, "field 'rl_welcome' and method 'onClick'");
    target.rl_welcome = finder.castView(view, R.id.rl_about_welcome, "field 'rl_welcome'");
    unbinder.welcomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_introduce, "field 'rl_introduce' and method 'onClick'");
    target.rl_introduce = finder.castView(view, R.id.rl_about_introduce, "field 'rl_introduce'");
    unbinder.introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_notification, "field 'rl_notification' and method 'onClick'");
    target.rl_notification = finder.castView(view, R.id.rl_about_notification, "field 'rl_notification'");
    unbinder.notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_update, "field 'rl_update' and method 'onClick'");
    target.rl_update = finder.castView(view, R.id.rl_about_update, "field 'rl_update'");
    unbinder.updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clean_cache, "field 'mCleanCacheRL' and method 'onClick'");
    target.mCleanCacheRL = finder.castView(view, R.id.rl_clean_cache, "field 'mCleanCacheRL'");
    unbinder.cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The helper row and both toggles are bound as fields only. They get no click listener here,
    // and the activity installs the toggle listeners itself.
    view = finder.findRequiredView(source, R.id.rl_open_helper, "field 'mOpenHelperRL'");
    target.mOpenHelperRL = finder.castView(view, R.id.rl_open_helper, "field 'mOpenHelperRL'");
    view = finder.findRequiredView(source, R.id.tb_open_helper, "field 'helperTB'");
    target.helperTB = finder.castView(view, R.id.tb_open_helper, "field 'helperTB'");
    view = finder.findRequiredView(source, R.id.rl_send_feedback, "field 'rlSendFeedback' and method 'onClick'");
    target.rlSendFeedback = finder.castView(view, R.id.rl_send_feedback, "field 'rlSendFeedback'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onClick'");
    target.rlAgreement = finder.castView(view, R.id.rl_agreement, "field 'rlAgreement'");
    unbinder.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tb_view_adaptation, "field 'tbViewAdptation'");
    target.tbViewAdptation = finder.castView(view, R.id.tb_view_adaptation, "field 'tbViewAdptation'");
    // The last three rows are click targets with no activity field, so the unbinder's reference is
    // the only handle for detaching their listeners.
    view = finder.findRequiredView(source, R.id.rl_update_phone, "method 'onClick'");
    unbinder.updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cancellation, "method 'onClick'");
    unbinder.cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    unbinder.privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs, plus each view that received a click listener in bind.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.activity.AboutActivity> implements Unbinder {

    /**
     * Becomes null after unbind, and that is the signal that the bindings are already cleared.
     */
    private T target;

    View backView;

    View gradeView;

    View welcomeView;

    View introduceView;

    View notificationView;

    View updateView;

    View cleanCacheView;

    View feedbackView;

    View agreementView;

    View updatePhoneView;

    View cancellationView;

    View privacyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Expects bind to have completed, because every stored listener view is dereferenced. Nulling
     * the fields means the activity no longer holds views once it is unbound.
     */
    protected void clearViews(T target) {
      target.titleNameTV = null;

      target.logo = null;

      target.cacheSizeTV = null;

      backView.setOnClickListener(null);
      target.backIV = null;

      gradeView.setOnClickListener(null);
      target.rl_grade = null;

      welcomeView.setOnClickListener(null);
      target.rl_welcome = null;

      introduceView.setOnClickListener(null);
      target.rl_introduce = null;

      notificationView.setOnClickListener(null);
      target.rl_notification = null;

      updateView.setOnClickListener(null);
      target.rl_update = null;

      cleanCacheView.setOnClickListener(null);
      target.mCleanCacheRL = null;

      target.mOpenHelperRL = null;

      target.helperTB = null;

      feedbackView.setOnClickListener(null);
      target.rlSendFeedback = null;

      agreementView.setOnClickListener(null);
      target.rlAgreement = null;

      target.tvPhone = null;

      target.tbViewAdptation = null;

      updatePhoneView.setOnClickListener(null);

      cancellationView.setOnClickListener(null);

      privacyView.setOnClickListener(null);

    }

    /**
     * A second call throws IllegalStateException. The target is cleared only after clearViews
     * returns, so an exception inside it leaves the unbinder still bound.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
