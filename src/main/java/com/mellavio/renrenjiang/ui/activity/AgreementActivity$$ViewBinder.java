/*
 * Binds three views of the agreement layout into AgreementActivity's fields by id and returns an
 * unbinder that later sets those fields back to null. The unbinder holds the target until unbind
 * is called once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup, so a layout missing one of these ids fails the bind instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'mBackBtnTV'");
    target.mBackBtnTV = finder.castView(view, R.id.iv_title_signup_back_button, "field 'mBackBtnTV'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.tv_title_name, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.webview_agreement, "field 'mAgreementWV'");
    target.mAgreementWV = finder.castView(view, R.id.webview_agreement, "field 'mAgreementWV'");
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Clears the views bound to the target when {@link #unbind()} is called.
   */
  protected static class InnerUnbinder<T extends AgreementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.mBackBtnTV = null;
      target.mTitleNameTV = null;
      target.mAgreementWV = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
