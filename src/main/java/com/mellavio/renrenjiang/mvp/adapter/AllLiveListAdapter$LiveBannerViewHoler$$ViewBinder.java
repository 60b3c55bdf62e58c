/*
 * Connects the banner row's view holder to its views. bind looks up each view by resource id
 * inside the source, casts it to the field's type and stores it on the holder, then returns an
 * unbinder that keeps a reference to the holder. Calling unbind on that unbinder nulls the same
 * ten fields. It works once, and a second call throws.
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

public class AllLiveListAdapter$LiveBannerViewHoler$$ViewBinder<T extends AllLiveListAdapter.LiveBannerViewHoler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is obtained through the overridable createUnbinder before any lookup, and bind
    // returns whatever that method yields.
    AllLiveListAdapter$LiveBannerViewHoler$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required: if the id is absent from the source, ButterKnife fails with
    // an error that quotes this field description, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.sdv_avatar1, "field 'sdvAvatar1'");
    target.sdvAvatar1 = finder.castView(view, R.id.sdv_avatar1, "field 'sdvAvatar1'");
    view = finder.findRequiredView(source, R.id.rl_frame_avater1, "field 'rlFrameAvater1'");
    target.rlFrameAvater1 = finder.castView(view, R.id.rl_frame_avater1, "field 'rlFrameAvater1'");
    view = finder.findRequiredView(source, R.id.sdv_avatar2, "field 'sdvAvatar2'");
    target.sdvAvatar2 = finder.castView(view, R.id.sdv_avatar2, "field 'sdvAvatar2'");
    view = finder.findRequiredView(source, R.id.rl_frame_avater2, "field 'rlFrameAvater2'");
    target.rlFrameAvater2 = finder.castView(view, R.id.rl_frame_avater2, "field 'rlFrameAvater2'");
    view = finder.findRequiredView(source, R.id.sdv_avatar3, "field 'sdvAvatar3'");
    target.sdvAvatar3 = finder.castView(view, R.id.sdv_avatar3, "field 'sdvAvatar3'");
    view = finder.findRequiredView(source, R.id.rl_frame_avater3, "field 'rlFrameAvater3'");
    target.rlFrameAvater3 = finder.castView(view, R.id.rl_frame_avater3, "field 'rlFrameAvater3'");
    view = finder.findRequiredView(source, R.id.rl_avatar_all, "field 'rlAvatarAll'");
    target.rlAvatarAll = finder.castView(view, R.id.rl_avatar_all, "field 'rlAvatarAll'");
    view = finder.findRequiredView(source, R.id.rl_avatar_layout, "field 'rlAvatarLayout'");
    target.rlAvatarLayout = finder.castView(view, R.id.rl_avatar_layout, "field 'rlAvatarLayout'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return an unbinder whose clearFields also handles its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllLiveListAdapter.LiveBannerViewHoler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran. The target is nulled after clearing, so a repeat
      // call lands here instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, which drops the holder's references to those views.
     */
    protected void clearFields(T target) {
      target.sdvAvatar1 = null;
      target.rlFrameAvater1 = null;
      target.sdvAvatar2 = null;
      target.rlFrameAvater2 = null;
      target.sdvAvatar3 = null;
      target.rlFrameAvater3 = null;
      target.rlAvatarAll = null;
      target.rlAvatarLayout = null;
      target.ivStatus = null;
      target.tvName = null;
    }
  }
}
