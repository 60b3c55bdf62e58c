package com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Fills each bound field of the fragment from the inflated view by its id.
 */
public class PurchaseAllFragment$$ViewBinder<T extends PurchaseAllFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // castView casts to the field's type; the quoted field name labels any lookup or cast
        // failure.
        target.scheduleSwiperefresh = finder.castView((View) finder.findRequiredView(source, R.id.t10, "field 'scheduleSwiperefresh'"), R.id.t10, "field 'scheduleSwiperefresh'");
        target.scheduleRecyclear = finder.castView((View) finder.findRequiredView(source, R.id.h10, "field 'scheduleRecyclear'"), R.id.h10, "field 'scheduleRecyclear'");
        target.llDialogLoading = finder.castView((View) finder.findRequiredView(source,R.id.g10, "field 'llDialogLoading'"), R.id.g10, "field 'llDialogLoading'");
        target.llDialogLoadingBackground = finder.castView((View) finder.findRequiredView(source, R.id.f10, "field 'llDialogLoadingBackground'"), R.id.f10, "field 'llDialogLoadingBackground'");
        target.none = finder.castView((View) finder.findRequiredView(source, R.id.c10, "field 'none'"), R.id.c10, "field 'none'");
        target.none_text = finder.castView((View) finder.findRequiredView(source,  R.id.e10, "field 'none_text'"),  R.id.e10, "field 'none_text'");

        target.scheduleLoading = finder.castView((View) finder.findRequiredView(source, R.id.b10, "field 'scheduleLoading'"), R.id.b10, "field 'scheduleLoading'");

        target.llRvFooterLoading = finder.castView((View) finder.findRequiredView(source,R.id.AE, "field 'llRvFooterLoading'"), R.id.AE, "field 'llRvFooterLoading'");

        target.rvFooterNoMoreData = finder.castView((View) finder.findRequiredView(source, R.id.UZ, "field 'rvFooterNoMoreData'"), R.id.UZ, "field 'rvFooterNoMoreData'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the fragment until unbind, which may run only once. A second call throws because
     * target is already null.
     */
    protected static class InnerUnbinder<T extends PurchaseAllFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Clears every field set in bind and must list the same fields. Code touching these views
         * after this needs a null check, as showLoading has.
         */
        protected void unbindViews(T target) {
            target.scheduleSwiperefresh = null;
            target.scheduleRecyclear = null;
            target.llDialogLoading = null;
            target.llDialogLoadingBackground = null;
            target.none = null;
            target.none_text = null;
            target.scheduleLoading = null;
            target.llRvFooterLoading = null;
            target.rvFooterNoMoreData = null;
        }
    }
}
