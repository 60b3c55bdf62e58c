/*
 * Binds the nine views of an OrderListAdapter row holder by resource id and clears them on unbind.
 * bind finds each required view in the source, casts it to the field's declared type and stores it
 * on the holder, returning an unbinder that keeps the holder. unbind may be called once: it nulls
 * all nine fields and forgets the holder, and calling it again throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

// Class name is resolved by Butter Knife at runtime.
public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup throws with the quoted field description if its id is missing, so the order row
   * layout must contain all nine ids, including the clickable container.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView checks the found view against the field's type, so changing a field's type in the
    // holder needs a matching view in the layout.
    view = finder.findRequiredView(source, R.id.iv_center_order_bg, "field 'ivCenterOrderBg'");
    target.ivCenterOrderBg = finder.castView(view, R.id.iv_center_order_bg, "field 'ivCenterOrderBg'");
    view = finder.findRequiredView(source, R.id.tv_order_user_name, "field 'tvOrderUserName'");
    target.tvOrderUserName = finder.castView(view, R.id.tv_order_user_name, "field 'tvOrderUserName'");
    view = finder.findRequiredView(source, R.id.tv_center_order_title, "field 'tvCenterOrderTitle'");
    target.tvCenterOrderTitle = finder.castView(view, R.id.tv_center_order_title, "field 'tvCenterOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_center_order_num, "field 'tvCenterOrderNum'");
    target.tvCenterOrderNum = finder.castView(view, R.id.tv_center_order_num, "field 'tvCenterOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_center_order_money, "field 'tvCenterOrderMoney'");
    target.tvCenterOrderMoney = finder.castView(view, R.id.tv_center_order_money, "field 'tvCenterOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_center_order_date, "field 'tvCenterOrderDate'");
    target.tvCenterOrderDate = finder.castView(view, R.id.tv_center_order_date, "field 'tvCenterOrderDate'");
    view = finder.findRequiredView(source, R.id.tv_center_order_toast, "field 'tvCenterOrderToast'");
    target.tvCenterOrderToast = finder.castView(view, R.id.tv_center_order_toast, "field 'tvCenterOrderToast'");
    view = finder.findRequiredView(source, R.id.tv_center_order_confirm, "field 'tvCenterOrderConfirm'");
    target.tvCenterOrderConfirm = finder.castView(view, R.id.tv_center_order_confirm, "field 'tvCenterOrderConfirm'");
    view = finder.findRequiredView(source, R.id.rl_center_order, "field 'centerOrderRL'");
    target.centerOrderRL = finder.castView(view, R.id.rl_center_order, "field 'centerOrderRL'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder return an unbinder that releases its own extra fields
   * as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and unbind; the null check in unbind relies on the field
   * being cleared after release.
   */
  protected static class InnerUnbinder<T extends OrderListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Must null exactly the nine fields bind assigns, so the holder keeps no view references after
     * unbinding.
     */
    protected void releaseFields(T target) {
      target.ivCenterOrderBg = null;
      target.tvOrderUserName = null;
      target.tvCenterOrderTitle = null;
      target.tvCenterOrderNum = null;
      target.tvCenterOrderMoney = null;
      target.tvCenterOrderDate = null;
      target.tvCenterOrderToast = null;
      target.tvCenterOrderConfirm = null;
      target.centerOrderRL = null;
    }
  }
}
