/*
 * Binds ActionWebActivity's six views: bind looks up each required view by id in the source, casts
 * it into the matching target field, and sends back-button clicks to onViewClicked through a
 * debouncing listener. The returned InnerUnbinder keeps the target and the clicked view. Its
 * unbind removes that listener and nulls all six fields. The target reference is cleared after the
 * first unbind, so a second call throws.
 */
package com.mellavio.renrenjiang.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ActionWebActivity$$ViewBinder<T extends ActionWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable view can be recorded on it while
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the source, so a layout without this view stops binding here.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onViewClicked'");
    target.ivTitleSignupBackButton = (ImageView) finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept so unbind can remove the listener from the same view later.
    unbinder.clickView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = (RelativeLayout) finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = (RelativeLayout) finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.rl_web, "field 'rlWeb'");
    target.rlWeb = (RelativeLayout) finder.castView(view, R.id.rl_web, "field 'rlWeb'");
    view = finder.findRequiredView(source, R.id.pb_horizontal_progress, "field 'pb'");
    target.pb = (ProgressBar) finder.castView(view, R.id.pb_horizontal_progress, "field 'pb'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ActionWebActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes the click listener first, then drops every view reference the bind step set, so the
     * activity no longer points at its old views.
     */
    protected void unbind(T target) {
      this.clickView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.rlWeb = null;
      target.pb = null;
    }

    /**
     * The target is nulled after clearing, which makes this method one-shot: a repeat call finds
     * null and throws instead of clearing twice.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }
}
