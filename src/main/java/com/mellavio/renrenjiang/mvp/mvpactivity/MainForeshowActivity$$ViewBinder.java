/*
 * Attaches the views and one color from the foreshow screen's layout to fields of a
 * MainForeshowActivity, and returns an object that later clears those view fields. bind looks up
 * each view by id through the Finder, casts it to the field's type, and stores it on the activity.
 * It then resolves the refresh color through that source's resources and theme. The returned
 * InnerUnbinder keeps the activity until unbind is called once; then it nulls each view field and
 * drops its reference.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

public class MainForeshowActivity$$ViewBinder<T extends MainForeshowActivity>
        implements ViewBinder<T> {
    /**
     * Protected so that a subclass binder can return its own InnerUnbinder, for example one whose
     * clearViews also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T mainForeshowActivity) {
        return new InnerUnbinder<>(mainForeshowActivity);
    }

    @Override
    public Unbinder bind(Finder finder, T mainForeshowActivity, Object obj) {
        // The unbinder is created before any lookup. If a required view is missing,
        // findRequiredView throws, and no unbinder is returned to the caller.
        InnerUnbinder<T> createUnbinder = createUnbinder(mainForeshowActivity);
        // The quoted field description is passed to both the lookup and the cast, so a missing id
        // or a view of the wrong type fails with a message that names the field.
        mainForeshowActivity.mainRecommendRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.main_foreshow_recyclerview, "field 'mainRecommendRecyclerview'"), R.id.main_foreshow_recyclerview, "field 'mainRecommendRecyclerview'");
        mainForeshowActivity.mainRecommendRefresh = (CustomSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(obj, R.id.main_foreshow_refresh, "field 'mainRecommendRefresh'"), R.id.main_foreshow_refresh, "field 'mainRecommendRefresh'");
        mainForeshowActivity.mainRecommendLoading = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.main_foreshow_loading, "field 'mainRecommendLoading'"), R.id.main_foreshow_loading, "field 'mainRecommendLoading'");
        mainForeshowActivity.llRvFooterLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
        mainForeshowActivity.rvFooterNoMoreData = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
        mainForeshowActivity.ivTitleBackButton = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_title_back_button, "field 'ivTitleBackButton'"), R.id.iv_title_back_button, "field 'ivTitleBackButton'");
        mainForeshowActivity.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        mainForeshowActivity.tvtitlefinish = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_title_finish, "field 'tvtitlefinish'"), R.id.tv_title_finish, "field 'tvtitlefinish'");
        // The context comes from the same source object, so the color resolves against that
        // screen's current theme.
        Context context = finder.getContext(obj);
        // This is a plain int color, not a view, so clearViews leaves it alone after unbinding.
        mainForeshowActivity.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
        return createUnbinder;
    }

    /**
     * Holds the bound activity only until unbind runs, so a cleared binding keeps no reference to
     * the screen.
     */
    protected static class InnerUnbinder<T extends MainForeshowActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of doing nothing, which exposes a teardown that runs
            // twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            // Nulling the target is the state that the check above tests on a later call.
            this.target = null;
        }

        /**
         * Clears the eight view fields set in bind. refreshRed is kept because it holds no view
         * reference.
         */
        protected void clearViews(T t) {
            t.mainRecommendRecyclerview = null;
            t.mainRecommendRefresh = null;
            t.mainRecommendLoading = null;
            t.llRvFooterLoading = null;
            t.rvFooterNoMoreData = null;
            t.ivTitleBackButton = null;
            t.tvTitleName = null;
            t.tvtitlefinish = null;
        }
    }
}
