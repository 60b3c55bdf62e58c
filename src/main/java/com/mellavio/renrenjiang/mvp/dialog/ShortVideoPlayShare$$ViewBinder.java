/*
 * Wires the three clickable views of a ShortVideoPlayShare to its fields and its onViewClicked
 * handler, and undoes that wiring later. bind finds each required view, casts it into the target
 * field, keeps it in an InnerUnbinder and attaches a debouncing listener. The returned unbinder
 * clears the fields and listeners once when unbind is called.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Any subclass of ShortVideoPlayShare can be bound, because the target fields are written directly
 * from this package.
 */
public class ShortVideoPlayShare$$ViewBinder<T extends ShortVideoPlayShare> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ShortVideoPlayShare$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);

    View view;
    // The description text names both the field and the method so a missing view can be reported
    // clearly.
    view = (View) finder.findRequiredView(source, R.id.ll_pengyouquan_share, "field 'llPengyouquanShare' and method 'onViewClicked'");
    target.llPengyouquanShare = (LinearLayout) finder.castView(view, R.id.ll_pengyouquan_share, "field 'llPengyouquanShare'");
    // Keeping the view here lets releaseViews remove its listener after the field has been
    // cleared.
    viewBinder.friendCircleView = view;
    // The debounced listener drops a repeated tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_wx_share, "field 'llWxShare' and method 'onViewClicked'");
    target.llWxShare = (LinearLayout) finder.castView(view, R.id.ll_wx_share, "field 'llWxShare'");
    viewBinder.wxShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_short_video_play_share, "field 'rlShortVideoPlayShare' and method 'onViewClicked'");
    target.rlShortVideoPlayShare = (RelativeLayout) finder.castView(view, R.id.rl_short_video_play_share, "field 'rlShortVideoPlayShare'");
    viewBinder.playShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinder;
  }

  protected ShortVideoPlayShare$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShortVideoPlayShare$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShortVideoPlayShare> implements Unbinder {
    private T target;

    View friendCircleView;

    View wxShareView;

    View playShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears each listener through the stored view before nulling the matching field, so no tap
     * can reach onViewClicked after teardown.
     */
    protected void releaseViews(T target) {
      friendCircleView.setOnClickListener(null);
      target.llPengyouquanShare = null;
      wxShareView.setOnClickListener(null);
      target.llWxShare = null;
      playShareView.setOnClickListener(null);
      target.rlShortVideoPlayShare = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
