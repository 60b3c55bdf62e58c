/*
 * Connects the list row's view holder to its five views. bind finds each view by id in the source,
 * casts it and assigns it to the matching holder field, then returns an unbinder holding the
 * holder. A single unbind later nulls those fields, and any further call throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class AllLiveListAdapter$LiveListViewHolder$$ViewBinder<T extends AllLiveListAdapter.LiveListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first through the protected factory, so a subclass can substitute its own unbinder.
    AllLiveListAdapter$LiveListViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup: a missing id aborts binding with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.rl_frame_avater, "field 'rlFrameAvater'");
    target.rlFrameAvater = finder.castView(view, R.id.rl_frame_avater, "field 'rlFrameAvater'");
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllLiveListAdapter.LiveListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after each clear, so this check makes unbind a one-time call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind, one null per bound field.
     */
    protected void clearFields(T target) {
      target.sdvAvatar = null;
      target.rlFrameAvater = null;
      target.rlAvatar = null;
      target.ivStatus = null;
      target.tvName = null;
    }
  }
}
