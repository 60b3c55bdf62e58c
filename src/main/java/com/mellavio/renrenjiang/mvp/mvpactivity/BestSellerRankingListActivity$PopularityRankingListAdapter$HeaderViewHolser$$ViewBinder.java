/*
 * Binds the header holder of the ranking list: bind finds the poster image and the info text in
 * the header layout and assigns them. The returned unbinder nulls both fields once and throws if
 * it is called again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BestSellerRankingListActivity$PopularityRankingListAdapter$HeaderViewHolser$$ViewBinder<T extends BestSellerRankingListActivity.PopularityRankingListAdapter.HeaderViewHolser> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.topPoster = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.top_poster, "field 'topPoster'"), R.id.top_poster, "field 'topPoster'");
        // The header layout reuses the tv_info id that also appears in the row layout; the lookup
        // stays within this header's source view, so each holder gets its own view.
        target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BestSellerRankingListActivity.PopularityRankingListAdapter.HeaderViewHolser> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.topPoster = (ImageView) null;
            target.tvInfo = (TextView) null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Null after a completed unbind, which is why a repeat call throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }
    }
}
