/*
 * Finds the fourteen views of a package row in the shopping-cart dialog and stores them on a
 * PackageViewHolder, returning an unbinder that later nulls them. Each lookup is a required find
 * by id followed by a cast to the field type, so a missing id or a different view class stops
 * binding with an exception naming the field. InnerUnbinder keeps the holder until unbind, which
 * releases the fields in the order bind set them.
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

import com.mellavio.renrenjiang.R;

public class ShoppingCartDialogAdapter$PackageViewHolder$$ViewBinder<T extends ShoppingCartDialogAdapter.PackageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first through a protected hook, so a subclass can supply its own
    // InnerUnbinder subtype before any field is touched.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title_name, "field 'tvItemTitleName'");
    target.tvItemTitleName = (TextView) finder.castView(view, R.id.tv_item_title_name, "field 'tvItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_item_effective_time, "field 'tvItemEffectiveTime'");
    target.tvItemEffectiveTime = (TextView) finder.castView(view, R.id.tv_item_effective_time, "field 'tvItemEffectiveTime'");
    view = finder.findRequiredView(source, R.id.tv_item_class_num, "field 'tvItemClassNum'");
    target.tvItemClassNum = (TextView) finder.castView(view, R.id.tv_item_class_num, "field 'tvItemClassNum'");
    view = finder.findRequiredView(source, R.id.tv_item_package_details, "field 'tvItemPackageDetails'");
    target.tvItemPackageDetails = (TextView) finder.castView(view, R.id.tv_item_package_details, "field 'tvItemPackageDetails'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
    target.tvItemPrice = (TextView) finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");
    // tvInfoItemBinding, llSalesShopSort and llShoppingManagement are hidden by the adapter for
    // package rows but are still required here, so dropping them from the layout would make
    // binding throw.
    view = finder.findRequiredView(source, R.id.tv_info_item_binding, "field 'tvInfoItemBinding'");
    target.tvInfoItemBinding = (TextView) finder.castView(view, R.id.tv_info_item_binding, "field 'tvInfoItemBinding'");
    // rlLiverInfoItem is the row's click target in the adapter; the same id is also bound by the
    // content-row binder, each against its own layout.
    view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    target.rlLiverInfoItem = (RelativeLayout) finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    view = finder.findRequiredView(source, R.id.iv_sales_shop_sort_up, "field 'ivSalesShopSortUp'");
    target.ivSalesShopSortUp = (ImageView) finder.castView(view, R.id.iv_sales_shop_sort_up, "field 'ivSalesShopSortUp'");
    view = finder.findRequiredView(source, R.id.iv_sales_shop_sort_down, "field 'ivSalesShopSortDown'");
    target.ivSalesShopSortDown = (ImageView) finder.castView(view, R.id.iv_sales_shop_sort_down, "field 'ivSalesShopSortDown'");
    view = finder.findRequiredView(source, R.id.ll_sales_shop_sort, "field 'llSalesShopSort'");
    target.llSalesShopSort = (LinearLayout) finder.castView(view, R.id.ll_sales_shop_sort, "field 'llSalesShopSort'");
    view = finder.findRequiredView(source, R.id.tv_info_item_push, "field 'tvInfoItemPush'");
    target.tvInfoItemPush = (TextView) finder.castView(view, R.id.tv_info_item_push, "field 'tvInfoItemPush'");
    view = finder.findRequiredView(source, R.id.tv_info_item_remove, "field 'tvInfoItemRemove'");
    target.tvInfoItemRemove = (TextView) finder.castView(view, R.id.tv_info_item_remove, "field 'tvInfoItemRemove'");
    view = finder.findRequiredView(source, R.id.ll_shopping_management, "field 'llShoppingManagement'");
    target.llShoppingManagement = (LinearLayout) finder.castView(view, R.id.ll_shopping_management, "field 'llShoppingManagement'");
    // The buy control is cast to ImageView to match the field's declared type; the adapter shows
    // it and reports its taps through onItemLongClick.
    view = finder.findRequiredView(source, R.id.tv_info_item_buy, "field 'tvInfoItemBuy'");
    target.tvInfoItemBuy = (ImageView) finder.castView(view, R.id.tv_info_item_buy, "field 'tvInfoItemBuy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShoppingCartDialogAdapter.PackageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, since target is cleared after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Each field assigned in bind is nulled here so a released holder no longer refers to its
     * views; a newly bound view needs a matching line.
     */
    protected void releaseViews(T target) {
      target.tvItemTitleName = null;
      target.tvItemEffectiveTime = null;
      target.tvItemClassNum = null;
      target.tvItemPackageDetails = null;
      target.tvItemPrice = null;
      target.tvInfoItemBinding = null;
      target.rlLiverInfoItem = null;
      target.ivSalesShopSortUp = null;
      target.ivSalesShopSortDown = null;
      target.llSalesShopSort = null;
      target.tvInfoItemPush = null;
      target.tvInfoItemRemove = null;
      target.llShoppingManagement = null;
      target.tvInfoItemBuy = null;
    }
  }
}
