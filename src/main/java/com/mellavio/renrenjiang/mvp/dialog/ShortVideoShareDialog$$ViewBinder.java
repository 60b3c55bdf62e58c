/*
 * Binds the four clickable views of the short-video share dialog by resource id, stores each in
 * the dialog's matching field, and routes every click through a debouncing listener to the
 * dialog's onViewClicked. The inner unbinder keeps its own reference to each bound view, so that
 * unbind can detach the listeners and null the dialog fields later. bind must run before unbind,
 * and unbind may run only once per returned unbinder.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoShareDialog$$ViewBinder<T extends ShortVideoShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can supply an unbinder that clears
    // extra fields.
    ShortVideoShareDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field and method description if the layout lacks
    // this id, so a renamed id fails at bind time.
    view = finder.findRequiredView(source, R.id.ll_short_video_share_weixin_pusher, "field 'llShortVideoShareWeixinPusher' and method 'onViewClicked'");
    target.llShortVideoShareWeixinPusher = finder.castView(view, R.id.ll_short_video_share_weixin_pusher, "field 'llShortVideoShareWeixinPusher'");
    // Keeping the view here lets clearFields remove the listener even after the dialog field has
    // been nulled.
    unbinder.weixinView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap triggers only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_short_video_share_pengyouquan_pusher, "field 'llShortVideoSharePengyouquanPusher' and method 'onViewClicked'");
    target.llShortVideoSharePengyouquanPusher = finder.castView(view, R.id.ll_short_video_share_pengyouquan_pusher, "field 'llShortVideoSharePengyouquanPusher'");
    unbinder.pengyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_short_video_share_jump, "field 'btShortVideoShareJump' and method 'onViewClicked'");
    target.btShortVideoShareJump = finder.castView(view, R.id.bt_short_video_share_jump, "field 'btShortVideoShareJump'");
    unbinder.jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_short_video_share_pusher, "field 'rlShortVideoSharePusher' and method 'onViewClicked'");
    target.rlShortVideoSharePusher = finder.castView(view, R.id.rl_short_video_share_pusher, "field 'rlShortVideoSharePusher'");
    unbinder.pusherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ShortVideoShareDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShortVideoShareDialog$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ShortVideoShareDialog> implements Unbinder {
    private T target;

    View weixinView;

    View pengyouquanView;

    View jumpView;

    View pusherView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is removed before its field is nulled, so the view no longer holds a reference
     * back to the dialog.
     */
    protected void clearFields(T target) {
      weixinView.setOnClickListener(null);
      target.llShortVideoShareWeixinPusher = null;
      pengyouquanView.setOnClickListener(null);
      target.llShortVideoSharePengyouquanPusher = null;
      jumpView.setOnClickListener(null);
      target.btShortVideoShareJump = null;
      pusherView.setOnClickListener(null);
      target.rlShortVideoSharePusher = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
