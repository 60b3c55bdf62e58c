/*
 * Connects MediaPlayerFragment's thirteen view fields to the views in a layout through
 * ButterKnife, and returns an Unbinder that sets them back to null. bind looks up and casts each
 * view in turn. The unbinder keeps the fragment until unbind clears its fields, which can happen
 * only once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MediaPlayerFragment$$ViewBinder<T extends MediaPlayerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cl_play_container, "field 'clPlayContainer'");
    target.clPlayContainer = finder.castView(view, R.id.cl_play_container, "field 'clPlayContainer'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_creator_name, "field 'tvCreatorName'");
    target.tvCreatorName = finder.castView(view, R.id.tv_creator_name, "field 'tvCreatorName'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.play_button, "field 'playButton'");
    target.playButton = finder.castView(view, R.id.play_button, "field 'playButton'");
    view = finder.findRequiredView(source, R.id.pause_button, "field 'pauseButton'");
    target.pauseButton = finder.castView(view, R.id.pause_button, "field 'pauseButton'");
    view = finder.findRequiredView(source, R.id.rewind_button, "field 'rewindButton'");
    target.rewindButton = finder.castView(view, R.id.rewind_button, "field 'rewindButton'");
    view = finder.findRequiredView(source, R.id.fast_forward_button, "field 'fastForwardButton'");
    target.fastForwardButton = finder.castView(view, R.id.fast_forward_button, "field 'fastForwardButton'");
    view = finder.findRequiredView(source, R.id.stream_seek_bar, "field 'streamSeekBar'");
    target.streamSeekBar = finder.castView(view, R.id.stream_seek_bar, "field 'streamSeekBar'");
    view = finder.findRequiredView(source, R.id.stream_position, "field 'streamPosition'");
    target.streamPosition = finder.castView(view, R.id.stream_position, "field 'streamPosition'");
    view = finder.findRequiredView(source, R.id.stream_duration, "field 'streamDuration'");
    target.streamDuration = finder.castView(view, R.id.stream_duration, "field 'streamDuration'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.tv_loading_msg, "field 'tvLoadingMsg'");
    target.tvLoadingMsg = finder.castView(view, R.id.tv_loading_msg, "field 'tvLoadingMsg'");
    return unbinder;
  }

  /**
   * This is a separate protected hook, so a subclass binder can return its own unbinder, for
   * example one that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound fragment until unbind runs; a null target means the bindings have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends MediaPlayerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Sets to null exactly the fields that bind assigned, which drops the fragment's references to
     * those views.
     */
    protected void clearFields(T target) {
      target.clPlayContainer = null;
      target.tvName = null;
      target.tvCreatorName = null;
      target.ivBackground = null;
      target.playButton = null;
      target.pauseButton = null;
      target.rewindButton = null;
      target.fastForwardButton = null;
      target.streamSeekBar = null;
      target.streamPosition = null;
      target.streamDuration = null;
      target.llDialogLoading = null;
      target.tvLoadingMsg = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
