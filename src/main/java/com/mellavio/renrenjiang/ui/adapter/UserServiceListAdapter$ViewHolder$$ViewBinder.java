/*
 * Binds UserServiceListAdapter.ViewHolder fields to a row's views with ButterKnife. bind finds
 * five required views by id, one SimpleDraweeView and four TextViews, then casts and assigns each
 * one. It returns an InnerUnbinder that later sets those same fields back to null.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class UserServiceListAdapter$ViewHolder$$ViewBinder<T extends UserServiceListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id or a view of the wrong type makes the finder fail, naming the quoted field.
    target.ivUserServiceItemBg = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_service_item_bg, "field 'ivUserServiceItemBg'"), R.id.iv_user_service_item_bg, "field 'ivUserServiceItemBg'");
    target.tvUserServiceItemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_service_item_title, "field 'tvUserServiceItemTitle'"), R.id.tv_user_service_item_title, "field 'tvUserServiceItemTitle'");
    target.tvUserServiceItemDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_service_item_description, "field 'tvUserServiceItemDescription'"), R.id.tv_user_service_item_description, "field 'tvUserServiceItemDescription'");
    target.tvUserServiceItemMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_service_item_money, "field 'tvUserServiceItemMoney'"), R.id.tv_user_service_item_money, "field 'tvUserServiceItemMoney'");
    // This field's name differs from its id, so failure messages quote the field name tvUnit and
    // not the id.
    target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_service_item_unit, "field 'tvUnit'"), R.id.tv_user_service_item_unit, "field 'tvUnit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserServiceListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first call, so unbinding a second time throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears the same five fields bind sets, so the holder no longer references the row's views.
     */
    protected void clearFields(T target) {
      target.ivUserServiceItemBg = null;
      target.tvUserServiceItemTitle = null;
      target.tvUserServiceItemDescription = null;
      target.tvUserServiceItemMoney = null;
      target.tvUnit = null;
    }
  }
}
