/*
 * Connects an AllLiveFragment to its views. bind finds the list and the refresh layout by id in
 * the given source, casts them and stores them in the fragment's fields, then returns an unbinder
 * that later clears those fields. The quoted field names are used in the error raised when a
 * required view is missing.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class AllLiveFragment$$ViewBinder<T extends AllLiveFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        final InnerUnbinder unbinder = createUnbinder(target);
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.allLiveRCV, "field 'recyclerView'"), R.id.allLiveRCV, "field 'recyclerView'");
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.allLiveSRL, "field 'swipeRefreshLayout'"), R.id.allLiveSRL, "field 'swipeRefreshLayout'");
        return unbinder;
    }

    /**
     * Overridable hook so a subclass can supply its own unbinder that releases more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AllLiveFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.recyclerView = null;
            target.swipeRefreshLayout = null;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once: the target is nulled after release, so a second call
            // fails here instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }
    }
}
