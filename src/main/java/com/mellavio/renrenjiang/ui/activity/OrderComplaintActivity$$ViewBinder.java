/*
 * Binds the four annotated view fields of OrderComplaintActivity to the views found by their ids,
 * and clears them again on unbind. bind looks up each view, casts it to the field's type, assigns
 * it to the target, and returns an InnerUnbinder that keeps the target until unbind is called. The
 * unbinder nulls its target reference on the first unbind, so a second call throws instead of
 * clearing the fields again.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class OrderComplaintActivity$$ViewBinder<T extends com.mellavio.renrenjiang.ui.activity.OrderComplaintActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView fails when the view has another type.
    view = (View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = (LinearLayout) finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'mBackBtnTV'");
    target.mBackBtnTV = (ImageView) finder.castView(view, R.id.iv_title_signup_back_button, "field 'mBackBtnTV'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.webview_agreement, "field 'mAgreementWV'");
    target.mAgreementWV = (WebView) finder.castView(view, R.id.webview_agreement, "field 'mAgreementWV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.activity.OrderComplaintActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(final T target) {
      this.target = target;
    }

    /**
     * Sets every field bound above back to null, so the target no longer refers to those views.
     */
    protected void unbindViews(final T target) {
      target.llDialogLoading = null;
      target.mBackBtnTV = null;
      target.tvTitleName = null;
      target.mAgreementWV = null;
    }

    @Override
    public final void unbind() {
      final T target = this.target;
      // Rejects a second unbind, because the target was cleared by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
