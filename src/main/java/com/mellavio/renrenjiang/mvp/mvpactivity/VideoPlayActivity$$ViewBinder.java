/*
 * Binds the player screen's texture view, time labels, seek bar, bottom bar, play button and close
 * icon to the activity's fields. Only the play button gets a click listener, and it calls the
 * activity's onClick with no arguments. The returned unbinder keeps the play view so it can remove
 * that listener, then nulls every bound field. A second unbind throws.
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

import com.ksyun.media.player.KSYTextureView;
import com.mellavio.renrenjiang.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.ksy_textureview, "field 'ksyTextureview'");
    target.ksyTextureview = (KSYTextureView) finder.castView(view, R.id.ksy_textureview, "field 'ksyTextureview'");
    view = (View) finder.findRequiredView(source, R.id.current, "field 'current'");
    target.current = (TextView) finder.castView(view, R.id.current, "field 'current'");
    view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = (SeekBar) finder.castView(view, R.id.progress, "field 'progress'");
    view = (View) finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = (TextView) finder.castView(view, R.id.total, "field 'total'");
    view = (View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = (LinearLayout) finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = (View) finder.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = (ImageView) finder.castView(view, R.id.start, "field 'start'");
    // Stored so unbindViews can clear the listener without looking the view up again.
    unbinder.startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no view argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
    // The close icon gets no listener here; the activity sets its own click listener in onCreate.
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoPlayActivity> implements Unbinder {
    private T target;

    View startView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears fields in the same order bind set them, and relies on startView having been stored by
     * bind.
     */
    protected  void unbindViews(T target) {
      target.ksyTextureview = null;
      target.current = null;
      target.progress = null;
      target.total = null;
      target.layoutBottom = null;
      startView.setOnClickListener(null);
      target.start = null;
      target.ivClose = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled at the end of the first call, so any later call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
