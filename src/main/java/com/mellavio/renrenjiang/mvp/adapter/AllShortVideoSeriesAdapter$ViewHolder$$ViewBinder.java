/*
 * Binds the eleven view fields of the short-video series ViewHolder to the child views with
 * matching ids, then returns an unbinder that clears them. The unbinder is made before any field
 * is set, and each field is looked up with findRequiredView and type-checked with castView.
 * Because the id and field description go to both calls, an error names the field that failed. The
 * returned unbinder may be used once.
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

public class AllShortVideoSeriesAdapter$ViewHolder$$ViewBinder<T extends AllShortVideoSeriesAdapter.ViewHolder>
        implements ViewBinder<T> {
  /**
   * Views are searched in the source in listed order, and the first absent or wrongly typed one
   * throws, so the fields after it stay unset. Every assignment here has a matching null
   * assignment in the unbinder.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivShortVideoPreview = finder.castView((View) finder.findRequiredView(source, R.id.iv_short_video_preview, "field 'ivShortVideoPreview'"), R.id.iv_short_video_preview, "field 'ivShortVideoPreview'");
    target.tvShortVideosNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_num, "field 'tvShortVideosNum'"), R.id.tv_short_videos_num, "field 'tvShortVideosNum'");
    target.ivShortVideosPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_short_videos_pic, "field 'ivShortVideosPic'"), R.id.iv_short_videos_pic, "field 'ivShortVideosPic'");
    target.rlShortVideosPreview = finder.castView((View) finder.findRequiredView(source, R.id.rl_short_videos_preview, "field 'rlShortVideosPreview'"), R.id.rl_short_videos_preview, "field 'rlShortVideosPreview'");
    target.cvShortVideosCard = finder.castView((View) finder.findRequiredView(source, R.id.cv_short_videos_card, "field 'cvShortVideosCard'"), R.id.cv_short_videos_card, "field 'cvShortVideosCard'");
    target.tvShortVideosItemTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_item_title_name, "field 'tvShortVideosItemTitleName'"), R.id.tv_short_videos_item_title_name, "field 'tvShortVideosItemTitleName'");
    target.tvShortVideosItemUpdataTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_item_updata_time, "field 'tvShortVideosItemUpdataTime'"), R.id.tv_short_videos_item_updata_time, "field 'tvShortVideosItemUpdataTime'");
    target.tvShortVideosItemColumnLabel = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_item_column_label, "field 'tvShortVideosItemColumnLabel'"), R.id.tv_short_videos_item_column_label, "field 'tvShortVideosItemColumnLabel'");
    target.tvShortVideosItemWatch = finder.castView((View) finder.findRequiredView(source, R.id.tv_short_videos_item_watch, "field 'tvShortVideosItemWatch'"), R.id.tv_short_videos_item_watch, "field 'tvShortVideosItemWatch'");
    target.llShortVideosItemColumn = finder.castView((View) finder.findRequiredView(source, R.id.ll_short_videos_item_column, "field 'llShortVideosItemColumn'"), R.id.ll_short_videos_item_column, "field 'llShortVideosItemColumn'");
    target.rlShortVideosSeriesItem = finder.castView((View) finder.findRequiredView(source, R.id.rl_short_videos_series_item, "field 'rlShortVideosSeriesItem'"), R.id.rl_short_videos_series_item, "field 'rlShortVideosSeriesItem'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass can supply an InnerUnbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until cleared. A null target means unbind has already run.
   */
  protected static class InnerUnbinder<T extends AllShortVideoSeriesAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException because the first call nulls the target. Being
     * final keeps subclasses from bypassing that guard.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Resets the same eleven fields that bind sets. Keep the two lists in step when the holder's
     * fields change.
     */
    protected void unbind(T target) {
      target.ivShortVideoPreview = null;
      target.tvShortVideosNum = null;
      target.ivShortVideosPic = null;
      target.rlShortVideosPreview = null;
      target.cvShortVideosCard = null;
      target.tvShortVideosItemTitleName = null;
      target.tvShortVideosItemUpdataTime = null;
      target.tvShortVideosItemColumnLabel = null;
      target.tvShortVideosItemWatch = null;
      target.llShortVideosItemColumn = null;
      target.rlShortVideosSeriesItem = null;
    }
  }
}
