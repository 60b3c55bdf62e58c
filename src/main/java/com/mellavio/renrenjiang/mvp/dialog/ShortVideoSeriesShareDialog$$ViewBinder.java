/*
 * Binds the series share dialog's views to its fields and routes clicks on five of them into the
 * dialog's onViewClicked. Each clickable view is kept in an InnerUnbinder so that unbind can later
 * detach its listener and null the matching dialog field. The ll_short_video_share_pusher
 * container is only assigned to its field and gets no listener. unbind may be called once per
 * bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoSeriesShareDialog$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists first so that each clickable view can be stored on it right after
    // lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The descriptive string only appears in the library's error when this id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.ll_short_video_share_xiao_cheng_xun, "field 'llShortVideoShareXiaoChengXun' and method 'onViewClicked'");
    target.llShortVideoShareXiaoChengXun = finder.castView(view, R.id.ll_short_video_share_xiao_cheng_xun, "field 'llShortVideoShareXiaoChengXun'");
    unbinder.xiaoChengXunView = view;
    // All clickable views share target.onViewClicked, which dispatches on view id. The debouncing
    // wrapper ignores a repeat click that arrives before the previous one is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_short_video_share_weixin_pusher, "field 'llShortVideoShareWeixinPusher' and method 'onViewClicked'");
    target.llShortVideoShareWeixinPusher = finder.castView(view, R.id.ll_short_video_share_weixin_pusher, "field 'llShortVideoShareWeixinPusher'");
    unbinder.weixinPusherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_short_video_share_pengyouquan_pusher, "field 'llShortVideoSharePengyouquanPusher' and method 'onViewClicked'");
    target.llShortVideoSharePengyouquanPusher = finder.castView(view, R.id.ll_short_video_share_pengyouquan_pusher, "field 'llShortVideoSharePengyouquanPusher'");
    unbinder.pengyouquanPusherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_short_video_share_cence, "field 'tvShortVideoShareCence' and method 'onViewClicked'");
    target.tvShortVideoShareCence = finder.castView(view, R.id.tv_short_video_share_cence, "field 'tvShortVideoShareCence'");
    unbinder.cenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so the unbinder holds no reference to this view.
    view = finder.findRequiredView(source, R.id.ll_short_video_share_pusher, "field 'llShortVideoSharePusher'");
    target.llShortVideoSharePusher = finder.castView(view, R.id.ll_short_video_share_pusher, "field 'llShortVideoSharePusher'");
    // This view is wired to onViewClicked like the others, even though that handler has no case
    // for its id.
    view = finder.findRequiredView(source, R.id.rl_short_video_share_pusher, "field 'rlShortVideoSharePusher' and method 'onViewClicked'");
    target.rlShortVideoSharePusher = finder.castView(view, R.id.rl_short_video_share_pusher, "field 'rlShortVideoSharePusher'");
    unbinder.rlSharePusherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the five listener-bearing views and the dialog until unbind releases them.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesShareDialog> implements Unbinder {
    View xiaoChengXunView;

    View weixinPusherView;

    View pengyouquanPusherView;

    View cenceView;

    View rlSharePusherView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is set to null before its field is nulled, so none of these views keeps a path
     * back to the dialog.
     */
    protected void clearFields(T target) {
      xiaoChengXunView.setOnClickListener(null);
      target.llShortVideoShareXiaoChengXun = null;

      weixinPusherView.setOnClickListener(null);
      target.llShortVideoShareWeixinPusher = null;

      pengyouquanPusherView.setOnClickListener(null);
      target.llShortVideoSharePengyouquanPusher = null;

      cenceView.setOnClickListener(null);
      target.tvShortVideoShareCence = null;
      target.llShortVideoSharePusher = null;

      rlSharePusherView.setOnClickListener(null);
      target.rlShortVideoSharePusher = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind fails fast, because target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
