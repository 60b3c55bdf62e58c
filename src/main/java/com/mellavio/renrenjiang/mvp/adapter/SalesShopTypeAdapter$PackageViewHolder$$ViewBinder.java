/*
 * Connects a PackageViewHolder to the views of one package row. bind looks up six views by id
 * inside source, casts each to its field's type and stores it on the holder, then returns an
 * unbinder that later sets those same six fields back to null. The unbinder keeps the holder until
 * unbind runs once, and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SalesShopTypeAdapter$PackageViewHolder$$ViewBinder<T extends SalesShopTypeAdapter.PackageViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a view that must exist and casts it to the field's declared type. The quoted
    // text names the field in the error raised when the id is absent or the type does not match.
    view = finder.findRequiredView(source, R.id.tv_item_title_name, "field 'tvItemTitleName'");
    target.tvItemTitleName = finder.castView(view, R.id.tv_item_title_name, "field 'tvItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_item_effective_time, "field 'tvItemEffectiveTime'");
    target.tvItemEffectiveTime = finder.castView(view, R.id.tv_item_effective_time, "field 'tvItemEffectiveTime'");
    view = finder.findRequiredView(source, R.id.tv_item_class_num, "field 'tvItemClassNum'");
    target.tvItemClassNum = finder.castView(view, R.id.tv_item_class_num, "field 'tvItemClassNum'");
    view = finder.findRequiredView(source, R.id.tv_item_package_details, "field 'tvItemPackageDetails'");
    target.tvItemPackageDetails = finder.castView(view, R.id.tv_item_package_details, "field 'tvItemPackageDetails'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
    target.tvItemPrice = finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_info_item_binding, "field 'tvInfoItemBinding'");
    target.tvInfoItemBinding = finder.castView(view, R.id.tv_info_item_binding, "field 'tvInfoItemBinding'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SalesShopTypeAdapter.PackageViewHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the same six fields that bind filled, so the holder keeps no views of a row after
     * unbinding.
     */
    protected void unbindViews(T target) {
      target.tvItemTitleName = null;
      target.tvItemEffectiveTime = null;
      target.tvItemClassNum = null;
      target.tvItemPackageDetails = null;
      target.tvItemPrice = null;
      target.tvInfoItemBinding = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so failing here limits the cleanup to exactly one
      // pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
