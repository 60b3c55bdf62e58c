/*
 * Connects PushPunchClockActivity to its layout through ButterKnife. bind looks up each required
 * view in source by id and casts it into the matching activity field. For nine of those views it
 * also installs a debouncing click listener that forwards to onClick or onViewClicked. The views
 * that received listeners are kept in the returned InnerUnbinder, whose unbind later removes the
 * listeners and nulls every bound field. bind must run after the layout exists, and each unbinder
 * may be unbound only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Typed to T so the bindings also apply to subclasses of PushPunchClockActivity; source is passed
 * unchanged to every Finder lookup.
 */
public class PushPunchClockActivity$$ViewBinder<T extends PushPunchClockActivity> implements ViewBinder<T> {
  /**
   * Fields are bound one after another. The first id that is absent or has the wrong view type
   * ends binding with an exception from Finder, and every field bound before it stays assigned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each view given a listener can be recorded on it as soon
    // as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the error message raised when this id is missing; the
    // lookup itself uses the id.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept on the unbinder so unbindViews can remove this listener without going through the
    // activity field, which it nulls.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onClick'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    unbinder.statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.current, "field 'current'");
    target.current = finder.castView(view, R.id.current, "field 'current'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.rl_recording, "field 'rlRecording'");
    target.rlRecording = finder.castView(view, R.id.rl_recording, "field 'rlRecording'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_photo_list, "field 'rvPhotoList'");
    target.rvPhotoList = finder.castView(view, R.id.rv_photo_list, "field 'rvPhotoList'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.display_list, "field 'displayList'");
    target.displayList = finder.castView(view, R.id.display_list, "field 'displayList'");
    view = finder.findRequiredView(source, R.id.tv_display_status, "field 'tvDisplayStatus' and method 'onClick'");
    target.tvDisplayStatus = finder.castView(view, R.id.tv_display_status, "field 'tvDisplayStatus'");
    unbinder.displayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id and the two record views below forward to onViewClicked rather than onClick,
    // matching the id list on the activity's onViewClicked annotation.
    view = finder.findRequiredView(source, R.id.tv_display_close, "field 'tvDisplayClose' and method 'onViewClicked'");
    target.tvDisplayClose = finder.castView(view, R.id.tv_display_close, "field 'tvDisplayClose'");
    unbinder.displayCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_punch_add, "field 'rlPunchAdd'");
    target.rlPunchAdd = finder.castView(view, R.id.rl_punch_add, "field 'rlPunchAdd'");
    view = finder.findRequiredView(source, R.id.ll_display_list, "field 'llDisplayList'");
    target.llDisplayList = finder.castView(view, R.id.ll_display_list, "field 'llDisplayList'");
    view = finder.findRequiredView(source, R.id.tv_recording_current_time, "field 'tvRecordingCurrentTime'");
    target.tvRecordingCurrentTime = finder.castView(view, R.id.tv_recording_current_time, "field 'tvRecordingCurrentTime'");
    view = finder.findRequiredView(source, R.id.btn_record_done, "field 'btnRecordDone' and method 'onViewClicked'");
    target.btnRecordDone = finder.castView(view, R.id.btn_record_done, "field 'btnRecordDone'");
    unbinder.recordDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_record_close, "field 'ivRecordClose' and method 'onViewClicked'");
    target.ivRecordClose = finder.castView(view, R.id.iv_record_close, "field 'ivRecordClose'");
    unbinder.recordCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_audio_record, "field 'rlAudioRecord'");
    target.rlAudioRecord = finder.castView(view, R.id.rl_audio_record, "field 'rlAudioRecord'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.iv_record_status_out, "field 'ivRecordStatusOut'");
    target.ivRecordStatusOut = finder.castView(view, R.id.iv_record_status_out, "field 'ivRecordStatusOut'");
    view = finder.findRequiredView(source, R.id.btn_record_done_out, "field 'btnRecordDoneOut' and method 'onClick'");
    target.btnRecordDoneOut = finder.castView(view, R.id.btn_record_done_out, "field 'btnRecordDoneOut'");
    unbinder.recordDoneOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_loading_msg, "field 'tvLoadingMsg'");
    target.tvLoadingMsg = finder.castView(view, R.id.tv_loading_msg, "field 'tvLoadingMsg'");
    // The caller keeps this unbinder to undo every binding made above.
    return unbinder;
  }

  /**
   * Overridable factory: a subclass binder can return its own InnerUnbinder subtype that clears
   * extra bindings in unbindViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus one reference for each view that was given a click
   * listener. Bound fields that have no listener need no reference, because they are cleared
   * through the target.
   */
  protected static class InnerUnbinder<T extends PushPunchClockActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View statusView;

    View closeView;

    View commitView;

    View displayStatusView;

    View displayCloseView;

    View recordDoneView;

    View recordCloseView;

    View recordDoneOutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is set to null before its field is cleared. Every view reference used here is
     * assigned by bind, so unbindViews assumes bind finished without an exception.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvClass = null;
      target.rlTitle = null;
      target.tvContent = null;
      target.tvCount = null;
      statusView.setOnClickListener(null);
      target.ivStatus = null;
      target.current = null;
      target.progress = null;
      target.total = null;
      target.layoutBottom = null;
      target.rlRecording = null;
      closeView.setOnClickListener(null);
      target.ivClose = null;
      target.rvPhotoList = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
      target.displayList = null;
      displayStatusView.setOnClickListener(null);
      target.tvDisplayStatus = null;
      displayCloseView.setOnClickListener(null);
      target.tvDisplayClose = null;
      target.rlPunchAdd = null;
      target.llDisplayList = null;
      target.tvRecordingCurrentTime = null;
      recordDoneView.setOnClickListener(null);
      target.btnRecordDone = null;
      recordCloseView.setOnClickListener(null);
      target.ivRecordClose = null;
      target.rlAudioRecord = null;
      target.llDialogLoading = null;
      target.ivRecordStatusOut = null;
      recordDoneOutView.setOnClickListener(null);
      target.btnRecordDoneOut = null;
      target.tvLoadingMsg = null;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can release the
      // activity only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
