/*
 * Binds the views of the punch-clock screen to the activity's fields and sends clicks on six of
 * them to the activity's single onClick. bind looks up each view by id in the source and casts it
 * into the matching target field. For each clickable view it also records the view on the returned
 * InnerUnbinder and attaches a debouncing click listener. The InnerUnbinder holds the target until
 * unbind, which nulls every bound field and detaches the six listeners; calling unbind a second
 * time throws. bind must run before the activity reads any bound field.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Bound type is limited to the activity or its subclasses, so every field assigned below is known
 * to exist on target.
 */
public class PunchClockDisplayActivity$$ViewBinder<T extends PunchClockDisplayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it right after its
    // listener is attached; createUnbinder is the hook a subclass can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description, naming the field, when the id is absent from
    // the source, so a layout lacking any of these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.bar_layout, "field 'barLayout'");
    target.barLayout = finder.castView(view, R.id.bar_layout, "field 'barLayout'");
    view = finder.findRequiredView(source, R.id.ksy_textureview, "field 'ksyTextureview'");
    target.ksyTextureview = finder.castView(view, R.id.ksy_textureview, "field 'ksyTextureview'");
    view = finder.findRequiredView(source, R.id.sdv_photo, "field 'sdvPhoto'");
    target.sdvPhoto = finder.castView(view, R.id.sdv_photo, "field 'sdvPhoto'");
    // Description names the click method too, so a missing view reports both bindings that depend
    // on it.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    // Kept on the unbinder because target.ivPlay is nulled on unbind, yet the listener still has
    // to be removed from this same view.
    unbinder.playView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // run again after the first, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six clickable views calls the same onClick, which tells them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = finder.castView(view, R.id.bottom_view, "field 'bottomView'");
    view = finder.findRequiredView(source, R.id.iv_pyq, "field 'ivPyq'");
    target.ivPyq = finder.castView(view, R.id.iv_pyq, "field 'ivPyq'");
    view = finder.findRequiredView(source, R.id.tv_shape_pyq, "field 'tvShapePyq'");
    target.tvShapePyq = finder.castView(view, R.id.tv_shape_pyq, "field 'tvShapePyq'");
    view = finder.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'onClick'");
    target.llPyq = finder.castView(view, R.id.ll_pyq, "field 'llPyq'");
    unbinder.pyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);

      }
    });
    view = finder.findRequiredView(source, R.id.iv_friend, "field 'ivFriend'");
    target.ivFriend = finder.castView(view, R.id.iv_friend, "field 'ivFriend'");
    view = finder.findRequiredView(source, R.id.tv_shape_friend, "field 'tvShapeFriend'");
    target.tvShapeFriend = finder.castView(view, R.id.tv_shape_friend, "field 'tvShapeFriend'");
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = finder.castView(view, R.id.ll_wx, "field 'llWx'");
    unbinder.wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_play, "field 'rePlay' and method 'onClick'");
    target.rePlay = finder.castView(view, R.id.re_play, "field 'rePlay'");
    unbinder.replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shard_layout, "field 'llShardLayout'");
    target.llShardLayout = finder.castView(view, R.id.ll_shard_layout, "field 'llShardLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.rv_punch_clock_list, "field 'rvPunchClockList'");
    target.rvPunchClockList = finder.castView(view, R.id.rv_punch_clock_list, "field 'rvPunchClockList'");
    view = finder.findRequiredView(source, R.id.et_short_input_comment, "field 'etShortInputComment'");
    target.etShortInputComment = finder.castView(view, R.id.et_short_input_comment, "field 'etShortInputComment'");
    view = finder.findRequiredView(source, R.id.btn_clock, "field 'btnClock' and method 'onClick'");
    target.btnClock = finder.castView(view, R.id.btn_clock, "field 'btnClock'");
    unbinder.clockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.changelayout, "field 'changelayout'");
    target.changelayout = finder.castView(view, R.id.changelayout, "field 'changelayout'");
    view = finder.findRequiredView(source, R.id.scl, "field 'scl'");
    target.scl = finder.castView(view, R.id.scl, "field 'scl'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return an unbinder that also clears its own fields;
   * by default it wraps only this target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views that got click listeners; a null target marks the bindings
   * as already cleared.
   */
  protected static class InnerUnbinder<T extends PunchClockDisplayActivity> implements Unbinder {
    private T target;

    /**
     * Package-visible so bind can fill them in after construction; each is assigned once, during
     * bind.
     */
    View playView;
    View pyqView;
    View wxView;
    View replayView;
    View backView;
    View clockView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice is treated as a usage error and throws instead of touching views
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared after unbindViews so the unbinder stops referencing the activity and a later call
      // hits the check above.
      target = null;
    }

    /**
     * Protected so a subclass unbinder can extend it; it nulls each bound field on the target and
     * removes the listener from each clickable view.
     */
    protected void unbindViews(T target) {
      target.toolbar = null;
      target.collapsingToolbarLayout = null;
      target.barLayout = null;
      target.ksyTextureview = null;
      target.sdvPhoto = null;

      // Listeners are removed through the views stored at bind time, since the target fields are
      // being nulled in this same pass.
      playView.setOnClickListener(null);
      target.ivPlay = null;

      target.bottomView = null;
      target.ivPyq = null;
      target.tvShapePyq = null;

      pyqView.setOnClickListener(null);
      target.llPyq = null;
      target.ivFriend = null;
      target.tvShapeFriend = null;

      wxView.setOnClickListener(null);
      target.llWx = null;

      replayView.setOnClickListener(null);
      target.rePlay = null;

      target.llShardLayout = null;

      backView.setOnClickListener(null);
      target.ivBack = null;
      target.rlVideo = null;
      target.rvPunchClockList = null;
      target.etShortInputComment = null;

      clockView.setOnClickListener(null);
      target.btnClock = null;

      target.changelayout = null;
      target.scl = null;
    }
  }
}
