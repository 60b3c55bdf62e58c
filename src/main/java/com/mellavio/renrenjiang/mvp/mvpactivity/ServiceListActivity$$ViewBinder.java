/*
 * Copies the views of a ServiceListActivity layout into that activity's fields, sends back-button
 * clicks to its onClick, and loads a refresh colour for it. bind resolves each id through the
 * Finder, casts the view to the field's type and assigns it. It then returns an InnerUnbinder that
 * holds the target and the back-button view. Calling unbind on it later nulls those fields and
 * removes the click listener. unbind works only once; any later call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type bound T must be ServiceListActivity or a subclass, because bind writes directly to that
 * activity's package-visible fields.
 */
public class ServiceListActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.ServiceListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind when the id is absent, so a layout missing any of these ids
    // stops here instead of leaving a null field; the description string names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onClick'");
    target.ivTitleBackIv = finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
    // Kept only so unbindViews can detach the click listener attached just below.
    unbinder.backView = view;
    // The debouncing listener drops rapid repeated taps and forwards the accepted ones to the
    // activity's onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare'");
    target.ivTitleShare = finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.lv_center_services, "field 'lvCenterServices'");
    target.lvCenterServices = finder.castView(view, R.id.lv_center_services, "field 'lvCenterServices'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
    view = finder.findRequiredView(source, R.id.tv_nodata_listview, "field 'tvNodataListview'");
    target.tvNodataListview = finder.castView(view, R.id.tv_nodata_listview, "field 'tvNodataListview'");
    view = finder.findRequiredView(source, R.id.ll_nodata_v2_listview, "field 'llNodataV2Listview'");
    target.llNodataV2Listview = finder.castView(view, R.id.ll_nodata_v2_listview, "field 'llNodataV2Listview'");
    view = finder.findRequiredView(source, R.id.swipe_service_list_refresh, "field 'swipeServiceListRefresh'");
    target.swipeServiceListRefresh = finder.castView(view, R.id.swipe_service_list_refresh, "field 'swipeServiceListRefresh'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    // The colour is resolved through the context's resources and theme, because it is a colour
    // resource rather than a view.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.refreshRed = Utils.getColor(res, theme, R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Kept as a protected factory so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds what unbinding needs: the target, which is cleared after use, and the one view that
   * carries a listener.
   */
  protected static class InnerUnbinder<T extends ServiceListActivity> implements Unbinder {
    private T target;

    /**
     * Set during bind; it is the same object as the target's ivTitleBackIv.
     */
    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * refreshRed is not reset here, since it is a plain int rather than a view.
     */
    protected void unbindViews(T target) {
      target.ivTitleBackIv = null;
      target.tvTitleName = null;
      target.ivTitleShare = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.lvCenterServices = null;
      target.ivNodata = null;
      target.tvNodataListview = null;
      target.llNodataV2Listview = null;
      target.swipeServiceListRefresh = null;
      target.llDialogLoading = null;
      backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A cleared target means unbind already ran, so the call fails instead of touching the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Cleared only after unbindViews, so the null check above catches any second call.
      this.target = null;
    }
  }
}
