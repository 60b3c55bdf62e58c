/*
 * Fills nine view fields of a PurchaseAllFragment from views looked up by id in the given source,
 * and returns an unbinder that later sets those same nine fields back to null. bind first creates
 * the unbinder around the target, then assigns each field, so every binding made here is undone by
 * one unbind call.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PurchaseAllFragment$$ViewBinder<T extends PurchaseAllFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent from the source, and the quoted field name
        // goes into that error message; castView then converts the view to the field's declared
        // type.
        target.scheduleSwiperefresh = finder.castView((View) finder.findRequiredView(source, R.id.srl_purchase_all, "field 'scheduleSwiperefresh'"), R.id.srl_purchase_all, "field 'scheduleSwiperefresh'");
        target.scheduleRecyclear = finder.castView((View) finder.findRequiredView(source, R.id.rv_purchase_all, "field 'scheduleRecyclear'"), R.id.rv_purchase_all, "field 'scheduleRecyclear'");
        target.llDialogLoading = finder.castView((View) finder.findRequiredView(source,R.id.ll_purchase_all_loading, "field 'llDialogLoading'"), R.id.ll_purchase_all_loading, "field 'llDialogLoading'");
        target.llDialogLoadingBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_purchase_all_loading_background, "field 'llDialogLoadingBackground'"), R.id.iv_purchase_all_loading_background, "field 'llDialogLoadingBackground'");
        target.none = finder.castView((View) finder.findRequiredView(source, R.id.rl_purchase_all_empty, "field 'none'"), R.id.rl_purchase_all_empty, "field 'none'");
        target.none_text = finder.castView((View) finder.findRequiredView(source,  R.id.tv_purchase_all_empty, "field 'none_text'"),  R.id.tv_purchase_all_empty, "field 'none_text'");

        target.scheduleLoading = finder.castView((View) finder.findRequiredView(source, R.id.rl_purchase_all_bottom_loading, "field 'scheduleLoading'"), R.id.rl_purchase_all_bottom_loading, "field 'scheduleLoading'");

        target.llRvFooterLoading = finder.castView((View) finder.findRequiredView(source,R.id.ll_purchase_all_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_purchase_all_footer_loading, "field 'llRvFooterLoading'");

        target.rvFooterNoMoreData = finder.castView((View) finder.findRequiredView(source, R.id.tv_purchase_all_no_more_data, "field 'rvFooterNoMoreData'"), R.id.tv_purchase_all_no_more_data, "field 'rvFooterNoMoreData'");

        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder, for example one that also clears
     * extra fields, while bind stays unchanged.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target only between bind and unbind, so that unbind can reach the fields it has to
     * clear.
     */
    protected static class InnerUnbinder<T extends PurchaseAllFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same unbinder fails here, because the target was already
            // nulled by the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Dropping the reference marks the bindings as cleared and stops the unbinder from
            // keeping the fragment reachable.
            target = null;
        }

        /**
         * Must name the same fields that bind assigns, so a field added to bind also has to be
         * cleared here.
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
