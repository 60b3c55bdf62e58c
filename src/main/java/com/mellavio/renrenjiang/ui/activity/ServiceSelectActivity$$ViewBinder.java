/*
 * Connects a ServiceSelectActivity to its layout: bind looks up each required view by id, casts it
 * and stores it in the activity's matching field, and wires the back button to the activity's
 * onClick through a debouncing listener. It returns an InnerUnbinder that keeps the target and the
 * back button view, so unbind can later detach that listener and null every bound field.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

import me.maxwin.view.XListView;

public class ServiceSelectActivity$$ViewBinder<T extends ServiceSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back button view can be recorded in it as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error message.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    unbinder.clickTarget = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.lv_service_select, "field 'lvServiceSelect'");
    target.lvServiceSelect = finder.castView(view, R.id.lv_service_select, "field 'lvServiceSelect'");
    view = finder.findRequiredView(source, R.id.swipe_service_select, "field 'swipeServiceSelect'");
    target.swipeServiceSelect = finder.castView(view, R.id.swipe_service_select, "field 'swipeServiceSelect'");
    view = finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTitle = finder.castView(view, R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    target.tvNoDataTip = finder.castView(view, R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceSelectActivity> implements Unbinder {
    private T target;

    /**
     * Kept so clearFields can remove the back button's click listener.
     */
    View clickTarget;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      clickTarget.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.lvServiceSelect = null;
      target.swipeServiceSelect = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
    }
  }
}
