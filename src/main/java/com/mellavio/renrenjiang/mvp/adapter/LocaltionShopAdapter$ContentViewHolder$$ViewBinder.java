/*
 * Fills the view fields of a LocaltionShopAdapter.ContentViewHolder from its item layout, and can
 * clear them again later. bind looks up each of eight ids in the source through the Finder, casts
 * each view to its field's type and stores it on the target. It then returns an InnerUnbinder that
 * keeps the same target. Calling unbind on that object sets all eight fields back to null and
 * drops the target, so it works only once per bind.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.mellavio.renrenjiang.R;

public class LocaltionShopAdapter$ContentViewHolder$$ViewBinder<T extends LocaltionShopAdapter.ContentViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built before any lookup and only keeps the target; the fields it later
        // clears are the ones assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // Each pair first finds the view for an id in source, then casts it to the field's
        // declared type. The quoted string names the field for the Finder's error text, and both
        // calls pass the same id and name so they report the same field.
        view = (View) finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
        target.ivLiverInfoItemBackground = (SimpleDraweeView) finder.castView(view, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");

        view = (View) finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
        target.cvBackground = (CardView) finder.castView(view, R.id.cv_background, "field 'cvBackground'");

        view = (View) finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
        target.tvLiverInfoItemTitleName = (TextView) finder.castView(view, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");

        view = (View) finder.findRequiredView(source, R.id.tv_info_item_price, "field 'tvInfoItemPrice'");
        target.tvInfoItemPrice = (TextView) finder.castView(view, R.id.tv_info_item_price, "field 'tvInfoItemPrice'");

        view = (View) finder.findRequiredView(source, R.id.tv_info_item_remove, "field 'tvInfoItemRemove'");
        target.tvInfoItemRemove = (ShapeTextView) finder.castView(view, R.id.tv_info_item_remove, "field 'tvInfoItemRemove'");

        view = (View) finder.findRequiredView(source, R.id.iv_sales_shop_sort_up, "field 'ivSalesShopSortUp'");
        target.ivSalesShopSortUp = (ImageView) finder.castView(view, R.id.iv_sales_shop_sort_up, "field 'ivSalesShopSortUp'");

        view = (View) finder.findRequiredView(source, R.id.iv_sales_shop_sort_down, "field 'ivSalesShopSortDown'");
        target.ivSalesShopSortDown = (ImageView) finder.castView(view, R.id.iv_sales_shop_sort_down, "field 'ivSalesShopSortDown'");

        view = (View) finder.findRequiredView(source, R.id.ll_sales_shop_sort, "field 'llSalesShopSort'");
        target.llSalesShopSort = (LinearLayout) finder.castView(view, R.id.ll_sales_shop_sort, "field 'llSalesShopSort'");

        // Returned only after all eight fields have been found and assigned.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target between bind and unbind; the first unbind sets it to null.
     */
    protected static class InnerUnbinder<T extends LocaltionShopAdapter.ContentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Must list the same eight fields that bind assigns; a field assigned in bind but missing
         * here would stay referenced after unbind.
         */
        protected void clearFields(T target) {
            target.ivLiverInfoItemBackground = null;
            target.cvBackground = null;
            target.tvLiverInfoItemTitleName = null;
            target.tvInfoItemPrice = null;
            target.tvInfoItemRemove = null;
            target.ivSalesShopSortUp = null;
            target.ivSalesShopSortDown = null;
            target.llSalesShopSort = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws IllegalStateException instead
            // of clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
