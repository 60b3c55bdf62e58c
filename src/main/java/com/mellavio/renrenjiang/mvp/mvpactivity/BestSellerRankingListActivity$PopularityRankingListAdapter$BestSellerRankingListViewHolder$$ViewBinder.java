/*
 * Binds the ranking row holder to its layout. bind finds the eight views the row layout must
 * contain, casts each to its field type and assigns it on the holder. It returns an unbinder that
 * later nulls the same eight fields. Each lookup searches the source passed in, so every row
 * holder gets the views from its own inflated layout. No click listeners are attached here, so
 * unbinding only clears fields.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class BestSellerRankingListActivity$PopularityRankingListAdapter$BestSellerRankingListViewHolder$$ViewBinder<T extends BestSellerRankingListActivity.PopularityRankingListAdapter.BestSellerRankingListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each of these lines fails if its id is missing from the row layout or the view is not of
        // the cast type, so layout edits must keep these ids and widget classes.
        target.sdvPoster = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_poster, "field 'sdvPoster'"), R.id.sdv_poster, "field 'sdvPoster'");
        target.tvLiveing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_liveing, "field 'tvLiveing'"), R.id.tv_liveing, "field 'tvLiveing'");
        target.tvTeacherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'"), R.id.tv_teacher_name, "field 'tvTeacherName'");
        target.llTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
        target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
        target.tvFellowCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fellow_count, "field 'tvFellowCount'"), R.id.tv_fellow_count, "field 'tvFellowCount'");
        target.tvWatchCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_watch_count, "field 'tvWatchCount'"), R.id.tv_watch_count, "field 'tvWatchCount'");
        target.tvRanking = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'"), R.id.tv_ranking, "field 'tvRanking'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BestSellerRankingListActivity.PopularityRankingListAdapter.BestSellerRankingListViewHolder> implements Unbinder {
        /**
         * Becomes null after the first unbind, and that null is what marks the bindings as
         * cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.sdvPoster = (SimpleDraweeView) null;
            target.tvLiveing = (TextView) null;
            target.tvTeacherName = (TextView) null;
            target.llTitle = (LinearLayout) null;
            target.tvInfo = (TextView) null;
            target.tvFellowCount = (TextView) null;
            target.tvWatchCount = (TextView) null;
            target.tvRanking = (TextView) null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws rather than silently clearing the fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }
    }
}
