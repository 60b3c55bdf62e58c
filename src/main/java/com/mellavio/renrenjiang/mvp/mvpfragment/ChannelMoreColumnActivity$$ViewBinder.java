/*
 * Looks up sixteen views of ChannelMoreColumnActivity by resource id and stores each one in the
 * matching field of the target. It then returns an unbinder that sets all sixteen fields back to
 * null. In bind, each view takes two steps: findRequiredView fetches it from source, and castView
 * converts it to the field's type. ButterKnife's finder uses the description string to report a
 * view that is missing or of the wrong type. The returned InnerUnbinder holds the target until
 * unbind clears the same fields, which it does only once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The generic bound lets this binder serve ChannelMoreColumnActivity or any subclass, but it only
 * touches the sixteen fields declared in ChannelMoreColumnActivity.
 */
public class ChannelMoreColumnActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.ChannelMoreColumnActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first, through the overridable createUnbinder, so a subclass binder
    // can supply one that clears more fields.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // Views are bound in this order. If a lookup or cast throws, the fields assigned before it
    // keep their views and no unbinder is returned.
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
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.rc_curriculum, "field 'rcCurriculum'");
    target.rcCurriculum = finder.castView(view, R.id.rc_curriculum, "field 'rcCurriculum'");
    view = finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTitle = finder.castView(view, R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tip, "");
    target.tvNoDataTip = finder.castView(view, R.id.tv_no_data_tip, "");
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
    return innerUnbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return an InnerUnbinder subclass that
   * overrides clearFields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.ChannelMoreColumnActivity> implements Unbinder {
    /**
     * This is set to null once unbind has run, so a null value means the bindings are already
     * released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the target reference is dropped, because clearFields needs
      // the target.
      clearFields(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns. A field added to bind without a
     * matching line here would keep its view after unbind.
     */
    protected void clearFields(T target) {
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
