/*
 * Binds the five view fields of an AllServiceRecyclerAdapter.ViewHolder to views found by resource
 * id in a source object. bind fetches each required view through the Finder, casts it and assigns
 * it, then returns an InnerUnbinder. That unbinder later nulls the same fields and drops its
 * target, so it can run only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class AllServiceRecyclerAdapter$ViewHolder$$ViewBinder<T extends AllServiceRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and refers to the same target that receives the views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_service_item_bg, "field 'ivUserServiceItemBg'");
    target.ivUserServiceItemBg = finder.castView(view, R.id.iv_user_service_item_bg, "field 'ivUserServiceItemBg'");
    view = finder.findRequiredView(source, R.id.tv_user_service_item_title, "field 'tvUserServiceItemTitle'");
    target.tvUserServiceItemTitle = finder.castView(view, R.id.tv_user_service_item_title, "field 'tvUserServiceItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_service_item_description, "field 'tvUserServiceItemDescription'");
    target.tvUserServiceItemDescription = finder.castView(view, R.id.tv_user_service_item_description, "field 'tvUserServiceItemDescription'");
    view = finder.findRequiredView(source, R.id.tv_user_service_item_money, "field 'tvUserServiceItemMoney'");
    target.tvUserServiceItemMoney = finder.castView(view, R.id.tv_user_service_item_money, "field 'tvUserServiceItemMoney'");
    // The field is named tvUnit, while its id is the longer tv_user_service_item_unit. Both the
    // lookup and the error description use these exact strings.
    view = finder.findRequiredView(source, R.id.tv_user_service_item_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_user_service_item_unit, "field 'tvUnit'");
    return unbinder;
  }

  /**
   * An overridable hook that lets a subclass return an unbinder which also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllServiceRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null every field that bind assigns. This keeps the two lists in step.
     */
    protected void clearFields(T target) {
      target.ivUserServiceItemBg = null;
      target.tvUserServiceItemTitle = null;
      target.tvUserServiceItemDescription = null;
      target.tvUserServiceItemMoney = null;
      target.tvUnit = null;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run. Calling it again throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
