/*
 * Butter Knife view binder for one search-result row holder. bind resolves seventeen views from
 * the row's inflated layout by resource id and writes each into the holder's matching field. The
 * returned InnerUnbinder keeps the holder and sets those same seventeen fields back to null on
 * unbind. The holder's constructor calls ButterKnife.bind, so every field is filled before
 * bindVideo reads it.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type parameter lets a subclass of the holder reuse this binder, since T only needs the
 * fields declared on SearchHolder.
 */
public class SearchShortVideoFragemt$SearchAdapter$SearchHolder$$ViewBinder<T extends SearchShortVideoFragemt.SearchAdapter.SearchHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return an InnerUnbinder
    // subclass that clears extra fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair of lines repeats one step. findRequiredView fails with an exception naming the
    // quoted field when the id is absent from source. castView fails the same way when the view is
    // not of the field's type. A layout that lacks any of these ids therefore cannot be bound.
    view = finder.findRequiredView(source, R.id.iv_short_video_preview, "field 'ivShortVideoPreview'");
    target.ivShortVideoPreview = finder.castView(view, R.id.iv_short_video_preview, "field 'ivShortVideoPreview'");
    view = finder.findRequiredView(source, R.id.iv_short_video_lock, "field 'ivShortVideoLock'");
    target.ivShortVideoLock = finder.castView(view, R.id.iv_short_video_lock, "field 'ivShortVideoLock'");
    view = finder.findRequiredView(source, R.id.tv_short_videos_time, "field 'tvShortVideosTime'");
    target.tvShortVideosTime = finder.castView(view, R.id.tv_short_videos_time, "field 'tvShortVideosTime'");
    view = finder.findRequiredView(source, R.id.rl_short_videos_preview, "field 'rlShortVideosPreview'");
    target.rlShortVideosPreview = finder.castView(view, R.id.rl_short_videos_preview, "field 'rlShortVideosPreview'");
    view = finder.findRequiredView(source, R.id.cv_short_videos_card, "field 'cvShortVideosCard'");
    target.cvShortVideosCard = finder.castView(view, R.id.cv_short_videos_card, "field 'cvShortVideosCard'");
    view = finder.findRequiredView(source, R.id.tv_short_videos_item_title_name, "field 'tvShortVideosItemTitleName'");
    target.tvShortVideosItemTitleName = finder.castView(view, R.id.tv_short_videos_item_title_name, "field 'tvShortVideosItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_short_videos_item_column_label, "field 'tvShortVideosItemColumnLabel'");
    target.tvShortVideosItemColumnLabel = finder.castView(view, R.id.tv_short_videos_item_column_label, "field 'tvShortVideosItemColumnLabel'");
    view = finder.findRequiredView(source, R.id.tv_short_videos_item_column, "field 'tvShortVideosItemColumn'");
    target.tvShortVideosItemColumn = finder.castView(view, R.id.tv_short_videos_item_column, "field 'tvShortVideosItemColumn'");
    view = finder.findRequiredView(source, R.id.ll_short_videos_item_column, "field 'llShortVideosItemColumn'");
    target.llShortVideosItemColumn = finder.castView(view, R.id.ll_short_videos_item_column, "field 'llShortVideosItemColumn'");
    view = finder.findRequiredView(source, R.id.tv_short_videos_item_push_time, "field 'tvShortVideosItemPushTime'");
    target.tvShortVideosItemPushTime = finder.castView(view, R.id.tv_short_videos_item_push_time, "field 'tvShortVideosItemPushTime'");
    view = finder.findRequiredView(source, R.id.tv_short_videos_item_wacher_num, "field 'tvShortVideosItemWacherNum'");
    target.tvShortVideosItemWacherNum = finder.castView(view, R.id.tv_short_videos_item_wacher_num, "field 'tvShortVideosItemWacherNum'");
    view = finder.findRequiredView(source, R.id.ll_short_video_series_delete_video, "field 'llShortVideoSeriesDeleteVideo'");
    target.llShortVideoSeriesDeleteVideo = finder.castView(view, R.id.ll_short_video_series_delete_video, "field 'llShortVideoSeriesDeleteVideo'");
    view = finder.findRequiredView(source, R.id.tv_short_video_publisher, "field 'tvShortVideoPublisher'");
    target.tvShortVideoPublisher = finder.castView(view, R.id.tv_short_video_publisher, "field 'tvShortVideoPublisher'");
    view = finder.findRequiredView(source, R.id.iv_short_video_info_item_more_setting, "field 'ivShortVideoInfoItemMoreSetting'");
    target.ivShortVideoInfoItemMoreSetting = finder.castView(view, R.id.iv_short_video_info_item_more_setting, "field 'ivShortVideoInfoItemMoreSetting'");
    view = finder.findRequiredView(source, R.id.ll_short_video_info_item_more_setting, "field 'llShortVideoInfoItemMoreSetting'");
    target.llShortVideoInfoItemMoreSetting = finder.castView(view, R.id.ll_short_video_info_item_more_setting, "field 'llShortVideoInfoItemMoreSetting'");
    view = finder.findRequiredView(source, R.id.ll_short_video_info_viewer_numbers, "field 'llShortVideoInfoViewerNumbers'");
    target.llShortVideoInfoViewerNumbers = finder.castView(view, R.id.ll_short_video_info_viewer_numbers, "field 'llShortVideoInfoViewerNumbers'");
    // rlShortVideoItem is the view that bindVideo gives its click listener, so it is required like
    // the rest.
    view = finder.findRequiredView(source, R.id.rl_short_video_item, "field 'rlShortVideoItem'");
    target.rlShortVideoItem = finder.castView(view, R.id.rl_short_video_item, "field 'rlShortVideoItem'");
    // The unbinder is returned only after every lookup succeeded; an exception above leaves the
    // earlier fields set and returns nothing.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the one holder it was created for; target is its only state, and null marks a binding
   * that was already cleared.
   */
  protected static class InnerUnbinder<T extends SearchShortVideoFragemt.SearchAdapter.SearchHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the first unbind set target to null, a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the seventeen fields that bind set, so the holder no longer references the
     * row's views after unbinding.
     */
    protected void clearFields(T target) {
      target.ivShortVideoPreview = null;
      target.ivShortVideoLock = null;
      target.tvShortVideosTime = null;
      target.rlShortVideosPreview = null;
      target.cvShortVideosCard = null;
      target.tvShortVideosItemTitleName = null;
      target.tvShortVideosItemColumnLabel = null;
      target.tvShortVideosItemColumn = null;
      target.llShortVideosItemColumn = null;
      target.tvShortVideosItemPushTime = null;
      target.tvShortVideosItemWacherNum = null;
      target.llShortVideoSeriesDeleteVideo = null;
      target.tvShortVideoPublisher = null;
      target.ivShortVideoInfoItemMoreSetting = null;
      target.llShortVideoInfoItemMoreSetting = null;
      target.llShortVideoInfoViewerNumbers = null;
      target.rlShortVideoItem = null;
    }
  }
}
