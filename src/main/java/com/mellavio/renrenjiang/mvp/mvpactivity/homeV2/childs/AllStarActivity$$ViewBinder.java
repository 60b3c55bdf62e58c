/*
 * Connects the four view fields of AllStarActivity to the views in its layout, and later releases
 * them. bind looks up each view by id as a required view, casts it to the field's type and stores
 * it on the target. It then returns an InnerUnbinder that holds the same target. Calling unbind on
 * that object sets the four fields back to null and drops its own reference, so a second call
 * throws IllegalStateException instead of touching the activity again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class AllStarActivity$$ViewBinder<T extends AllStarActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. If a required view is missing,
        // findRequiredView throws and this unbinder is never returned to the caller.
        InnerUnbinder unbinder = createUnbinder(target);
        target.swipeRefreshLayout = finder.castView((View)finder.findRequiredView(source, R.id.refresh_layout, "field 'swipeRefreshLayout'"), R.id.refresh_layout, "field 'swipeRefreshLayout'");
        target.recyclerView = finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.titleView = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'titleView'"), R.id.tv_title, "field 'titleView'");
        target.backImage = finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'backImage'"), R.id.iv_back, "field 'backImage'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AllStarActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears exactly the four fields that bind assigned, so the activity stops referencing its
         * views.
         */
        protected void releaseViews(T target) {
            target.swipeRefreshLayout = null;
            target.recyclerView = null;
            target.titleView = null;
            target.backImage = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Fields are cleared before the reference is dropped. Setting target to null is
                // what the null check above uses to make unbind single-use.
                this.releaseViews(target);
                this.target = null;
            }
        }
    }
}
