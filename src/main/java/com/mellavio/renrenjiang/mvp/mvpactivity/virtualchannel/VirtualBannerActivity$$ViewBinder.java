/*
 * Binds VirtualBannerActivity's annotated view fields to views found in a source, and sends clicks
 * on the back, edit and remove views to the activity's onClick. bind looks up seven required
 * views, casts each one to its field type and assigns it to the target. The three clickable views
 * are also kept in an InnerUnbinder, which is returned to the caller. That unbinder later clears
 * the same fields and detaches the listeners, and it can be used only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualBannerActivity$$ViewBinder<T extends VirtualBannerActivity> implements ViewBinder<T> {
    /**
     * Each lookup passes a description naming the field, and the method for clickable views, so a
     * missing or wrongly typed view is reported by name. Each listener is attached in the same
     * pass, right after its field is set.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.virtualBannerListView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.virtual_banner_list_view, "field 'virtualBannerListView'"), R.id.virtual_banner_list_view, "field 'virtualBannerListView'");
        View view = (View) finder.findRequiredView(source, R.id.virtual_banner_back, "field 'virtualBannerBack' and method 'onClick'");
        target.virtualBannerBack = (ImageView) finder.castView(view, R.id.virtual_banner_back, "field 'virtualBannerBack'");
        // Kept on the unbinder because releaseViews nulls the target's field but still needs this
        // view to remove its listener.
        unbinder.backView = view;
        // The debouncing listener filters rapid repeated clicks, then hands the view to
        // target.onClick, which tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.virtualBannerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.virtual_banner_name, "field 'virtualBannerName'"), R.id.virtual_banner_name, "field 'virtualBannerName'");
        view = (View) finder.findRequiredView(source, R.id.virtual_banner_edit, "field 'virtualBannerEdit' and method 'onClick'");
        target.virtualBannerEdit = (TextView) finder.castView(view, R.id.virtual_banner_edit, "field 'virtualBannerEdit'");
        unbinder.editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.virtualBannerSwiperefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.virtual_banner_swiperefresh, "field 'virtualBannerSwiperefresh'"), R.id.virtual_banner_swiperefresh, "field 'virtualBannerSwiperefresh'");
        target.virtualBannerList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.virtual_banner_list, "field 'virtualBannerList'"), R.id.virtual_banner_list, "field 'virtualBannerList'");
        view = (View) finder.findRequiredView(source, R.id.virtual_banner_remove, "field 'virtualBannerRemove' and method 'onClick'");
        target.virtualBannerRemove = (TextView) finder.castView(view, R.id.virtual_banner_remove, "field 'virtualBannerRemove'");
        unbinder.removeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass of this binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VirtualBannerActivity> implements Unbinder {
        View backView;
        View editView;
        View removeView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulling target after the release makes a second unbind throw instead of clearing the
         * bindings twice.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }

        /**
         * Mirrors bind field by field: detaching each listener cuts the click path to the
         * activity, and nulling the fields leaves no view references on the target.
         */
        protected void releaseViews(T target) {
            target.virtualBannerListView = null;
            this.backView.setOnClickListener(null);
            target.virtualBannerBack = null;
            target.virtualBannerName = null;
            this.editView.setOnClickListener(null);
            target.virtualBannerEdit = null;
            target.virtualBannerSwiperefresh = null;
            target.virtualBannerList = null;
            this.removeView.setOnClickListener(null);
            target.virtualBannerRemove = null;
        }
    }
}
