/*
 * Looks up the twelve views of the home banner holder in a layout, stores them in the holder's
 * fields, and returns an unbinder that can later clear those fields. bind does every lookup and
 * cast in one pass after creating the InnerUnbinder, which keeps the holder reference until unbind
 * releases each field and drops the reference; unbind can succeed only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class HomeLiveListAdapter$LiveBannerViewHoler$$ViewBinder<T extends HomeLiveListAdapter.LiveBannerViewHoler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and holds the target; if a required view is missing,
    // ButterKnife's lookup throws and this unbinder is never returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each view is found by id, then cast to the declared type of its field; the quoted field name
    // only labels the error when the id is absent or the type does not match.
    view = finder.findRequiredView(source, R.id.sdv_avatar0, "field 'sdvAvatar0'");
    target.sdvAvatar0 = finder.castView(view, R.id.sdv_avatar0, "field 'sdvAvatar0'");
    view = finder.findRequiredView(source, R.id.sdv_avatar1, "field 'sdvAvatar1'");
    target.sdvAvatar1 = finder.castView(view, R.id.sdv_avatar1, "field 'sdvAvatar1'");
    view = finder.findRequiredView(source, R.id.sdv_avatar2, "field 'sdvAvatar2'");
    target.sdvAvatar2 = finder.castView(view, R.id.sdv_avatar2, "field 'sdvAvatar2'");
    view = finder.findRequiredView(source, R.id.sdv_avatar3, "field 'sdvAvatar3'");
    target.sdvAvatar3 = finder.castView(view, R.id.sdv_avatar3, "field 'sdvAvatar3'");
    view = finder.findRequiredView(source, R.id.fl_avatar_layout, "field 'flAvatarLayout'");
    target.flAvatarLayout = finder.castView(view, R.id.fl_avatar_layout, "field 'flAvatarLayout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_avatar_layout, "field 'rlAvatarLayout'");
    target.rlAvatarLayout = finder.castView(view, R.id.rl_avatar_layout, "field 'rlAvatarLayout'");
    view = finder.findRequiredView(source, R.id.rl_avatar_all, "field 'rlAvatarAll'");
    target.rlAvatarAll = finder.castView(view, R.id.rl_avatar_all, "field 'rlAvatarAll'");
    view = finder.findRequiredView(source, R.id.rl_frame_avater0, "field 'rlFrameAvater0'");
    target.rlFrameAvater0 = finder.castView(view, R.id.rl_frame_avater0, "field 'rlFrameAvater0'");
    view = finder.findRequiredView(source, R.id.rl_frame_avater1, "field 'rlFrameAvater1'");
    target.rlFrameAvater1 = finder.castView(view, R.id.rl_frame_avater1, "field 'rlFrameAvater1'");
    view = finder.findRequiredView(source, R.id.rl_frame_avater2, "field 'rlFrameAvater2'");
    target.rlFrameAvater2 = finder.castView(view, R.id.rl_frame_avater2, "field 'rlFrameAvater2'");
    view = finder.findRequiredView(source, R.id.rl_frame_avater3, "field 'rlFrameAvater3'");
    target.rlFrameAvater3 = finder.castView(view, R.id.rl_frame_avater3, "field 'rlFrameAvater3'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder type; by default it just
   * wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeLiveListAdapter.LiveBannerViewHoler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null exactly the fields that bind assigns, so adding a bound view means adding it in
     * both places.
     */
    protected void releaseViews(T target) {
      target.sdvAvatar0 = null;
      target.sdvAvatar1 = null;
      target.sdvAvatar2 = null;
      target.sdvAvatar3 = null;
      target.flAvatarLayout = null;
      target.tvName = null;
      target.rlAvatarLayout = null;
      target.rlAvatarAll = null;
      target.rlFrameAvater0 = null;
      target.rlFrameAvater1 = null;
      target.rlFrameAvater2 = null;
      target.rlFrameAvater3 = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
