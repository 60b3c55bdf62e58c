/*
 * Connects ApplyFailureActivity's four view fields to views looked up by id, and sends clicks on
 * three of them to the activity's onClick. bind looks up each view as required, casts it into its
 * target field, and for each clickable view stores the view in the unbinder and attaches a
 * debouncing listener. The returned unbinder later clears those listeners through its own stored
 * references and nulls the fields. The unbinder is created before any lookup so each clickable
 * view can be recorded as it is bound, and it can be used only once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ApplyFailureActivity$$ViewBinder<T extends ApplyFailureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the error that the lookup raises when
    // the layout lacks this id.
    view = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = (ImageView) finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept so unbindViews can clear this view's listener without going through the activity's
    // field.
    unbinder.backButtonView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title view only needs its field, so it gets no listener and is not recorded in the
    // unbinder.
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.tv_apply_no, "field 'tvApplyNo' and method 'onClick'");
    target.tvApplyNo = (TextView) finder.castView(view, R.id.tv_apply_no, "field 'tvApplyNo'");
    unbinder.applyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_apply_retry_apply, "field 'tvApplyRetryApply' and method 'onClick'");
    target.tvApplyRetryApply = (TextView) finder.castView(view, R.id.tv_apply_retry_apply, "field 'tvApplyRetryApply'");
    unbinder.retryApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs, and a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ApplyFailureActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View applyNoView;

    View retryApplyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears each listener through the stored view reference before nulling the matching field on
     * the activity.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      applyNoView.setOnClickListener(null);
      target.tvApplyNo = null;
      retryApplyView.setOnClickListener(null);
      target.tvApplyRetryApply = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here with a clear message rather than with a null dereference in
      // unbindViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
