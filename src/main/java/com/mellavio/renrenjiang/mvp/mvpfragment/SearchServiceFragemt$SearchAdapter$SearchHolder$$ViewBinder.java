/*
 * Attaches the six views of one search-result row to its holder and returns an object that
 * detaches them. bind finds each id inside source through the Finder, casts it to the field's type
 * and assigns it. The InnerUnbinder keeps the holder and nulls the same six fields on its single
 * permitted unbind.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class SearchServiceFragemt$SearchAdapter$SearchHolder$$ViewBinder<T extends SearchServiceFragemt.SearchAdapter.SearchHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that names the quoted field if the row layout lacks
    // this id, so all six views must exist in the inflated item.
    view = finder.findRequiredView(source, R.id.iv_user_service_item_bg, "field 'ivUserServiceItemBg'");
    // castView checks the found view against SimpleDraweeView. A layout that uses another view
    // class under this id fails here instead of at first use.
    target.ivUserServiceItemBg = (SimpleDraweeView) finder.castView(view, R.id.iv_user_service_item_bg, "field 'ivUserServiceItemBg'");
    view = finder.findRequiredView(source, R.id.tv_user_service_item_title, "field 'tvUserServiceItemTitle'");
    target.tvUserServiceItemTitle = (TextView) finder.castView(view, R.id.tv_user_service_item_title, "field 'tvUserServiceItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_service_item_description, "field 'tvUserServiceItemDescription'");
    target.tvUserServiceItemDescription = (TextView) finder.castView(view, R.id.tv_user_service_item_description, "field 'tvUserServiceItemDescription'");
    view = finder.findRequiredView(source, R.id.tv_user_service_item_money, "field 'tvUserServiceItemMoney'");
    target.tvUserServiceItemMoney = (TextView) finder.castView(view, R.id.tv_user_service_item_money, "field 'tvUserServiceItemMoney'");
    view = finder.findRequiredView(source, R.id.tv_user_service_item_unit, "field 'tvUserServiceItemUnit'");
    target.tvUserServiceItemUnit = (TextView) finder.castView(view, R.id.tv_user_service_item_unit, "field 'tvUserServiceItemUnit'");
    view = finder.findRequiredView(source, R.id.rl_item_userinfo_service, "field 'rlItemUserinfoService'");
    target.rlItemUserinfoService = (RelativeLayout) finder.castView(view, R.id.rl_item_userinfo_service, "field 'rlItemUserinfoService'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder substitute an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchServiceFragemt.SearchAdapter.SearchHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping target after unbindFields makes this the guard against a second unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.ivUserServiceItemBg = null;
      target.tvUserServiceItemTitle = null;
      target.tvUserServiceItemDescription = null;
      target.tvUserServiceItemMoney = null;
      target.tvUserServiceItemUnit = null;
      target.rlItemUserinfoService = null;
    }
  }
}
