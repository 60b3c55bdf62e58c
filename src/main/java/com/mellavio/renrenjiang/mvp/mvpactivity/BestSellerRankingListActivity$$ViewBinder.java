/*
 * Connects the ranking activity's annotated fields to views in its layout and can undo that later.
 * bind looks up four required views by id, casts each one to its field's type and stores it on the
 * target. It also gives the back button a debounced click listener that forwards to onViewClicked.
 * The returned unbinder keeps the target and the clicked view, so unbind can drop the listener and
 * null every field, and it refuses a second call.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class BestSellerRankingListActivity$$ViewBinder<T extends BestSellerRankingListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The back button is looked up once and used for both the field and the click listener;
        // findRequiredView fails when the id is absent from the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
        target.ivTitleBackButton = (ImageView) finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
        // Kept so unbindViews can remove the listener later.
        unbinder.clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rvPopularitList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_popularit_list, "field 'rvPopularitList'"), R.id.rv_popularit_list, "field 'rvPopularitList'");
        target.trlLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.trl_layout, "field 'trlLayout'"), R.id.trl_layout, "field 'trlLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BestSellerRankingListActivity> implements Unbinder {
        View clickedView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            clickedView.setOnClickListener(null);
            target.ivTitleBackButton = (ImageView) null;
            target.tvTitle = (TextView) null;
            target.rvPopularitList = (RecyclerView) null;
            target.trlLayout = (TwinklingRefreshLayout) null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran; the target is cleared after unbindViews, so
            // a repeat call throws instead of touching stale fields.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }
    }
}
