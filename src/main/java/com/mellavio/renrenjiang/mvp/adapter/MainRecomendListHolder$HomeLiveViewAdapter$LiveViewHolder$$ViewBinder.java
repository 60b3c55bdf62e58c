/*
 * Connects a live-list card holder to its views. bind looks up each required view by id in source,
 * casts it to the matching field's type and stores it in the holder, then returns an unbinder tied
 * to that holder. Calling unbind on that object nulls the same eleven fields. It can be called
 * only once; a second call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MainRecomendListHolder$HomeLiveViewAdapter$LiveViewHolder$$ViewBinder<T extends MainRecomendListHolder.HomeLiveViewAdapter.LiveViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup. If a lookup throws, bind exits and the unbinder
        // is never returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws an exception naming the field when the id is not found in
        // source. castView does the same when the view is not of the field's type. The description
        // string only feeds these messages. Fields are assigned in this order, so a failure leaves
        // the later ones unset.
        target.sdvCurriculumBackground = finder.castView((View) finder.findRequiredView(source, R.id.sdv_curriculum_background, "field 'sdvCurriculumBackground'"), R.id.sdv_curriculum_background, "field 'sdvCurriculumBackground'");
        target.tvLive = finder.castView((View) finder.findRequiredView(source, R.id.tv_live, "field 'tvLive'"), R.id.tv_live, "field 'tvLive'");
        target.rlLive = finder.castView((View) finder.findRequiredView(source, R.id.rl_live, "field 'rlLive'"), R.id.rl_live, "field 'rlLive'");
        target.tvHot = finder.castView((View) finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot'"), R.id.tv_hot, "field 'tvHot'");
        target.sdvHead = finder.castView((View) finder.findRequiredView(source, R.id.sdv_head, "field 'sdvHead'"), R.id.sdv_head, "field 'sdvHead'");
        target.tvCurriculumTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_curriculum_title, "field 'tvCurriculumTitle'"), R.id.tv_curriculum_title, "field 'tvCurriculumTitle'");
        target.tvCurriculumName = finder.castView((View) finder.findRequiredView(source, R.id.tv_curriculum_name, "field 'tvCurriculumName'"), R.id.tv_curriculum_name, "field 'tvCurriculumName'");
        target.tvTab = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'"), R.id.tv_tab, "field 'tvTab'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.ivLivePreview = finder.castView((View) finder.findRequiredView(source, R.id.iv_live_preview, "field 'ivLivePreview'"), R.id.iv_live_preview, "field 'ivLivePreview'");
        target.ivLivePlay = finder.castView((View) finder.findRequiredView(source, R.id.iv_live_play, "field 'ivLivePlay'"), R.id.iv_live_play, "field 'ivLivePlay'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own InnerUnbinder subclass, for example one
     * whose clearBindings also clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the one holder that bind filled, so unbind nulls exactly the fields set there.
     */
    protected static class InnerUnbinder<T extends MainRecomendListHolder.HomeLiveViewAdapter.LiveViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: null means unbind has already run.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.clearBindings(target);
            // Dropping the reference stops this unbinder from keeping the holder reachable, and
            // makes any later unbind throw.
            this.target = null;
        }

        protected void clearBindings(T target) {
            target.sdvCurriculumBackground = null;
            target.tvLive = null;
            target.rlLive = null;
            target.tvHot = null;
            target.sdvHead = null;
            target.tvCurriculumTitle = null;
            target.tvCurriculumName = null;
            target.tvTab = null;
            target.tvPrice = null;
            target.ivLivePreview = null;
            target.ivLivePlay = null;
        }
    }
}
