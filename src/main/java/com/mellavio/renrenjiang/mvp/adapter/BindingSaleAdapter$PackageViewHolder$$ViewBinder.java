/*
 * Fills the thirteen view fields of BindingSaleAdapter.PackageViewHolder from the package row
 * layout and returns an Unbinder that clears them. bind resolves each field by resource id through
 * the Finder and casts it to the declared widget type. The InnerUnbinder holds the holder until
 * its single unbind call nulls every field and then forgets the holder.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BindingSaleAdapter$PackageViewHolder$$ViewBinder<T extends BindingSaleAdapter.PackageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first around the target, but it is only returned after all thirteen
    // required lookups below succeed.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from source, and castView throws if the view's
    // class does not match the field. The quoted name only labels those failures.
    target.tvItemTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_item_title_name, "field 'tvItemTitleName'"), R.id.tv_item_title_name, "field 'tvItemTitleName'");
    target.tvItemEffectiveTime = finder.castView(finder.findRequiredView(source, R.id.tv_item_effective_time, "field 'tvItemEffectiveTime'"), R.id.tv_item_effective_time, "field 'tvItemEffectiveTime'");
    target.tvItemClassNum = finder.castView(finder.findRequiredView(source, R.id.tv_item_class_num, "field 'tvItemClassNum'"), R.id.tv_item_class_num, "field 'tvItemClassNum'");
    target.tvItemPackageDetails = finder.castView(finder.findRequiredView(source, R.id.tv_item_package_details, "field 'tvItemPackageDetails'"), R.id.tv_item_package_details, "field 'tvItemPackageDetails'");
    target.tvItemPrice = finder.castView(finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'"), R.id.tv_item_price, "field 'tvItemPrice'");
    // The binding, sort, push, remove and management ids shared with the content row must also
    // exist in the package layout, because every lookup here is required.
    target.tvInfoItemBinding = finder.castView(finder.findRequiredView(source, R.id.tv_info_item_binding, "field 'tvInfoItemBinding'"), R.id.tv_info_item_binding, "field 'tvInfoItemBinding'");
    target.rlLiverInfoItem = finder.castView(finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'"), R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    target.ivSalesShopSortUp = finder.castView(finder.findRequiredView(source, R.id.iv_sales_shop_sort_up, "field 'ivSalesShopSortUp'"), R.id.iv_sales_shop_sort_up, "field 'ivSalesShopSortUp'");
    target.ivSalesShopSortDown = finder.castView(finder.findRequiredView(source, R.id.iv_sales_shop_sort_down, "field 'ivSalesShopSortDown'"), R.id.iv_sales_shop_sort_down, "field 'ivSalesShopSortDown'");
    target.llSalesShopSort = finder.castView(finder.findRequiredView(source, R.id.ll_sales_shop_sort, "field 'llSalesShopSort'"), R.id.ll_sales_shop_sort, "field 'llSalesShopSort'");
    target.tvInfoItemPush = finder.castView(finder.findRequiredView(source, R.id.tv_info_item_push, "field 'tvInfoItemPush'"), R.id.tv_info_item_push, "field 'tvInfoItemPush'");
    target.tvInfoItemRemove = finder.castView(finder.findRequiredView(source, R.id.tv_info_item_remove, "field 'tvInfoItemRemove'"), R.id.tv_info_item_remove, "field 'tvInfoItemRemove'");
    target.llShoppingManagement = finder.castView(finder.findRequiredView(source, R.id.ll_shopping_management, "field 'llShoppingManagement'"), R.id.ll_shopping_management, "field 'llShoppingManagement'");
    return innerUnbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can hand back its own InnerUnbinder subclass
   * in place of this one.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The target field is the only state and doubles as the already-unbound marker: it is non-null
   * from construction until the first unbind.
   */
  protected static class InnerUnbinder<T extends BindingSaleAdapter.PackageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls each of the thirteen fields that bind assigned, in the same set, so the holder keeps
     * no reference to the row's views.
     */
    protected void unbind(T target) {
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
