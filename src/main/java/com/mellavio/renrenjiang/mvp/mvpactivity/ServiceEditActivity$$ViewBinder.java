/*
 * Binds the views of a ServiceEditActivity layout to its fields, wires its back button, and later
 * undoes this. bind looks up each required view by id through the Finder, casts it to the field's
 * type and assigns it to the activity. It returns an unbinder that holds the activity and the
 * clickable view. Calling unbind on that object removes the click listener and nulls every bound
 * field, so bind must run first and unbind may run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ServiceEditActivity$$ViewBinder<T extends ServiceEditActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T activity, Object source) {
    // The unbinder is created before the lookups so the clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(activity);
    View view;
    // The description names both the field and the click method, so a failed lookup reports which
    // binding it belongs to.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    activity.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    unbinder.clickTarget = view;
    // The debouncing listener drops clicks that arrive while a previous one is still pending, so
    // one tap sends one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick();
      }
    });
    activity.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    activity.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    activity.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    activity.etInfoEdit = finder.castView(finder.findRequiredView(source, R.id.et_info_edit, "field 'etInfoEdit'"), R.id.et_info_edit, "field 'etInfoEdit'");
    activity.etServiceTimeUnit = finder.castView(finder.findRequiredView(source, R.id.et_service_time_unit, "field 'etServiceTimeUnit'"), R.id.et_service_time_unit, "field 'etServiceTimeUnit'");
    activity.llServicePriceSetting = finder.castView(finder.findRequiredView(source, R.id.ll_service_price_setting, "field 'llServicePriceSetting'"), R.id.ll_service_price_setting, "field 'llServicePriceSetting'");
    activity.cvServiceInfoEdit = finder.castView(finder.findRequiredView(source, R.id.cv_service_info_edit, "field 'cvServiceInfoEdit'"), R.id.cv_service_info_edit, "field 'cvServiceInfoEdit'");
    activity.etServicePrice = finder.castView(finder.findRequiredView(source, R.id.et_service_price, "field 'etServicePrice'"), R.id.et_service_price, "field 'etServicePrice'");
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder return its own unbinder, for example one that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceEditActivity> implements Unbinder {
    private T activity;

    /**
     * This is the same view as ivTitleSignupBackButton, kept here so clearViews can detach its
     * listener.
     */
    View clickTarget;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A null activity marks the bindings as already cleared, so a second unbind throws instead
      // of clearing twice.
      if (this.activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(this.activity);
      this.activity = null;
    }

    protected void clearViews(T target) {
      clickTarget.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.etInfoEdit = null;
      target.etServiceTimeUnit = null;
      target.llServicePriceSetting = null;
      target.cvServiceInfoEdit = null;
      target.etServicePrice = null;
    }
  }
}
