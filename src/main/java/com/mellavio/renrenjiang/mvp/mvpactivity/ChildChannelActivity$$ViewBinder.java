/*
 * Binds the five views of ChildChannelActivity into its fields. It routes taps on the back and
 * search icons to the activity's onClick through debouncing listeners. It returns an InnerUnbinder
 * that undoes all of this. bind fills the fields and records the two clickable views on the
 * unbinder so that their listeners can be removed later. unbind may run only once, because it
 * clears its target and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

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

public class ChildChannelActivity$$ViewBinder<T extends ChildChannelActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // createUnbinder is a protected hook, so a subclass binder can return its own
        // InnerUnbinder subclass.
        ChildChannelActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source. The description names both the
        // field and the method, so the failure message says what needed the view.
        view = finder.findRequiredView(source, R.id.child_channel_back, "field 'childChannelBack' and method 'onClick'");
        target.childChannelBack = finder.<ImageView>castView(view, R.id.child_channel_back, "field 'childChannelBack'");
        // The view is kept on the unbinder so that unbindViews can detach its listener after the
        // activity field has been nulled.
        unbinder.backView = view;
        // The listener is debounced so that rapid repeated taps do not each reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so the activity's switch on its id can tell back
                // from search.
                target.onClick(p0);
            }
        });
        target.childChannelTitle = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.child_channel_title, "field 'childChannelTitle'"), R.id.child_channel_title, "field 'childChannelTitle'");
        view = finder.findRequiredView(source, R.id.child_channel_search, "field 'childChannelSearch' and method 'onClick'");
        target.childChannelSearch = finder.<ImageView>castView(view, R.id.child_channel_search, "field 'childChannelSearch'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.childChannelTablayout = finder.<TabLayout>castView((View) finder.findRequiredView(source, R.id.child_channel_tablayout, "field 'childChannelTablayout'"), R.id.child_channel_tablayout, "field 'childChannelTablayout'");
        target.childChannelViewpager = finder.<ViewPager>castView((View) finder.findRequiredView(source, R.id.child_channel_viewpager, "field 'childChannelViewpager'"), R.id.child_channel_viewpager, "field 'childChannelViewpager'");
        return unbinder;
    }

    protected ChildChannelActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ChildChannelActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChildChannelActivity> implements Unbinder {
        private T target;

        View backView;

        View searchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * This assumes bind completed, since backView and searchView are set only there. Listeners
         * are removed before the fields are nulled.
         */
        protected void unbindViews(T target) {
            backView.setOnClickListener(null);
            target.childChannelBack = null;
            target.childChannelTitle = null;
            searchView.setOnClickListener(null);
            target.childChannelSearch = null;
            target.childChannelTablayout = null;
            target.childChannelViewpager = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(this.target);
            // Nulling target marks the bindings as cleared and drops this reference to the
            // activity.
            this.target = null;
        }
    }
}
