/*
 * Binds the six views of a MyCouponCreateItemAdapter row holder and releases them again. bind
 * finds each view by id in the source, casts it to its field's type and assigns it. bind then
 * returns an InnerUnbinder that keeps the holder. Calling unbind once clears those same six fields
 * and forgets the holder.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyCouponCreateItemAdapter$ViewHolder$$ViewBinder<T extends MyCouponCreateItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and refers to the same target that they fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout lacks the id. The quoted field description names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    // castView casts the view to the field's declared class, so a mismatched view type fails here.
    target.ivLiverInfoItemBackground = finder.castView(view, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    view = finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
    target.cvBackground = finder.castView(view, R.id.cv_background, "field 'cvBackground'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    target.tvLiverInfoItemTitleName = finder.castView(view, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_go_to_coupon, "field 'tvGoToCoupon'");
    target.tvGoToCoupon = finder.castView(view, R.id.tv_go_to_coupon, "field 'tvGoToCoupon'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    target.tvLiverInfoPrice = finder.castView(view, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    target.rlLiverInfoItem = finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCouponCreateItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws, because target is already null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Clearing the reference releases the holder even if the unbinder is still held.
      target = null;
    }

    /**
     * Nulls the same six fields that bind assigns, so a field added to one must be added to the
     * other.
     */
    protected void clearViews(T target) {
      target.ivLiverInfoItemBackground = null;
      target.cvBackground = null;
      target.tvLiverInfoItemTitleName = null;
      target.tvGoToCoupon = null;
      target.tvLiverInfoPrice = null;
      target.rlLiverInfoItem = null;
    }
  }
}
