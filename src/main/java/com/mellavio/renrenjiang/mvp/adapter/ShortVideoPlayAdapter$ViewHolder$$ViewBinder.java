/*
 * Connects the views of one short-video list item to the fields of
 * ShortVideoPlayAdapter.ViewHolder and hands back an object that can later undo that. bind looks
 * up each resource id in the given source, casts the view to the field's declared type and stores
 * it. InnerUnbinder holds the same holder until unbind, which nulls every field that bind set and
 * then drops its own reference. Each lookup goes through findRequiredView, so every id must exist
 * in the inflated item layout. createUnbinder is the single place where the unbinder instance is
 * made, so a subclass can supply its own.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import com.mellavio.renrenjiang.R;

/**
 * T is bounded by the adapter's ViewHolder, so every field assigned below must exist on that
 * holder with a matching view type.
 */
public class ShortVideoPlayAdapter$ViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.adapter.ShortVideoPlayAdapter.ViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * Creates the unbinder before any lookup, so the returned object covers exactly the holder
   * passed in; if a required lookup fails, no unbinder is returned.
   */
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each view is written to its field before the next
    // lookup replaces it.
    View view;
    // The quoted description names the target field, so a failed lookup or cast can report which
    // field could not be bound.
    view = finder.findRequiredView(source, R.id.ksy_textureview, "field 'ksyTextureview'");
    target.ksyTextureview = finder.castView(view, R.id.ksy_textureview, "field 'ksyTextureview'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.img_thumb, "field 'imgThumb'");
    target.imgThumb = finder.castView(view, R.id.img_thumb, "field 'imgThumb'");
    view = finder.findRequiredView(source, R.id.pb_play, "field 'pbPlay'");
    target.pbPlay = finder.castView(view, R.id.pb_play, "field 'pbPlay'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.fellow_status, "field 'fellowStatus'");
    target.fellowStatus = finder.castView(view, R.id.fellow_status, "field 'fellowStatus'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_shape_wx, "field 'tvShapeWx'");
    target.tvShapeWx = finder.castView(view, R.id.tv_shape_wx, "field 'tvShapeWx'");
    view = finder.findRequiredView(source, R.id.ll_short_video, "field 'llShortVideo'");
    target.llShortVideo = finder.castView(view, R.id.ll_short_video, "field 'llShortVideo'");
    view = finder.findRequiredView(source, R.id.iv_friend, "field 'ivFriend'");
    target.ivFriend = finder.castView(view, R.id.iv_friend, "field 'ivFriend'");
    view = finder.findRequiredView(source, R.id.tv_shape_friend, "field 'tvShapeFriend'");
    target.tvShapeFriend = finder.castView(view, R.id.tv_shape_friend, "field 'tvShapeFriend'");
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'tvReplay'");
    target.tvReplay = finder.castView(view, R.id.tv_replay, "field 'tvReplay'");
    view = finder.findRequiredView(source, R.id.tv_up_sliding, "field 'tvUpSliding'");
    target.tvUpSliding = finder.castView(view, R.id.tv_up_sliding, "field 'tvUpSliding'");
    view = finder.findRequiredView(source, R.id.rl_replay, "field 'rlReplay'");
    target.rlReplay = finder.castView(view, R.id.rl_replay, "field 'rlReplay'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.sd_comment, "field 'sdComment'");
    target.sdComment = finder.castView(view, R.id.sd_comment, "field 'sdComment'");
    view = finder.findRequiredView(source, R.id.sd_wx, "field 'sdWx'");
    target.sdWx = finder.castView(view, R.id.sd_wx, "field 'sdWx'");
    // bottomView is declared as a plain View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = view;
    view = finder.findRequiredView(source, R.id.et_short_input_comment, "field 'etShortInputComment'");
    target.etShortInputComment = finder.castView(view, R.id.et_short_input_comment, "field 'etShortInputComment'");
    view = finder.findRequiredView(source, R.id.ll_column, "field 'llColumn'");
    target.llColumn = finder.castView(view, R.id.ll_column, "field 'llColumn'");
    view = finder.findRequiredView(source, R.id.iv_replay_back, "field 'ivReplayBack'");
    target.ivReplayBack = finder.castView(view, R.id.iv_replay_back, "field 'ivReplayBack'");
    view = finder.findRequiredView(source, R.id.iv_fellow, "field 'ivFellow'");
    target.ivFellow = finder.castView(view, R.id.iv_fellow, "field 'ivFellow'");
    view = finder.findRequiredView(source, R.id.punch_clock, "field 'punchClock'");
    target.punchClock = finder.castView(view, R.id.punch_clock, "field 'punchClock'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    return unbinder;
  }

  /**
   * Overridable factory; bind relies on it returning an unbinder that holds the same target it is
   * binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the reference to the bound holder; a null target marks bindings that have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.adapter.ShortVideoPlayAdapter.ViewHolder> implements butterknife.Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropped only after clearFields runs, so the guard above trips on every later call.
      this.target = null;
    }

    /**
     * Must null the same set of fields that bind assigns; any field that bind sets but this leaves
     * out keeps its view reference after unbind.
     */
    protected void clearFields(T target) {
      target.ksyTextureview = null;
      target.ivPlay = null;
      target.imgThumb = null;
      target.pbPlay = null;
      target.avatar = null;
      target.fellowStatus = null;
      target.tvLike = null;
      target.tvComment = null;
      target.tvShapeWx = null;
      target.llShortVideo = null;
      target.ivFriend = null;
      target.tvShapeFriend = null;
      target.tvReplay = null;
      target.tvUpSliding = null;
      target.rlReplay = null;
      target.tvTitle = null;
      target.tvAuthor = null;
      target.tvDescribe = null;
      target.ivLike = null;
      target.sdComment = null;
      target.sdWx = null;
      target.bottomView = null;
      target.etShortInputComment = null;
      target.llColumn = null;
      target.ivReplayBack = null;
      target.ivFellow = null;
      target.punchClock = null;
      target.ivCollection = null;
    }
  }
}
