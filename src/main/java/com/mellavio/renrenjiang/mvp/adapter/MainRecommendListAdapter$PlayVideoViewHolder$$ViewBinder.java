/*
 * Binds the two views a PlayVideoViewHolder needs, the audio switch icon and the texture-view
 * player, by finding each by id in the source view and casting it into the holder's fields. The
 * returned unbinder later sets both fields back to null.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.player.NewVideoPlayer;

public class MainRecommendListAdapter$PlayVideoViewHolder$$ViewBinder<T extends MainRecommendListAdapter.PlayVideoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookups raise an error that names the field when the id is absent, so after bind
    // both fields are set.
    view = finder.findRequiredView(source, R.id.iv_audio_switch, "field 'ivAudioSwitch'");
    target.ivAudioSwitch = finder.castView(view, R.id.iv_audio_switch, "field 'ivAudioSwitch'");
    view = finder.findRequiredView(source, R.id.ksy_textureview, "field 'ksyTextureView'");
    target.ksyTextureView = finder.castView(view, R.id.ksy_textureview, "field 'ksyTextureView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainRecommendListAdapter.PlayVideoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once. The target reference doubles as the "still bound" flag, so a
      // second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the holder alive.
      target = null;
    }

    protected void clearFields(T target) {
      target.ivAudioSwitch = null;
      target.ksyTextureView = null;
    }
  }
}
