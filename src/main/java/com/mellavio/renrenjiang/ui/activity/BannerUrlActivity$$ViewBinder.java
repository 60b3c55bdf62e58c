/*
 * Binds BannerUrlActivity's back button, title text and web view by id, with no click listeners.
 * Because no listeners are attached, the unbinder only needs to null the three fields. A missing
 * id or a view of the wrong type fails inside bind. unbind clears the fields, and a second call
 * throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BannerUrlActivity$$ViewBinder<T extends BannerUrlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No view is recorded in the unbinder here, because it holds no view references of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field in the error raised when the layout lacks this id.
    view = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'mBackBtnTV'");
    // castView fails with the same description if the view at this id is not an ImageView.
    target.mBackBtnTV = (ImageView) finder.castView(view, R.id.iv_title_signup_back_button, "field 'mBackBtnTV'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'mTitleNameTV'");
    target.mTitleNameTV = (TextView) finder.castView(view, R.id.tv_title_name, "field 'mTitleNameTV'");
    view = (View) finder.findRequiredView(source, R.id.webview_agreement, "field 'mAgreementWV'");
    target.mAgreementWV = (WebView) finder.castView(view, R.id.webview_agreement, "field 'mAgreementWV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BannerUrlActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only nulls fields, since no listeners were attached during bind.
     */
    protected void unbindViews(T target) {
      target.mBackBtnTV = null;
      target.mTitleNameTV = null;
      target.mAgreementWV = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
