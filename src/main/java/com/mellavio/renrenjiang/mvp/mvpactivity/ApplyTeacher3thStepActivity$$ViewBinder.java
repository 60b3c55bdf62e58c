/*
 * Binds the three views of ApplyTeacher3thStepActivity. Only the finish button gets a debouncing
 * listener that forwards to target.onClick, so the unbinder keeps just that view in order to
 * detach it later. The back button and title are cast into their fields without handlers. unbind
 * releases everything once and throws if called again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ApplyTeacher3thStepActivity$$ViewBinder<T extends ApplyTeacher3thStepActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back button is bound without a listener; the activity hides it after inflating the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_apply_finish, "field 'tvApplyFinish' and method 'onClick'");
    target.tvApplyFinish = finder.castView(view, R.id.tv_apply_finish, "field 'tvApplyFinish'");
    // Kept so releaseViews can remove this listener before nulling the field.
    unbinder.applyFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApplyTeacher3thStepActivity> implements Unbinder {
    private T target;

    View applyFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * All three fields are nulled, but only the finish button has a listener to detach.
     */
    protected void releaseViews(T target) {
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      applyFinishView.setOnClickListener(null);
      target.tvApplyFinish = null;
    }

    @Override
    public final void unbind() {
      // A null target here means unbind already ran, so the call fails.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
