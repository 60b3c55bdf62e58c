/*
 * Binds the views and click handlers of ApplyTeacher2thStepActivity. bind looks up each required
 * view in source by resource id, casts it into the matching target field, and gives five clickable
 * views a debouncing listener that forwards to target.onClick. The returned InnerUnbinder keeps
 * those five clickable views so it can later detach their listeners and null every bound field on
 * the target. unbind can succeed only once, because the target reference is cleared after release
 * and a second call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class ApplyTeacher2thStepActivity$$ViewBinder<T extends ApplyTeacher2thStepActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the handler, so a failed lookup identifies
    // the whole binding; the same view instance is then cast into the field and also gets the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // The view is kept here because releaseViews detaches the listener through this reference, not
    // through the target field it also nulls.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the main thread has
    // handled the previous one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers are only cast and assigned, and the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.iv_upload_background, "field 'ivUploadBackground' and method 'onClick'");
    target.ivUploadBackground = finder.castView(view, R.id.iv_upload_background, "field 'ivUploadBackground'");
    unbinder.uploadBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout behind the upload icon is bound to the same onClick, so a tap on either one takes
    // the same branch in the activity.
    view = finder.findRequiredView(source, R.id.rl_upload_background, "field 'rlUploadBackground' and method 'onClick'");
    target.rlUploadBackground = finder.castView(view, R.id.rl_upload_background, "field 'rlUploadBackground'");
    unbinder.uploadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_apply_2th_channel_name, "field 'etApply2thChannelName'");
    target.etApply2thChannelName = finder.castView(view, R.id.et_apply_2th_channel_name, "field 'etApply2thChannelName'");
    view = finder.findRequiredView(source, R.id.et_apply_2th_channel_description, "field 'etApply2thChannelDescription'");
    target.etApply2thChannelDescription = finder.castView(view, R.id.et_apply_2th_channel_description, "field 'etApply2thChannelDescription'");
    view = finder.findRequiredView(source, R.id.tv_pply_2th_pre_step, "field 'tvApply2thPreStep' and method 'onClick'");
    target.tvApply2thPreStep = finder.castView(view, R.id.tv_pply_2th_pre_step, "field 'tvApply2thPreStep'");
    unbinder.preStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pply_2th_next_step, "field 'tvApply2thNextStep' and method 'onClick'");
    target.tvApply2thNextStep = finder.castView(view, R.id.tv_pply_2th_next_step, "field 'tvApply2thNextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spinner gets no listener here; its selection listener is installed by the activity's
    // initData.
    view = finder.findRequiredView(source, R.id.sp_channel_id, "field 'spChannelId'");
    target.spChannelId = finder.castView(view, R.id.sp_channel_id, "field 'spChannelId'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder, called once at the start of bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views until unbind; a null target means the bindings were
   * already released.
   */
  protected static class InnerUnbinder<T extends ApplyTeacher2thStepActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View uploadBackgroundView;

    View uploadLayoutView;

    View preStepView;

    View nextStepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view the listener is removed before the matching field is nulled, and
     * every field that bind assigned is reset to null.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.ivBackground = null;
      uploadBackgroundView.setOnClickListener(null);
      target.ivUploadBackground = null;
      uploadLayoutView.setOnClickListener(null);
      target.rlUploadBackground = null;
      target.etApply2thChannelName = null;
      target.etApply2thChannelDescription = null;
      preStepView.setOnClickListener(null);
      target.tvApply2thPreStep = null;
      nextStepView.setOnClickListener(null);
      target.tvApply2thNextStep = null;
      target.spChannelId = null;
    }

    @Override
    public final void unbind() {
      // The target is read into a local so the null check, the release and the final clear all act
      // on the same reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
