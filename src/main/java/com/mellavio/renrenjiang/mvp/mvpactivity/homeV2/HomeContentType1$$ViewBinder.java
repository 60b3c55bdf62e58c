/*
 * Copies views out of an inflated layout into the package-visible fields of a HomeContentType1,
 * and returns an object that later clears them. bind finds each view by resource id, casts it to
 * the field's type and assigns it. It then returns the InnerUnbinder made by createUnbinder.
 * Calling unbind on that object sets every field that bind assigned back to null. The unbinder
 * holds the target only until its first unbind, so bind must run first and unbind can succeed only
 * once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.ryane.banner.AdPlayBanner;

/**
 * The type parameter accepts HomeContentType1 or any subclass, so the same binder fills the fields
 * a subclass inherits.
 */
public class HomeContentType1$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HomeContentType1> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder only keeps a reference to the target, so creating it before the lookups
        // does not affect them; if a lookup throws, it is never returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with a message built from the description string when the layout
        // has no view with this id, so every id used here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.mAdPlayBanner, "field 'mAdPlayBanner'");
        // castView checks the found view against the field type and throws, using the same
        // description, if the layout declares a different widget class for this id.
        target.mAdPlayBanner = (AdPlayBanner) finder.castView(view, R.id.mAdPlayBanner, "field 'mAdPlayBanner'");
        view = (View) finder.findRequiredView(source, R.id.cerRecyclerView, "field 'cerRecyclerView'");
        target.cerRecyclerView = (RecyclerView) finder.castView(view, R.id.cerRecyclerView, "field 'cerRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.hotRecyclerView, "field 'hotRecyclerView'");
        target.hotRecyclerView = (RecyclerView) finder.castView(view, R.id.hotRecyclerView, "field 'hotRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.courseViewPager, "field 'courseViewPager'");
        target.courseViewPager = (ViewPager2) finder.castView(view, R.id.courseViewPager, "field 'courseViewPager'");
        view = (View) finder.findRequiredView(source, R.id.indicatorContainer, "field 'indicatorContainer'");
        target.indicatorContainer = (LinearLayout) finder.castView(view, R.id.indicatorContainer, "field 'indicatorContainer'");
        view = (View) finder.findRequiredView(source, R.id.popularRecyclerView, "field 'popularRecyclerView'");
        target.popularRecyclerView = (RecyclerView) finder.castView(view, R.id.popularRecyclerView, "field 'popularRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.freeStarRecyclerView, "field 'freeStarRecyclerView'");
        target.freeStarRecyclerView = (RecyclerView) finder.castView(view, R.id.freeStarRecyclerView, "field 'freeStarRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.moreCert, "field 'moreCert'");
        target.moreCert = (TextView) finder.castView(view, R.id.moreCert, "field 'moreCert'");
        view = (View) finder.findRequiredView(source, R.id.moreLive, "field 'moreLive'");
        target.moreLive = (TextView) finder.castView(view, R.id.moreLive, "field 'moreLive'");
        view = (View) finder.findRequiredView(source, R.id.moreCourse, "field 'moreCourse'");
        target.moreCourse = (TextView) finder.castView(view, R.id.moreCourse, "field 'moreCourse'");
        view = (View) finder.findRequiredView(source, R.id.moreFreeStar, "field 'moreFreeStar'");
        target.moreFreeStar = (TextView) finder.castView(view, R.id.moreFreeStar, "field 'moreFreeStar'");
        view = (View) finder.findRequiredView(source, R.id.home_hot_cer_title, "field 'home_hot_cer_title'");
        target.home_hot_cer_title = (LinearLayout) finder.castView(view, R.id.home_hot_cer_title, "field 'home_hot_cer_title'");
        view = (View) finder.findRequiredView(source, R.id.home_premium_course_title, "field 'home_premium_course_title'");
        target.home_premium_course_title = (LinearLayout) finder.castView(view, R.id.home_premium_course_title, "field 'home_premium_course_title'");
        view = (View) finder.findRequiredView(source, R.id.home_hot_live_title, "field 'home_hot_live_title'");
        target.home_hot_live_title = (LinearLayout) finder.castView(view, R.id.home_hot_live_title, "field 'home_hot_live_title'");
        view = (View) finder.findRequiredView(source, R.id.home_free_star_title, "field 'home_free_star_title'");
        target.home_free_star_title = (LinearLayout) finder.castView(view, R.id.home_free_star_title, "field 'home_free_star_title'");
        view = (View) finder.findRequiredView(source, R.id.tv_popular_title_tool, "field 'tv_popular_title_tool'");
        target.tv_popular_title_tool = (LinearLayout) finder.castView(view, R.id.tv_popular_title_tool, "field 'tv_popular_title_tool'");
        // Each field is handled by a find-and-cast pair here and a null assignment in clearFields;
        // a new @BindView field needs both, or it stays null after bind or keeps its view after
        // unbind.
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        return unbinder;
    }

    /**
     * Subclasses of this binder can override this to return an InnerUnbinder subclass whose
     * clearFields also clears their own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HomeContentType1> implements Unbinder {

        /**
         * Non-null until the first unbind; after that, the null value is what marks the bindings
         * as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls exactly the seventeen fields that bind assigned, so the fragment stops referencing
         * the old view tree while the fragment object itself lives on.
         */
        protected void clearFields(T target) {
            target.mAdPlayBanner = null;
            target.cerRecyclerView = null;
            target.hotRecyclerView = null;
            target.courseViewPager = null;
            target.indicatorContainer = null;
            target.popularRecyclerView = null;
            target.freeStarRecyclerView = null;
            target.moreCert = null;
            target.moreLive = null;
            target.moreCourse = null;
            target.moreFreeStar = null;
            target.home_hot_cer_title = null;
            target.home_premium_course_title = null;
            target.home_hot_live_title = null;
            target.home_free_star_title = null;
            target.tv_popular_title_tool = null;
            target.swipeRefreshLayout = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds a null target here and throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Cleared only after clearFields has run, so this unbinder no longer keeps the
            // fragment reachable.
            this.target = null;
        }
    }

}
