/*
 * Generated binder that looks up three views of PushRtmpHelperActivity by resource id and stores
 * them in its fields. It returns an unbinder that sets those fields back to null.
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

public class PushRtmpHelperActivity$$ViewBinder<T extends PushRtmpHelperActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent. castView
    // then checks the view's type before it is assigned.
    target.mBackBtnTV = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'mBackBtnTV'"), R.id.iv_title_signup_back_button, "field 'mBackBtnTV'");
    target.mTitleNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'mTitleNameTV'"), R.id.tv_title_name, "field 'mTitleNameTV'");
    target.mAgreementWV = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview_agreement, "field 'mAgreementWV'"), R.id.webview_agreement, "field 'mAgreementWV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind runs. Subclasses can override clearFields to clear further
   * fields.
   */
  protected static class InnerUnbinder<T extends PushRtmpHelperActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is set to null after the first unbind, so calling unbind a second time throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mBackBtnTV = null;
      target.mTitleNameTV = null;
      target.mAgreementWV = null;
    }
  }
}
