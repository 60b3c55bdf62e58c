/*
 * Binds TxVideoPlayActivity's view fields to views found in source and wires the start button's
 * click to target.onClick through a debouncing listener. The returned unbinder later sets those
 * fields to null and removes that click listener. The views must exist in source when bind runs,
 * and unbind can be called only once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TxVideoPlayActivity$$ViewBinder<T extends TxVideoPlayActivity>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    TxVideoPlayActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent and castView throws if the view has another
    // type; the quoted text names the field in those error messages.
    target.txWatchVideoView = (TXCloudVideoView) finder.castView((View) finder.findRequiredView(source, R.id.tx_watch_video_view, "field 'txWatchVideoView'"), R.id.tx_watch_video_view, "field 'txWatchVideoView'");
    target.current = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.current, "field 'current'"), R.id.current, "field 'current'");
    target.progress = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'");
    target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = (ImageView) finder.castView(view, R.id.start, "field 'start'");
    // The clicked view is kept on the unbinder so releaseViews can take its listener off later.
    unbinder.clickView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so rapid taps
    // on start toggle playback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TxVideoPlayActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after release, so a second unbind throws instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.txWatchVideoView = null;
      target.current = null;
      target.progress = null;
      target.total = null;
      target.llDialogLoading = null;
      // The listener is removed before start is nulled so the view no longer calls back into the
      // activity.
      clickView.setOnClickListener(null);
      target.start = null;
      target.ivClose = null;
    }
  }
}
