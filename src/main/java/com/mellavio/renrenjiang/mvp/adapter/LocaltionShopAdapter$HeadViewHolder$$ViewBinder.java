/*
 * Fills the five TextView fields of a LocaltionShopAdapter.HeadViewHolder by looking up each id in
 * the source view through the Finder. It returns an InnerUnbinder that nulls those same five
 * fields once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LocaltionShopAdapter$HeadViewHolder$$ViewBinder<T extends LocaltionShopAdapter.HeadViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // Each id is found, then cast to TextView; the quoted field name is what the Finder
        // reports if the lookup or cast fails.
        view = (View) finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'");
        target.tvClassNum = (TextView) finder.castView(view, R.id.tv_class_num, "field 'tvClassNum'");

        view = (View) finder.findRequiredView(source, R.id.tv_class_sort_cencl, "field 'tvClassSortCencl'");
        target.tvClassSortCencl = (TextView) finder.castView(view, R.id.tv_class_sort_cencl, "field 'tvClassSortCencl'");

        view = (View) finder.findRequiredView(source, R.id.tv_class_sort_ok, "field 'tvClassSortOk'");
        target.tvClassSortOk = (TextView) finder.castView(view, R.id.tv_class_sort_ok, "field 'tvClassSortOk'");

        view = (View) finder.findRequiredView(source, R.id.tv_class_sort, "field 'tvClassSort'");
        target.tvClassSort = (TextView) finder.castView(view, R.id.tv_class_sort, "field 'tvClassSort'");

        view = (View) finder.findRequiredView(source, R.id.tv_shopping_cart_prompt, "field 'tvShoppingCartPrompt'");
        target.tvShoppingCartPrompt = (TextView) finder.castView(view, R.id.tv_shopping_cart_prompt, "field 'tvShoppingCartPrompt'");

        // Returned only after all five fields are set.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the holder until unbind, then forgets it, so the holder's views are no longer
     * reachable through this object.
     */
    protected static class InnerUnbinder<T extends LocaltionShopAdapter.HeadViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The list must match the fields bind assigns, one for one.
         */
        protected void clearFields(T target) {
            target.tvClassNum = null;
            target.tvClassSortCencl = null;
            target.tvClassSortOk = null;
            target.tvClassSort = null;
            target.tvShoppingCartPrompt = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Calling unbind twice throws IllegalStateException, because target is set to null
            // after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
