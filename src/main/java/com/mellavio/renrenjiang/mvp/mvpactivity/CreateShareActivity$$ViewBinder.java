/*
 * Binds the annotated fields of CreateShareActivity to the views found in source by id, and
 * attaches a debounced click listener to each of the seven clickable ones. Each listener forwards
 * to target.onViewClicked. The lookups are required ones, so a missing view or a view of the wrong
 * type fails the bind. Each clickable view is also kept in the returned InnerUnbinder. This lets
 * unbind detach the listeners after the activity's fields have been nulled; unbind can be called
 * only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CreateShareActivity$$ViewBinder<T extends CreateShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the error message raised when the view is missing or
    // cannot be cast.
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialog_msg, "field 'tvDialogMsg'");
    target.tvDialogMsg = finder.castView(view, R.id.tv_dialog_msg, "field 'tvDialogMsg'");
    view = finder.findRequiredView(source, R.id.rb_share_wechat, "field 'rbShareWechat' and method 'onViewClicked'");
    target.rbShareWechat = finder.castView(view, R.id.rb_share_wechat, "field 'rbShareWechat'");
    // Kept separately because releaseViews nulls target.rbShareWechat before it would be needed.
    unbinder.wechatView = view;
    // The debouncing listener suppresses rapid repeated taps so they do not each reach
    // onViewClicked.
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.rb_share_circle, "field 'rbShareCircle' and method 'onViewClicked'");
    target.rbShareCircle = finder.castView(view, R.id.rb_share_circle, "field 'rbShareCircle'");
    unbinder.circleView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.rb_share_qq, "field 'rbShareQq' and method 'onViewClicked'");
    target.rbShareQq = finder.castView(view, R.id.rb_share_qq, "field 'rbShareQq'");
    unbinder.qqView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.rb_share_weibo, "field 'rbShareWeibo' and method 'onViewClicked'");
    target.rbShareWeibo = finder.castView(view, R.id.rb_share_weibo, "field 'rbShareWeibo'");
    unbinder.weiboView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.rb_share_wxprogram, "field 'rbShareWxprogram' and method 'onViewClicked'");
    target.rbShareWxprogram = finder.castView(view, R.id.rb_share_wxprogram, "field 'rbShareWxprogram'");
    unbinder.wxprogramView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    // The container gets no listener, so it has no unbinder entry and is only nulled on unbind.
    view = finder.findRequiredView(source, R.id.rg_share, "field 'rgShare'");
    target.rgShare = finder.castView(view, R.id.rg_share, "field 'rgShare'");
    view = finder.findRequiredView(source, R.id.tv_share_delay, "field 'tvShareDelay' and method 'onViewClicked'");
    target.tvShareDelay = finder.castView(view, R.id.tv_share_delay, "field 'tvShareDelay'");
    unbinder.shareDelayView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_share_to, "field 'tvShareTo' and method 'onViewClicked'");
    target.tvShareTo = finder.castView(view, R.id.tv_share_to, "field 'tvShareTo'");
    unbinder.shareToView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return an unbinder with extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the views whose listeners must be removed. target doubles as the "still
   * bound" flag.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.CreateShareActivity> implements Unbinder {
    private T target;

    View wechatView;

    View circleView;

    View qqView;

    View weiboView;

    View wxprogramView;

    View shareDelayView;

    View shareToView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Removes every click listener, so the views no longer reach the activity through them. It
     * also nulls each bound field, the order mirroring bind.
     */
    protected void releaseViews(T target) {
      target.tvDialogTitle = null;
      target.tvDialogMsg = null;
      wechatView.setOnClickListener(null);
      target.rbShareWechat = null;
      circleView.setOnClickListener(null);
      target.rbShareCircle = null;
      qqView.setOnClickListener(null);
      target.rbShareQq = null;
      weiboView.setOnClickListener(null);
      target.rbShareWeibo = null;
      wxprogramView.setOnClickListener(null);
      target.rbShareWxprogram = null;
      target.rgShare = null;
      shareDelayView.setOnClickListener(null);
      target.tvShareDelay = null;
      shareToView.setOnClickListener(null);
      target.tvShareTo = null;
    }
  }
}
