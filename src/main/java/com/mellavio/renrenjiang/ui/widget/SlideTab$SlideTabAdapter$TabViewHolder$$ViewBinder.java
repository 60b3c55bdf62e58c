/*
 * Binds the two views of a tab row holder: bind looks up tv_tab and status in the source view,
 * casts them and stores them in the holder's tvTab and status fields, with the finder failing when
 * a required view is absent. The unbinder is created first and returned, and it keeps the holder
 * until unbind nulls both fields again.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Simplest ViewBinder, use to bind views only
 */

public class SlideTab$SlideTabAdapter$TabViewHolder$$ViewBinder<T extends SlideTab.SlideTabAdapter.TabViewHolder> implements ViewBinder<T> {

    /**
     * Create an unbinder contains view references
     * <p>
     * Override this method to use custom unbinder
     * </p>
     */
    protected SlideTab$SlideTabAdapter$TabViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        // Subclasses can override this to return an InnerUnbinder whose unbind(T) clears more
        // fields.
        return new SlideTab$SlideTabAdapter$TabViewHolder$$ViewBinder.InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        SlideTab$SlideTabAdapter$TabViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);

        target.tvTab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'"), R.id.tv_tab, "field 'tvTab'");
        target.status = (RCRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");

        return unbinder;
    }


    protected static class InnerUnbinder<T extends SlideTab.SlideTabAdapter.TabViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvTab = null;
            target.status = null;
        }
    }

}
