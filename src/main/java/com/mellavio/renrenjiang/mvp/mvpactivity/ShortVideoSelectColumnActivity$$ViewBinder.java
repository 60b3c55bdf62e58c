/*
 * Wires the select-column screen's views from the layout into the activity's fields and returns an
 * unbinder that undoes this. bind looks up each required view by id and casts it to its field's
 * type. It also gives the back row a debouncing click listener that forwards to onViewClicked. The
 * back-row view is kept in the unbinder so that listener can be detached later, and unbinding may
 * be done only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoSelectColumnActivity$$ViewBinder<T extends ShortVideoSelectColumnActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = (LinearLayout) finder.castView(view, R.id.back_ll, "field 'backLl'");
        // Kept so unbindViews can clear the click listener; the list and refresh views get no
        // listener and are not stored.
        unbinder.backLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvColumn = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_column, "field 'lvColumn'"), R.id.lv_column, "field 'lvColumn'");
        target.shortVideoSwiperefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.short_video_swiperefresh, "field 'shortVideoSwiperefresh'"), R.id.short_video_swiperefresh, "field 'shortVideoSwiperefresh'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ShortVideoSelectColumnActivity> implements Unbinder {
        private T target;
        View backLlView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            // Detaches the listener before nulling the fields, so the back row no longer holds a
            // callback into the activity.
            this.backLlView.setOnClickListener(null);
            target.backLl = null;
            target.lvColumn = null;
            target.shortVideoSwiperefresh = null;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because target is nulled after the first.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
