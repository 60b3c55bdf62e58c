/*
 * Binds the ten views of the ranking header holder by resource id: the total-count text, plus an
 * avatar, a name and a time text for each of ranks one to three. The returned unbinder keeps the
 * holder until unbind, then nulls those same ten fields. No listeners are attached, so releasing
 * the fields is all that unbind has to do.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.image.ImageViewAvatarBorder;

/**
 * The type bound lets this binder work with the holder or any subclass of it, writing straight
 * into its package-visible fields.
 */
public class ShortVideoSeriesPunchRankingActivity$ViewHolder$$ViewBinder<T extends ShortVideoSeriesPunchRankingActivity.ViewHolder>
        implements ViewBinder<T> {
    /**
     * Each lookup is independent, so binding order (count, rank two, rank one, rank three) differs
     * from field declaration order without effect; a missing id stops the bind at that view.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ShortVideoSeriesPunchRankingActivity$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvShortVideoSeriesPunchNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_punch_num, "field 'tvShortVideoSeriesPunchNum'"), R.id.tv_short_video_series_punch_num, "field 'tvShortVideoSeriesPunchNum'");
        // The cast to ImageViewAvatarBorder fails if the layout puts a different view type under
        // this id.
        target.ivShortVideoSeriesPunchNo2 = (ImageViewAvatarBorder) finder.castView((View) finder.findRequiredView(source, R.id.iv_short_video_series_punch_no_2, "field 'ivShortVideoSeriesPunchNo2'"), R.id.iv_short_video_series_punch_no_2, "field 'ivShortVideoSeriesPunchNo2'");
        target.tvShortVideoSeriesPunchNameNo2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_punch_name_no_2, "field 'tvShortVideoSeriesPunchNameNo2'"), R.id.tv_short_video_series_punch_name_no_2, "field 'tvShortVideoSeriesPunchNameNo2'");
        target.tvShortVideoSeriesPunchTimeNo2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_punch_time_no_2, "field 'tvShortVideoSeriesPunchTimeNo2'"), R.id.tv_short_video_series_punch_time_no_2, "field 'tvShortVideoSeriesPunchTimeNo2'");
        target.ivShortVideoSeriesPunchNo1 = (ImageViewAvatarBorder) finder.castView((View) finder.findRequiredView(source, R.id.iv_short_video_series_punch_no_1, "field 'ivShortVideoSeriesPunchNo1'"), R.id.iv_short_video_series_punch_no_1, "field 'ivShortVideoSeriesPunchNo1'");
        target.tvShortVideoSeriesPunchNameNo1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_punch_name_no_1, "field 'tvShortVideoSeriesPunchNameNo1'"), R.id.tv_short_video_series_punch_name_no_1, "field 'tvShortVideoSeriesPunchNameNo1'");
        target.tvShortVideoSeriesPunchTimeNo1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_punch_time_no_1, "field 'tvShortVideoSeriesPunchTimeNo1'"), R.id.tv_short_video_series_punch_time_no_1, "field 'tvShortVideoSeriesPunchTimeNo1'");
        target.ivShortVideoSeriesPunchNo3 = (ImageViewAvatarBorder) finder.castView((View) finder.findRequiredView(source, R.id.iv_short_video_series_punch_no_3, "field 'ivShortVideoSeriesPunchNo3'"), R.id.iv_short_video_series_punch_no_3, "field 'ivShortVideoSeriesPunchNo3'");
        target.tvShortVideoSeriesPunchNameNo3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_punch_name_no_3, "field 'tvShortVideoSeriesPunchNameNo3'"), R.id.tv_short_video_series_punch_name_no_3, "field 'tvShortVideoSeriesPunchNameNo3'");
        target.tvShortVideoSeriesPunchTimeNo3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_punch_time_no_3, "field 'tvShortVideoSeriesPunchTimeNo3'"), R.id.tv_short_video_series_punch_time_no_3, "field 'tvShortVideoSeriesPunchTimeNo3'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder type, which can then release
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Separate from the activity binder's unbinder, so the header's views are released on their
     * own.
     */
    protected static class InnerUnbinder<T extends ShortVideoSeriesPunchRankingActivity.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Lists exactly the fields assigned in bind. A field added to one place but not the other
         * would leave a view reference behind after unbind.
         */
        protected void releaseFields(T target) {
            target.tvShortVideoSeriesPunchNum = null;
            target.ivShortVideoSeriesPunchNo2 = null;
            target.tvShortVideoSeriesPunchNameNo2 = null;
            target.tvShortVideoSeriesPunchTimeNo2 = null;
            target.ivShortVideoSeriesPunchNo1 = null;
            target.tvShortVideoSeriesPunchNameNo1 = null;
            target.tvShortVideoSeriesPunchTimeNo1 = null;
            target.ivShortVideoSeriesPunchNo3 = null;
            target.tvShortVideoSeriesPunchNameNo3 = null;
            target.tvShortVideoSeriesPunchTimeNo3 = null;
        }

        /**
         * Final, so a subclass can change what is released but not the single-use check.
         */
        @Override public final void unbind() {
            T target = this.target;
            // A second unbind throws rather than running releaseFields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }
    }
}
