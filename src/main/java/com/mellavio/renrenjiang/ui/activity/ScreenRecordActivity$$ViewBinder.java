/*
 * Binds ScreenRecordActivity's views to its fields and sends clicks on four of them to the
 * activity's single onClick handler. bind looks up each required view in source and casts it into
 * the matching target field. For each clickable view it also stores the view in the unbinder and
 * installs a debouncing listener. It returns the InnerUnbinder, which later clears those same
 * fields and listeners, so bind must run before unbind.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ScreenRecordActivity$$ViewBinder<T extends com.mellavio.renrenjiang.ui.activity.ScreenRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the layout lacks this id, so
    // a missing view fails at bind time rather than at first use.
    target.etRecordTitle = finder.castView(finder.findRequiredView(source, R.id.et_record_title, "field 'etRecordTitle'"), R.id.et_record_title, "field 'etRecordTitle'");
    view = finder.findRequiredView(source, R.id.iv_record_mode_video, "field 'ivRecordModeVideo' and method 'onClick'");
    target.ivRecordModeVideo = finder.castView(view, R.id.iv_record_mode_video, "field 'ivRecordModeVideo'");
    // The unbinder keeps its own reference so it can still detach the listener after the target
    // field has been nulled.
    unbinder.videoModeView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's reset has
    // run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_record_mode_ppt, "field 'ivRecordModePpt' and method 'onClick'");
    target.ivRecordModePpt = finder.castView(view, R.id.iv_record_mode_ppt, "field 'ivRecordModePpt'");
    unbinder.pptModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout-only views get a field but no listener, and the unbinder does not keep them.
    target.llRecordModeScreenRecord = finder.castView(finder.findRequiredView(source, R.id.ll_record_mode_screen_record, "field 'llRecordModeScreenRecord'"), R.id.ll_record_mode_screen_record, "field 'llRecordModeScreenRecord'");
    target.llRecordMode = finder.castView(finder.findRequiredView(source, R.id.ll_record_mode, "field 'llRecordMode'"), R.id.ll_record_mode, "field 'llRecordMode'");
    view = finder.findRequiredView(source, R.id.tv_record_start_prepare, "field 'tvRecordStartPrepare' and method 'onClick'");
    target.tvRecordStartPrepare = finder.castView(view, R.id.tv_record_start_prepare, "field 'tvRecordStartPrepare'");
    unbinder.startPrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cancel_record_activity, "field 'ivCancelRecordActivity' and method 'onClick'");
    target.ivCancelRecordActivity = finder.castView(view, R.id.iv_cancel_record_activity, "field 'ivCancelRecordActivity'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass binder return an unbinder subclass that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.activity.ScreenRecordActivity> implements Unbinder {
    View videoModeView;

    View pptModeView;

    View startPrepareView;

    View cancelView;

    /**
     * A non-null target means the bindings are live, and null marks them cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This mirrors bind: each clickable view loses its listener, then every bound field is set
     * back to null.
     */
    protected void unbind(T target) {
      target.etRecordTitle = null;
      videoModeView.setOnClickListener(null);
      target.ivRecordModeVideo = null;
      pptModeView.setOnClickListener(null);
      target.ivRecordModePpt = null;
      target.llRecordModeScreenRecord = null;
      target.llRecordMode = null;
      startPrepareView.setOnClickListener(null);
      target.tvRecordStartPrepare = null;
      cancelView.setOnClickListener(null);
      target.ivCancelRecordActivity = null;
    }
  }
}
