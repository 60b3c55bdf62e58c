/*
 * Binds ChannelActivity's seven views and its refresh colour from a source reached through a
 * Finder, and returns an unbinder that later clears them. bind looks up each id with
 * findRequiredView, casts the view to the field's type and stores it on the target. The back
 * button also gets a debouncing click listener that calls target.onClick, and its view is kept in
 * the unbinder so that listener can be removed. unbind must come after bind and can run only once.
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

public class ChannelActivity$$ViewBinder<T extends ChannelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The view is kept here because releaseViews nulls the target's field but still has to reach
    // the view to detach its listener.
    unbinder.backButtonView = view;
    // The debouncing listener filters out rapid repeat taps before it forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.lv_channel, "field 'lvChannel'");
    target.lvChannel = finder.castView(view, R.id.lv_channel, "field 'lvChannel'");
    view = finder.findRequiredView(source, R.id.srl_channel, "field 'srlChannel'");
    target.srlChannel = finder.castView(view, R.id.srl_channel, "field 'srlChannel'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
        // The colour is resolved against the source's theme; it is a primitive, so releaseViews
        // leaves it as it is.
        Context context = finder.getContext(source);
        target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChannelActivity> implements Unbinder {
    private T target;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      // The listener is removed first so that the back button no longer holds the anonymous
      // listener, which captures the target.
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.lvChannel = null;
      target.srlChannel = null;
      target.rlNoData = null;
      target.llDialogLoading = null;
      target.tvTitleFinish = null;
    }
  }
}
