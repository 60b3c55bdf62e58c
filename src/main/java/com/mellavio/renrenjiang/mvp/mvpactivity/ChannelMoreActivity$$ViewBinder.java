package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ChannelMoreActivity$$ViewBinder<T extends ChannelMoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is assigned and returned only once all of them are
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two finder calls. The quoted text names the field in the binding's
    // messages.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnLeft = finder.castView(view, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.tvTitleCenterBtnRight = finder.castView(view, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    view = finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.llTitleCenterBtn = finder.castView(view, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.rc_curriculum, "field 'rcCurriculum'");
    target.rcCurriculum = finder.castView(view, R.id.rc_curriculum, "field 'rcCurriculum'");
    view = finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTitle = finder.castView(view, R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    target.tvNoDataTip = finder.castView(view, R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.tv_loading_msg, "field 'tvLoadingMsg'");
    target.tvLoadingMsg = finder.castView(view, R.id.tv_loading_msg, "field 'tvLoadingMsg'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.rf_curriculum, "field 'rfCurriculum'");
    target.rfCurriculum = finder.castView(view, R.id.rf_curriculum, "field 'rfCurriculum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChannelMoreActivity> implements Unbinder {
    private T target;

    /**
     * Keeps the target only until unbind, which clears it.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException, because target was set to null the first
      // time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Cleared after releaseViews, so a repeated unbind reaches the check above instead of
      // releasing again.
      this.target = null;
    }

    /**
     * Only view references are released. Paging state such as page, isRefresh and the adapters
     * stays on the activity, and after this every view field is null.
     */
    protected void releaseViews(T target) {
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.rcCurriculum = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
      target.pbLoading = null;
      target.tvLoadingMsg = null;
      target.llDialogLoading = null;
      target.rfCurriculum = null;
    }
  }
}
