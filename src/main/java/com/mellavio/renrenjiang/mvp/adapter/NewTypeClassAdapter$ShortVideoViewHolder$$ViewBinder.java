/*
 * Binds twelve views of a short-video card to the holder: three SimpleDraweeView images, three
 * plain ImageViews, five TextViews and one LinearLayout. bind assigns each field in a fixed order,
 * using a required lookup followed by a checked cast. It returns an unbinder that clears the same
 * twelve fields.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class NewTypeClassAdapter$ShortVideoViewHolder$$ViewBinder<T extends NewTypeClassAdapter.ShortVideoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder already references the holder, but a failed lookup below throws before it is
    // handed out.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // ivShowContent, sdvPoster and ivPublisherPortrait are cast to SimpleDraweeView, so the layout
    // must use that class for these ids, not a plain ImageView.
    target.ivShowContent = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent'"), R.id.iv_show_content, "field 'ivShowContent'");
    target.ivVideoplay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_videoplay, "field 'ivVideoplay'"), R.id.iv_videoplay, "field 'ivVideoplay'");
    target.ivFellow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_fellow, "field 'ivFellow'"), R.id.iv_fellow, "field 'ivFellow'");
    target.sdvPoster = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_poster, "field 'sdvPoster'"), R.id.sdv_poster, "field 'sdvPoster'");
    target.tvColumnTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'"), R.id.tv_column_title, "field 'tvColumnTitle'");
    target.tvShortVideoDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_describe, "field 'tvShortVideoDescribe'"), R.id.tv_short_video_describe, "field 'tvShortVideoDescribe'");
    target.ivPublisherPortrait = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_publisher_portrait, "field 'ivPublisherPortrait'"), R.id.iv_publisher_portrait, "field 'ivPublisherPortrait'");
    target.tvPublisherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_publisher_name, "field 'tvPublisherName'"), R.id.tv_publisher_name, "field 'tvPublisherName'");
    target.ivLike = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'");
    target.tvLike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
    // llColumn is the only LinearLayout here; a different layout class under ll_column makes
    // castView throw.
    target.llColumn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_column, "field 'llColumn'"), R.id.ll_column, "field 'llColumn'");
    target.tvColumnPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_column_price, "field 'tvColumnPrice'"), R.id.tv_column_price, "field 'tvColumnPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewTypeClassAdapter.ShortVideoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * These twelve assignments mirror bind one for one; a field added to bind must also be cleared
     * here, or it keeps its view after unbind.
     */
    protected void releaseBindings(T target) {
      target.ivShowContent = null;
      target.ivVideoplay = null;
      target.ivFellow = null;
      target.sdvPoster = null;
      target.tvColumnTitle = null;
      target.tvShortVideoDescribe = null;
      target.ivPublisherPortrait = null;
      target.tvPublisherName = null;
      target.ivLike = null;
      target.tvLike = null;
      target.llColumn = null;
      target.tvColumnPrice = null;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, so callers must keep track of whether they already released
      // this holder.
      if(target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseBindings(target);
      target = null;
    }
  }
}
