/*
 * Binds the fragment's list view from an inflated root and clears it again. bind looks up
 * rv_column_list through the Finder, casts it to EventRecyclerView and stores it on the target,
 * then returns an InnerUnbinder that holds that target until unbind nulls the field.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.EventRecyclerView;

public class RankingFragment$$ViewBinder<T extends RankingFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // field name goes into that failure message.
        view = (View) finder.findRequiredView(source, R.id.rv_column_list, "field 'rvColumnList'");
        target.rvColumnList = (EventRecyclerView) finder.castView(view, R.id.rv_column_list, "field 'rvColumnList'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RankingFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first unbind, so a second call throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        protected void unbindViews(T target) {
            target.rvColumnList = null;
        }
    }
}
