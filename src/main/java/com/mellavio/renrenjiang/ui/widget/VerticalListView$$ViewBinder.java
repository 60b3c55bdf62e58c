/*
 * Connects a VerticalListView to the views of its inflated layout through Butter Knife. bind looks
 * up each required id in source and casts it into the matching field of target. It also attaches
 * debounced click listeners to the two "another batch" views, and each listener forwards the
 * clicked view to target.onClick. The returned InnerUnbinder keeps those two clickable views so
 * that unbind can detach their listeners and null every bound field. A second call to unbind
 * throws, because the target reference is cleared after the first call.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VerticalListView$$ViewBinder<T extends VerticalListView> implements ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from source, so the layout must contain all
     * five ids. The one local view variable is reused for both clickable views, so each is stored
     * in the unbinder right after it is found.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.tvTab = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'"),
                R.id.tv_tab,
                "field 'tvTab'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_for_another_batch, "field 'tvForAnotherBatch' and method 'onClick'");
        target.tvForAnotherBatch = finder.castView(
                view,
                R.id.tv_for_another_batch,
                "field 'tvForAnotherBatch'");
        unbinder.tvForAnotherBatchView = view;
        // The debounced listener filters rapid repeat taps before handing the view to
        // target.onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvContent = finder.castView(
                (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"),
                R.id.rv_content,
                "field 'rvContent'");
        view = (View) finder.findRequiredView(source, R.id.ll_for_another_batch, "field 'llForAnotherBatch' and method 'onClick'");
        target.llForAnotherBatch = finder.castView(
                view,
                R.id.ll_for_another_batch,
                "field 'llForAnotherBatch'");
        unbinder.llForAnotherBatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.trailerSubscribeWatchLoadingBackground = finder.castView(
                (View) finder.findRequiredView(source, R.id.trailer_subscribe_watch_loading_background, "field 'trailerSubscribeWatchLoadingBackground'"),
                R.id.trailer_subscribe_watch_loading_background,
                "field 'trailerSubscribeWatchLoadingBackground'");
        return unbinder;
    }

    /**
     * Subclass hook for supplying a different unbinder. bind calls it first, before any field of
     * target is set.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends VerticalListView> implements Unbinder {
        private T target;

        View tvForAnotherBatchView;

        View llForAnotherBatchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Marked final so that the once-only check always runs. It delegates the clearing to
         * unbind(T) and then drops target.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the views stored in this unbinder rather than through
         * target's fields, which this same method sets to null.
         */
        protected void unbind(T target) {
            target.tvTab = null;
            tvForAnotherBatchView.setOnClickListener(null);
            target.tvForAnotherBatch = null;
            target.rvContent = null;
            llForAnotherBatchView.setOnClickListener(null);
            target.llForAnotherBatch = null;
            target.trailerSubscribeWatchLoadingBackground = null;
        }
    }
}
