/*
 * Binds the avatar image and its frame from an inflated row into a
 * HotChildLiveAdapter.ChildHotLiveViewHolser, and returns an Unbinder that later nulls both
 * fields. Each view is found by id and cast to its field type.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HotChildLiveAdapter$ChildHotLiveViewHolser$$ViewBinder<T extends HotChildLiveAdapter.ChildHotLiveViewHolser> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder innerUnbinder = createUnbinder(target);
    View view;
    // Both views are required, so a layout without either id fails here, with the field name in
    // the message.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.rl_frame_avater, "field 'rlFrameAvater'");
    target.rlFrameAvater = finder.castView(view, R.id.rl_frame_avater, "field 'rlFrameAvater'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HotChildLiveAdapter.ChildHotLiveViewHolser> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.sdvAvatar = null;
      target.rlFrameAvater = null;
    }

    @Override
    public final void unbind() {
      // Clearing target after release makes a second unbind throw instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
