/*
 * Binds the add-videos-to-series screen's title-back row, add button, video list and done button
 * from the layout into the activity's fields. Each of the three clickable views gets a debouncing
 * click listener that forwards to the activity's single onViewClicked handler. Each of those views
 * is also recorded in the unbinder, while the list is only cast and assigned. The returned
 * unbinder clears those listeners, nulls all four fields, and may be used once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

import me.maxwin.view.XListView;

public class ShortVideoSeriesAddVideoActivity$$ViewBinder<T extends ShortVideoSeriesAddVideoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
        target.llTitleBack = (LinearLayout) finder.castView(view, R.id.ll_title_back, "field 'llTitleBack'");
        unbinder.llTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused for each clickable view, so each one is stored in the
        // unbinder before it is overwritten.
        view = (View) finder.findRequiredView(source, R.id.but_short_video_series_add_video, "field 'butShortVideoSeriesAddVideo' and method 'onViewClicked'");
        target.butShortVideoSeriesAddVideo = (Button) finder.castView(view, R.id.but_short_video_series_add_video, "field 'butShortVideoSeriesAddVideo'");
        unbinder.addVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list has no click binding, so no reference to its view is kept.
        target.xlvSeriesShortVideos = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.xlv_series_short_videos, "field 'xlvSeriesShortVideos'"), R.id.xlv_series_short_videos, "field 'xlvSeriesShortVideos'");
        view = (View) finder.findRequiredView(source, R.id.but_short_video_series_done, "field 'butShortVideoSeriesDone' and method 'onViewClicked'");
        target.butShortVideoSeriesDone = (Button) finder.castView(view, R.id.but_short_video_series_done, "field 'butShortVideoSeriesDone'");
        unbinder.doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the three clicked views from bind until unbind.
     */
    protected static class InnerUnbinder<T extends ShortVideoSeriesAddVideoActivity> implements Unbinder {
        private T target;
        View llTitleBackView;
        View addVideoView;
        View doneView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Listeners are cleared through the stored view references rather than the target's
         * fields, which this same method nulls.
         */
        protected void unbindViews(T target) {
            this.llTitleBackView.setOnClickListener(null);
            target.llTitleBack = null;
            this.addVideoView.setOnClickListener(null);
            target.butShortVideoSeriesAddVideo = null;
            target.xlvSeriesShortVideos = null;
            this.doneView.setOnClickListener(null);
            target.butShortVideoSeriesDone = null;
        }

        @Override
        public final void unbind() {
            // Calling unbind a second time throws, because target is nulled after the first call.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
