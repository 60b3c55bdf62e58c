/*
 * Binds the dialog's layout views to its fields and routes their clicks to its single onClick,
 * then undoes that binding on request. bind looks up each view by id, casts it into the matching
 * field on the dialog and, for clickable views, stores the view in an InnerUnbinder and attaches a
 * debounced listener. The unbinder is the only handle for undoing the work: unbind detaches those
 * listeners and nulls the fields, and works once per bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * T is bounded by WatchMenuDialog so the code can write the dialog's package-private view fields
 * and call its onClick directly.
 */
public class WatchMenuDialog$$ViewBinder<T extends WatchMenuDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the field and method in that failure; the same pattern repeats for every view
    // below.
    view = finder.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onClick'");
    target.llShareWechat = finder.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'");
    // The raw view is kept in the unbinder so its listener can still be removed after the dialog's
    // field has been cleared.
    unbinder.wechatView = view;
    // The debouncing listener drops rapid repeat clicks; each one forwards the view to the
    // dialog's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_group, "field 'llShareGroup' and method 'onClick'");
    target.llShareGroup = finder.castView(view, R.id.ll_share_group, "field 'llShareGroup'");
    unbinder.groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq' and method 'onClick'");
    target.llShareQq = finder.castView(view, R.id.ll_share_qq, "field 'llShareQq'");
    unbinder.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWeibo' and method 'onClick'");
    target.llShareWeibo = finder.castView(view, R.id.ll_share_weibo, "field 'llShareWeibo'");
    unbinder.weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_invitedcard, "field 'llShareInvitedcard' and method 'onClick'");
    target.llShareInvitedcard = finder.castView(view, R.id.ll_share_invitedcard, "field 'llShareInvitedcard'");
    unbinder.invitedCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_copy_address, "field 'llCopyAddress' and method 'onClick'");
    target.llCopyAddress = finder.castView(view, R.id.ll_copy_address, "field 'llCopyAddress'");
    unbinder.copyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onClick'");
    target.llClear = finder.castView(view, R.id.ll_clear, "field 'llClear'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_video_info, "field 'llVideoInfo' and method 'onClick'");
    target.llVideoInfo = finder.castView(view, R.id.ll_video_info, "field 'llVideoInfo'");
    unbinder.videoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_complaint, "field 'llComplaint' and method 'onClick'");
    target.llComplaint = finder.castView(view, R.id.ll_complaint, "field 'llComplaint'");
    unbinder.complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hint_bullet, "field 'llHintBullet' and method 'onClick'");
    target.llHintBullet = finder.castView(view, R.id.ll_hint_bullet, "field 'llHintBullet'");
    unbinder.hintBulletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound as fields only: they get no listener and no unbinder slot, so
    // unbindViews only nulls them.
    view = finder.findRequiredView(source, R.id.iv_hint_bullet, "field 'ivHintBullet'");
    target.ivHintBullet = finder.castView(view, R.id.iv_hint_bullet, "field 'ivHintBullet'");
    view = finder.findRequiredView(source, R.id.tv_hint_bullet, "field 'tvHintBullet'");
    target.tvHintBullet = finder.castView(view, R.id.tv_hint_bullet, "field 'tvHintBullet'");
    view = finder.findRequiredView(source, R.id.ll_mirror, "field 'llMirror' and method 'onClick'");
    target.llMirror = finder.castView(view, R.id.ll_mirror, "field 'llMirror'");
    unbinder.mirrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings; nothing else holds it.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass with extra
   * views to release.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound dialog plus every view that received a click listener, one field per clickable
   * view.
   */
  protected static class InnerUnbinder<T extends WatchMenuDialog> implements Unbinder {
    /**
     * Non-null between construction and the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    View wechatView;

    View groupView;

    View qqView;

    View weiboView;

    View invitedCardView;

    View copyAddressView;

    View clearView;

    View videoInfoView;

    View complaintView;

    View hintBulletView;

    View cancelView;

    View mirrorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of touching fields of a dialog it no longer tracks.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Cleared only after unbindViews succeeds, so a failure partway through leaves the unbinder
      // still holding its target.
      target = null;
    }

    /**
     * Each clickable view has its listener removed and its field nulled, in the same order bind
     * set them up.
     */
    protected void unbindViews(T target) {
      wechatView.setOnClickListener(null);
      target.llShareWechat = null;
      groupView.setOnClickListener(null);
      target.llShareGroup = null;
      qqView.setOnClickListener(null);
      target.llShareQq = null;
      weiboView.setOnClickListener(null);
      target.llShareWeibo = null;
      invitedCardView.setOnClickListener(null);
      target.llShareInvitedcard = null;
      copyAddressView.setOnClickListener(null);
      target.llCopyAddress = null;
      clearView.setOnClickListener(null);
      target.llClear = null;
      videoInfoView.setOnClickListener(null);
      target.llVideoInfo = null;
      complaintView.setOnClickListener(null);
      target.llComplaint = null;
      hintBulletView.setOnClickListener(null);
      target.llHintBullet = null;
      cancelView.setOnClickListener(null);
      target.tvCancel = null;
      target.ivHintBullet = null;
      target.tvHintBullet = null;
      mirrorView.setOnClickListener(null);
      target.llMirror = null;
    }
  }
}
