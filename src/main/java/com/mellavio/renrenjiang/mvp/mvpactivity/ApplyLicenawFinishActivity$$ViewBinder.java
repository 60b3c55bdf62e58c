/*
 * Connects the apply-finished screen's back button and finish text to fields on the target and
 * routes their taps to onViewClicked. Each of the two views is looked up as required, cast into
 * its field, stored on the InnerUnbinder and given a DebouncingOnClickListener. The unbinder later
 * reverses exactly those steps, and it can be used only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ApplyLicenawFinishActivity$$ViewBinder<T extends ApplyLicenawFinishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes the lookup fail, and the quoted text names the field and method in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onViewClicked'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    unbinder.ivTitleSignupBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_finish, "field 'tvApplyFinish' and method 'onViewClicked'");
    target.tvApplyFinish = finder.castView(view, R.id.tv_apply_finish, "field 'tvApplyFinish'");
    unbinder.tvApplyFinishView = view;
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
   * Holds target plus the two clickable views, so release can detach listeners without relying on
   * the target fields.
   */
  protected static class InnerUnbinder<T extends ApplyLicenawFinishActivity> implements Unbinder {
    private T target;

    View ivTitleSignupBackButtonView;

    View tvApplyFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so calling it again is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Removes each listener and then clears the matching target field, two views in all.
     */
    protected void releaseViews(T target) {
      ivTitleSignupBackButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      tvApplyFinishView.setOnClickListener(null);
      target.tvApplyFinish = null;
    }
  }
}
