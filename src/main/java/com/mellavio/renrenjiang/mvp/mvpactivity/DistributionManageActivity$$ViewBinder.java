/*
 * Wires DistributionManageActivity's annotated fields to its layout. bind looks up each required
 * view in the source by resource id and casts it into the target's field. It attaches a debounced
 * click listener to the back button that calls the target's onClick, and it reads the
 * swipe-refresh color from the source's theme. The returned InnerUnbinder keeps the target and the
 * clicked view, so unbind can detach the listener and null the view fields.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DistributionManageActivity$$ViewBinder<T extends DistributionManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the click view can be stored on it while
    // binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept so releaseTarget can remove this listener when the bindings are cleared.
    unbinder.clickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach doClick, so one burst of
    // taps finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.lvDistributionManage = finder.castView(finder.findRequiredView(source, R.id.lv_distribution_manage, "field 'lvDistributionManage'"), R.id.lv_distribution_manage, "field 'lvDistributionManage'");
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.srlDistributionManage = finder.castView(finder.findRequiredView(source, R.id.srl_distribution_manage, "field 'srlDistributionManage'"), R.id.srl_distribution_manage, "field 'srlDistributionManage'");
    target.rlNoData = finder.castView(finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
    target.tvNoDataTitle = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'"), R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTip = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'"), R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    Context context = finder.getContext(source);
    // refreshRed is a plain int color rather than a view, so releaseTarget has nothing to clear
    // for it.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own unbinder with extra release steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionManageActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseTarget(T target) {
      clickView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.lvDistributionManage = null;
      target.llDialogLoading = null;
      target.srlDistributionManage = null;
      target.rlNoData = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind works only once: the first call nulls target after releasing it, so a second call
      // reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseTarget(target);
      this.target = null;
    }
  }
}
