/*
 * Routes taps on the application-failed screen's back, decline and retry views to
 * target.onViewClicked. No fields are bound, since the target declares none; each view is only
 * looked up as required, stored on the InnerUnbinder and given a DebouncingOnClickListener. The
 * unbinder can be used only once, and all it releases is the three listeners.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ApplyLicenseFailActivity$$ViewBinder<T extends ApplyLicenseFailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The message names only the method, because this view is bound to a handler and not to a
    // field.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "method 'onViewClicked'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_no, "method 'onViewClicked'");
    unbinder.applyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_retry_apply, "method 'onViewClicked'");
    unbinder.retryApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the three clickable views here, because the target holds no references to them.
   */
  protected static class InnerUnbinder<T extends ApplyLicenseFailActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View applyNoView;

    View retryApplyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Only listeners are removed; there are no target fields to null.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      applyNoView.setOnClickListener(null);
      retryApplyView.setOnClickListener(null);
    }
  }
}
