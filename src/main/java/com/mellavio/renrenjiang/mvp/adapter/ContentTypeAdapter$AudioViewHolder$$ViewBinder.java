/*
 * Connects an audio row holder to its layout: bind looks up six views by resource id in the
 * source, casts each to its field's widget type and stores it on the holder, then returns an
 * unbinder that later sets those same six fields back to null. bind must run before the holder's
 * views are read, and the returned unbinder can be used only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ContentTypeAdapter$AudioViewHolder$$ViewBinder<T extends ContentTypeAdapter.AudioViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source and castView fails when the view is
    // not the expected widget; the quoted field name is the label used in those errors.
    target.ivStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'"), R.id.iv_status, "field 'ivStatus'");
    target.current = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.current, "field 'current'"), R.id.current, "field 'current'");
    target.progress = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'");
    target.layoutBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'");
    target.rlRecording = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_recording, "field 'rlRecording'"), R.id.rl_recording, "field 'rlRecording'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContentTypeAdapter.AudioViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.ivStatus = null;
      target.current = null;
      target.progress = null;
      target.total = null;
      target.layoutBottom = null;
      target.rlRecording = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
