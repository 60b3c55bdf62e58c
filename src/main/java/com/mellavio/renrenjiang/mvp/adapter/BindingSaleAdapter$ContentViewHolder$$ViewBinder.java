/*
 * Fills the view fields of BindingSaleAdapter.ContentViewHolder from a row's view tree and returns
 * an Unbinder that clears them again. bind looks up each field by resource id through the Finder
 * and casts it to the field's declared type. The returned InnerUnbinder keeps the same holder and
 * allows a single unbind call, which sets all twelve fields back to null.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BindingSaleAdapter$ContentViewHolder$$ViewBinder<T extends BindingSaleAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder wraps the exact target whose fields are filled below, but it only reaches the
    // caller if every lookup after it succeeds.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    // findRequiredView throws when source has no view with this id, and castView throws when the
    // view is not of the field's declared type. The quoted field name only appears in those error
    // messages.
    target.ivLiverInfoItemBackground = finder.castView(finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'"), R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    target.cvBackground = finder.castView(finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'"), R.id.cv_background, "field 'cvBackground'");
    target.tvLiverInfoItemTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'"), R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    target.tvInfoItemType = finder.castView(finder.findRequiredView(source, R.id.tv_info_item_type, "field 'tvInfoItemType'"), R.id.tv_info_item_type, "field 'tvInfoItemType'");
    target.tvInfoItemPrice = finder.castView(finder.findRequiredView(source, R.id.tv_info_item_price, "field 'tvInfoItemPrice'"), R.id.tv_info_item_price, "field 'tvInfoItemPrice'");
    target.tvInfoItemBinding = finder.castView(finder.findRequiredView(source, R.id.tv_info_item_binding, "field 'tvInfoItemBinding'"), R.id.tv_info_item_binding, "field 'tvInfoItemBinding'");
    target.tvInfoItemRemove = finder.castView(finder.findRequiredView(source, R.id.tv_info_item_remove, "field 'tvInfoItemRemove'"), R.id.tv_info_item_remove, "field 'tvInfoItemRemove'");
    target.ivSalesShopSortUp = finder.castView(finder.findRequiredView(source, R.id.iv_sales_shop_sort_up, "field 'ivSalesShopSortUp'"), R.id.iv_sales_shop_sort_up, "field 'ivSalesShopSortUp'");
    target.ivSalesShopSortDown = finder.castView(finder.findRequiredView(source, R.id.iv_sales_shop_sort_down, "field 'ivSalesShopSortDown'"), R.id.iv_sales_shop_sort_down, "field 'ivSalesShopSortDown'");
    target.llSalesShopSort = finder.castView(finder.findRequiredView(source, R.id.ll_sales_shop_sort, "field 'llSalesShopSort'"), R.id.ll_sales_shop_sort, "field 'llSalesShopSort'");
    target.llShoppingManagement = finder.castView(finder.findRequiredView(source, R.id.ll_shopping_management, "field 'llShoppingManagement'"), R.id.ll_shopping_management, "field 'llShoppingManagement'");
    target.tvInfoItemPush = finder.castView(finder.findRequiredView(source, R.id.tv_info_item_push, "field 'tvInfoItemPush'"), R.id.tv_info_item_push, "field 'tvInfoItemPush'");
    return innerUnbinder;
  }

  /**
   * This is protected so a subclass binder can return its own InnerUnbinder subclass in place of
   * this one.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindingSaleAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears every field that bind assigned, so the holder stops referencing the row's views. The
     * list of fields here must match the assignments in bind.
     */
    protected void unbind(T target) {
      target.ivLiverInfoItemBackground = null;
      target.cvBackground = null;
      target.tvLiverInfoItemTitleName = null;
      target.tvInfoItemType = null;
      target.tvInfoItemPrice = null;
      target.tvInfoItemBinding = null;
      target.tvInfoItemRemove = null;
      target.ivSalesShopSortUp = null;
      target.ivSalesShopSortDown = null;
      target.llSalesShopSort = null;
      target.llShoppingManagement = null;
      target.tvInfoItemPush = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }
}
