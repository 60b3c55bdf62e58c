/*
 * Binds twelve views from the item layout into a ViewHolder's fields, and returns an unbinder that
 * nulls those same fields later. bind looks up each view by its resource id in the source and
 * casts it to the field's type before assigning it. The returned InnerUnbinder keeps the holder so
 * that unbind can clear it exactly once. Fields bound in bind and fields cleared in clearViews
 * must stay in step.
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

public class RecommendedShortVideoAdapter$ViewHolder$$ViewBinder<T extends RecommendedShortVideoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through the createUnbinder hook, so a subclass
    // can supply its own clearing logic.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the
    // inflated layout, so a layout missing any of these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent'");
    // castView converts the found view to the field's declared type; if the layout holds a view of
    // another class under this id, this throws instead of assigning it.
    target.ivShowContent = finder.castView(view, R.id.iv_show_content, "field 'ivShowContent'");
    view = finder.findRequiredView(source, R.id.iv_videoplay, "field 'ivVideoplay'");
    target.ivVideoplay = finder.castView(view, R.id.iv_videoplay, "field 'ivVideoplay'");
    view = finder.findRequiredView(source, R.id.iv_fellow, "field 'ivFellow'");
    target.ivFellow = finder.castView(view, R.id.iv_fellow, "field 'ivFellow'");
    view = finder.findRequiredView(source, R.id.sdv_poster, "field 'sdvPoster'");
    target.sdvPoster = finder.castView(view, R.id.sdv_poster, "field 'sdvPoster'");
    view = finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'");
    target.tvColumnTitle = finder.castView(view, R.id.tv_column_title, "field 'tvColumnTitle'");
    view = finder.findRequiredView(source, R.id.tv_short_video_describe, "field 'tvShortVideoDescribe'");
    target.tvShortVideoDescribe = finder.castView(view, R.id.tv_short_video_describe, "field 'tvShortVideoDescribe'");
    view = finder.findRequiredView(source, R.id.iv_publisher_portrait, "field 'ivPublisherPortrait'");
    target.ivPublisherPortrait = finder.castView(view, R.id.iv_publisher_portrait, "field 'ivPublisherPortrait'");
    view = finder.findRequiredView(source, R.id.tv_publisher_name, "field 'tvPublisherName'");
    target.tvPublisherName = finder.castView(view, R.id.tv_publisher_name, "field 'tvPublisherName'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.ll_column, "field 'llColumn'");
    target.llColumn = finder.castView(view, R.id.ll_column, "field 'llColumn'");
    view = finder.findRequiredView(source, R.id.tv_column_price, "field 'tvColumnPrice'");
    target.tvColumnPrice = finder.castView(view, R.id.tv_column_price, "field 'tvColumnPrice'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendedShortVideoAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so a second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Drops every view reference set in bind so the holder no longer keeps the item views
     * reachable; each field added to bind needs a matching line here.
     */
    protected void clearViews(T target) {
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
  }
}
