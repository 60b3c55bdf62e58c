/*
 * Fills the nine view fields of a LocaltionShopAdapter.PackageViewHolder from its packet row
 * layout, and can clear them again later. bind looks up each id in the source through the Finder,
 * casts the view to its field's type and stores it on the target. The returned InnerUnbinder keeps
 * that target, and its single allowed unbind nulls the same nine fields.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hjq.shape.view.ShapeTextView;
import com.mellavio.renrenjiang.R;

public class LocaltionShopAdapter$PackageViewHolder$$ViewBinder<T extends LocaltionShopAdapter.PackageViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // Each lookup and cast pair uses the same id and quoted field name, so any failure names
        // the field that could not be filled.
        view = (View) finder.findRequiredView(source, R.id.tv_item_title_name, "field 'tvItemTitleName'");
        target.tvItemTitleName = (TextView) finder.castView(view, R.id.tv_item_title_name, "field 'tvItemTitleName'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_effective_time, "field 'tvItemEffectiveTime'");
        target.tvItemEffectiveTime = (TextView) finder.castView(view, R.id.tv_item_effective_time, "field 'tvItemEffectiveTime'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_class_num, "field 'tvItemClassNum'");
        target.tvItemClassNum = (TextView) finder.castView(view, R.id.tv_item_class_num, "field 'tvItemClassNum'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
        target.tvItemPrice = (TextView) finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");

        view = (View) finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
        target.rlLiverInfoItem = (RelativeLayout) finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");

        // These sort and remove ids are the same ones the content row binder looks up, so both row
        // layouts must define them with matching view types.
        view = (View) finder.findRequiredView(source, R.id.iv_sales_shop_sort_up, "field 'ivSalesShopSortUp'");
        target.ivSalesShopSortUp = (ImageView) finder.castView(view, R.id.iv_sales_shop_sort_up, "field 'ivSalesShopSortUp'");

        view = (View) finder.findRequiredView(source, R.id.iv_sales_shop_sort_down, "field 'ivSalesShopSortDown'");
        target.ivSalesShopSortDown = (ImageView) finder.castView(view, R.id.iv_sales_shop_sort_down, "field 'ivSalesShopSortDown'");

        view = (View) finder.findRequiredView(source, R.id.ll_sales_shop_sort, "field 'llSalesShopSort'");
        target.llSalesShopSort = (LinearLayout) finder.castView(view, R.id.ll_sales_shop_sort, "field 'llSalesShopSort'");

        // The remove button is cast to ShapeTextView, so the view in the layout must be that type
        // or the cast step fails.
        view = (View) finder.findRequiredView(source, R.id.tv_info_item_remove, "field 'tvInfoItemRemove'");
        target.tvInfoItemRemove = (ShapeTextView) finder.castView(view, R.id.tv_info_item_remove, "field 'tvInfoItemRemove'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LocaltionShopAdapter.PackageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls exactly the nine fields assigned in bind; a field added to one list has to be
         * added to the other.
         */
        protected void clearFields(T target) {
            target.tvItemTitleName = null;
            target.tvItemEffectiveTime = null;
            target.tvItemClassNum = null;
            target.tvItemPrice = null;
            target.rlLiverInfoItem = null;
            target.ivSalesShopSortUp = null;
            target.ivSalesShopSortDown = null;
            target.llSalesShopSort = null;
            target.tvInfoItemRemove = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A repeated unbind throws IllegalStateException, because target was set to null by
            // the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
