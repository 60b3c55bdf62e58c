/*
 * Binds nine views of the old channel page by id, casting each to its field type, and sets one
 * colour field from a colour resource. Views are required, so a missing id fails during binding
 * rather than later. The returned unbinder nulls the nine view fields, but not the colour, which
 * is a plain int.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class OldChannelFragment$$ViewBinder<T extends OldChannelFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    OldChannelFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_channel, "field 'lvChannel'");
    target.lvChannel = finder.castView(view, R.id.lv_channel, "field 'lvChannel'");
    view = finder.findRequiredView(source, R.id.srl_channel, "field 'srlChannel'");
    target.srlChannel = finder.castView(view, R.id.srl_channel, "field 'srlChannel'");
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
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    // The colour is resolved against the source's resources and theme, so a theme-dependent colour
    // value is honoured.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OldChannelFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only view fields are cleared; the colour int remains set after unbinding.
     */
    protected void releaseViews(T target) {
      target.lvChannel = null;
      target.srlChannel = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
      target.pbLoading = null;
      target.tvLoadingMsg = null;
      target.llDialogLoading = null;
      target.rlLayoutUser4statusbar = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call dropped the held fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
