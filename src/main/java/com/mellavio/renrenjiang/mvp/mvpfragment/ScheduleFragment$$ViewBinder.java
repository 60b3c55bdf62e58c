/*
 * Binds the views of a ScheduleFragment's inflated layout into its fields and connects the search
 * icon's click to the fragment's onClick. bind looks up each id through the Finder as a required
 * view, casts it to the field's type and returns an unbinder that later nulls those fields. The
 * search icon's view is kept on the unbinder so its listener can be detached again. Each unbinder
 * can be unbound once; a second call throws because its target has already been cleared.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;

public class ScheduleFragment$$ViewBinder<T extends ScheduleFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the search view can be stored on it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.scheduluTablayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.schedulu_tablayout, "field 'scheduluTablayout'"), R.id.schedulu_tablayout, "field 'scheduluTablayout'");
        target.scheduluViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.schedulu_viewpager, "field 'scheduluViewpager'"), R.id.schedulu_viewpager, "field 'scheduluViewpager'");
        // A single lookup serves both the field and the click listener, and the description names
        // both uses so a missing view reports what needed it.
        View view = (View) finder.findRequiredView(source, R.id.iv_schedulu_search, "field 'ivScheduluSearch' and method 'onClick'");
        target.ivScheduluSearch = (ImageView) finder.castView(view, R.id.iv_schedulu_search, "field 'ivScheduluSearch'");
        unbinder.clickedView = view;
        // The debouncing listener drops a click that comes in before the previous one has been
        // handled, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivBackgroud = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_backgroud, "field 'ivBackgroud'"), R.id.iv_backgroud, "field 'ivBackgroud'");
        return unbinder;
    }

    /**
     * Protected factory hook, so a subclass of this binder can return its own unbinder that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Owns the link to the bound fragment until unbind; clickedView is package-visible so bind can
     * set it directly.
     */
    protected static class InnerUnbinder<T extends ScheduleFragment> implements Unbinder {
        View clickedView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran for this binding, so a repeat call fails
            // loudly.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(target);
            // Dropping the target reference is what makes a second unbind throw.
            this.target = null;
        }

        protected void unbindFields(T target) {
            target.scheduluTablayout = null;
            target.scheduluViewpager = null;
            // Removing the listener releases the anonymous listener, which holds the fragment,
            // from the view.
            this.clickedView.setOnClickListener(null);
            target.ivScheduluSearch = null;
            target.tvTitle = null;
            target.ivBackgroud = null;
        }
    }
}
