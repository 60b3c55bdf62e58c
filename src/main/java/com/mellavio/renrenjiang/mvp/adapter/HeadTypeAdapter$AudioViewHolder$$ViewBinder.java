/*
 * Connects the nine view fields of an audio row holder to the views with matching ids in the
 * inflated row, and returns an object that clears those fields again. bind creates the unbinder,
 * then finds each required view by id and casts it to the field's declared widget type. The
 * unbinder keeps the holder until unbind nulls the same fields and drops its own reference, so
 * unbind works once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HeadTypeAdapter$AudioViewHolder$$ViewBinder<T extends HeadTypeAdapter.AudioViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it only reaches the caller if every lookup
    // below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The "field '...'" text names the holder field in the error ButterKnife raises when the id is
    // absent from the row or the view is not of the cast type.
    target.ivShortVideoPunchAudioPlay = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_short_video_punch_audio_play, "field 'ivShortVideoPunchAudioPlay'"), R.id.iv_short_video_punch_audio_play, "field 'ivShortVideoPunchAudioPlay'");
    target.ivShortVideoPunchAudioPlayStatus = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_short_video_punch_audio_play_status, "field 'ivShortVideoPunchAudioPlayStatus'"), R.id.iv_short_video_punch_audio_play_status, "field 'ivShortVideoPunchAudioPlayStatus'");
    target.rvStatus = (android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rv_status, "field 'rvStatus'"), R.id.rv_status, "field 'rvStatus'");
    target.current = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.current, "field 'current'"), R.id.current, "field 'current'");
    target.progress = (android.widget.SeekBar) finder.castView(finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.total = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'");
    target.layoutBottom = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'");
    target.rlRecording = (android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_recording, "field 'rlRecording'"), R.id.rl_recording, "field 'rlRecording'");
    target.tvName = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  /**
   * Protected factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HeadTypeAdapter.AudioViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same nine fields that bind assigns, so the holder stops referring to the row's
     * views after unbinding.
     */
    protected void clearFields(T target) {
      target.ivShortVideoPunchAudioPlay = null;
      target.ivShortVideoPunchAudioPlayStatus = null;
      target.rvStatus = null;
      target.current = null;
      target.progress = null;
      target.total = null;
      target.layoutBottom = null;
      target.rlRecording = null;
      target.tvName = null;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference marks this unbinder as spent and releases the holder.
      target = null;
    }
  }
}
