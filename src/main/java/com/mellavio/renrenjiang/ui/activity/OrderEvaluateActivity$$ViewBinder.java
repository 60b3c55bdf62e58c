/*
 * Binds the views of an OrderEvaluateActivity into its fields and wires its back and submit views
 * to the activity's onClick. bind looks up each id in source with findRequiredView, casts it to
 * the field's type and stores it on target. It then returns an InnerUnbinder that keeps the two
 * clickable views. A later unbind detaches those listeners and nulls every field, so the activity
 * must not touch the bound views afterwards.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type parameter lets subclasses of the activity reuse the same bindings.
 */
public class OrderEvaluateActivity$$ViewBinder<T extends OrderEvaluateActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source and puts the quoted description in
    // its message, so the layout must already be in place before bind runs.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept on the unbinder so releaseViews can still reach the view to clear its listener.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first is handled.
    // Both clickable views route to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_order_evaluate_title, "field 'tvOrderEvaluateTitle'");
    target.tvOrderEvaluateTitle = finder.castView(view, R.id.tv_order_evaluate_title, "field 'tvOrderEvaluateTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_evaluate_toast, "field 'tvOrderEvaluateToast'");
    target.tvOrderEvaluateToast = finder.castView(view, R.id.tv_order_evaluate_toast, "field 'tvOrderEvaluateToast'");
    view = finder.findRequiredView(source, R.id.tv_order_evaluate_toast_name, "field 'tvOrderEvaluateToastName'");
    target.tvOrderEvaluateToastName = finder.castView(view, R.id.tv_order_evaluate_toast_name, "field 'tvOrderEvaluateToastName'");
    view = finder.findRequiredView(source, R.id.rating_evaluate, "field 'ratingEvaluate'");
    target.ratingEvaluate = finder.castView(view, R.id.rating_evaluate, "field 'ratingEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_order_evaluate_toast_content, "field 'tvOrderEvaluateToastContent'");
    target.tvOrderEvaluateToastContent = finder.castView(view, R.id.tv_order_evaluate_toast_content, "field 'tvOrderEvaluateToastContent'");
    view = finder.findRequiredView(source, R.id.et_order_evaluate_content, "field 'etOrderEvaluateContent'");
    target.etOrderEvaluateContent = finder.castView(view, R.id.et_order_evaluate_content, "field 'etOrderEvaluateContent'");
    view = finder.findRequiredView(source, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit' and method 'onClick'");
    target.tvOrderEvaluateSubmit = finder.castView(view, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can supply an unbinder that releases extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderEvaluateActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind fails here because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Clears the listeners on the two clickable views so they no longer hold the activity, then
     * nulls each bound field.
     */
    protected void releaseViews(T target) {
      this.backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.tvOrderEvaluateTitle = null;
      target.tvOrderEvaluateToast = null;
      target.tvOrderEvaluateToastName = null;
      target.ratingEvaluate = null;
      target.tvOrderEvaluateToastContent = null;
      target.etOrderEvaluateContent = null;
      this.submitView.setOnClickListener(null);
      target.tvOrderEvaluateSubmit = null;
    }
  }
}
