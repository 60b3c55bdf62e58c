/*
 * Binds the fifteen view fields of the short-video list ViewHolder to the child views with
 * matching resource ids and returns an unbinder that later sets them all back to null. The
 * unbinder is created first, so it holds the target before any field is assigned. Each field goes
 * through findRequiredView, which fails when the id is absent from the source, and then through
 * castView, which checks the view against the field's declared type. The same id and field
 * description go to both calls, so an error names the field that failed. The unbinder's public
 * unbind can run only once per bind.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class AllShortVideoRecyclerAdapter$ViewHolder$$ViewBinder<T extends AllShortVideoRecyclerAdapter.ViewHolder>
        implements ViewBinder<T> {
  /**
   * The source is whatever the Finder searches for the ids, here the row view. Lookups run top to
   * bottom, and the first missing or mistyped view throws, leaving any later fields unassigned.
   * For example, a layout without rl_short_video_item fails only after the fourteen earlier fields
   * have been set. Each line must stay paired with a field cleared in the unbinder.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivShortVideoPreview = finder.castView((View) finder.findRequiredView(source, R.id.iv_short_video_preview, "field 'ivShortVideoPreview'"), R.id.iv_short_video_preview, "field 'ivShortVideoPreview'");
    target.ivShortVideoLock = finder.castView((View) finder.findRequiredView(source, R.id.iv_short_video_lock, "field 'ivShortVideoLock'"), R.id.iv_short_video_lock, "field 'ivShortVideoLock'");
    target.tvShortVideosTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_time, "field 'tvShortVideosTime'"), R.id.tv_short_videos_time, "field 'tvShortVideosTime'");
    target.rlShortVideosPreview = finder.castView((View) finder.findRequiredView(source, R.id.rl_short_videos_preview, "field 'rlShortVideosPreview'"), R.id.rl_short_videos_preview, "field 'rlShortVideosPreview'");
    target.cvShortVideosCard = finder.castView((View) finder.findRequiredView(source, R.id.cv_short_videos_card, "field 'cvShortVideosCard'"), R.id.cv_short_videos_card, "field 'cvShortVideosCard'");
    target.tvShortVideosItemTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_item_title_name, "field 'tvShortVideosItemTitleName'"), R.id.tv_short_videos_item_title_name, "field 'tvShortVideosItemTitleName'");
    target.tvShortVideosItemColumnLabel = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_item_column_label, "field 'tvShortVideosItemColumnLabel'"), R.id.tv_short_videos_item_column_label, "field 'tvShortVideosItemColumnLabel'");
    target.tvShortVideosItemColumn = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_item_column, "field 'tvShortVideosItemColumn'"), R.id.tv_short_videos_item_column, "field 'tvShortVideosItemColumn'");
    target.llShortVideosItemColumn = finder.castView((View) finder.findRequiredView(source, R.id.ll_short_videos_item_column, "field 'llShortVideosItemColumn'"), R.id.ll_short_videos_item_column, "field 'llShortVideosItemColumn'");
    target.tvShortVideosItemPushTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_item_push_time, "field 'tvShortVideosItemPushTime'"), R.id.tv_short_videos_item_push_time, "field 'tvShortVideosItemPushTime'");
    target.tvShortVideosItemWacherNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_item_wacher_num, "field 'tvShortVideosItemWacherNum'"), R.id.tv_short_videos_item_wacher_num, "field 'tvShortVideosItemWacherNum'");
    target.tvShortVideoPublisher = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_publisher, "field 'tvShortVideoPublisher'"), R.id.tv_short_video_publisher, "field 'tvShortVideoPublisher'");
    target.ivShortVideoInfoItemMoreSetting = finder.castView((View) finder.findRequiredView(source, R.id.iv_short_video_info_item_more_setting, "field 'ivShortVideoInfoItemMoreSetting'"), R.id.iv_short_video_info_item_more_setting, "field 'ivShortVideoInfoItemMoreSetting'");
    target.llShortVideoInfoViewerNumbers = finder.castView((View) finder.findRequiredView(source, R.id.ll_short_video_info_viewer_numbers, "field 'llShortVideoInfoViewerNumbers'"), R.id.ll_short_video_info_viewer_numbers, "field 'llShortVideoInfoViewerNumbers'");
    target.rlShortVideoItem = finder.castView((View) finder.findRequiredView(source, R.id.rl_short_video_item, "field 'rlShortVideoItem'"), R.id.rl_short_video_item, "field 'rlShortVideoItem'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass can return its own InnerUnbinder that clears extra fields
   * while reusing the once-only check in unbind().
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound ViewHolder until it is cleared. A null target is the only marker that clearing
   * has already happened.
   */
  protected static class InnerUnbinder<T extends AllShortVideoRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This is final, so subclasses cannot skip the guard. A second call finds target null and
     * throws IllegalStateException instead of touching a ViewHolder that is already cleared.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Nulling the reference afterwards is what makes a repeated unbind detectable, and it drops
      // the unbinder's hold on the ViewHolder.
      this.target = null;
    }

    /**
     * Clears exactly the fifteen fields that bind assigns. When a field is added to or removed
     * from bind, this list must change with it, or a stale view reference stays on the holder.
     */
    protected void unbind(T target) {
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
      target.tvShortVideoPublisher = null;
      target.ivShortVideoInfoItemMoreSetting = null;
      target.llShortVideoInfoViewerNumbers = null;
      target.rlShortVideoItem = null;
    }
  }
}
