/*
 * Connects a ViewHolder to the views of one service, column or private-tea row. bind looks up
 * seven views by id inside source, casts each to its field's type (an image view, a card, four
 * text views and a relative layout) and stores them on the holder. The returned unbinder keeps the
 * holder until unbind, which nulls the same seven fields and then drops the holder, so it works
 * only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class SalesShopTypeAdapter$ViewHolder$$ViewBinder<T extends SalesShopTypeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order. Any absent or mistyped view stops bind with an error naming the
    // quoted field, before the later fields are set.
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    target.ivLiverInfoItemBackground = finder.castView(view, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    view = finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
    target.cvBackground = finder.castView(view, R.id.cv_background, "field 'cvBackground'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    target.tvLiverInfoItemTitleName = finder.castView(view, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_info_item_type, "field 'tvInfoItemType'");
    target.tvInfoItemType = finder.castView(view, R.id.tv_info_item_type, "field 'tvInfoItemType'");
    view = finder.findRequiredView(source, R.id.tv_info_item_price, "field 'tvInfoItemPrice'");
    target.tvInfoItemPrice = finder.castView(view, R.id.tv_info_item_price, "field 'tvInfoItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_info_item_binding, "field 'tvInfoItemBinding'");
    target.tvInfoItemBinding = finder.castView(view, R.id.tv_info_item_binding, "field 'tvInfoItemBinding'");
    view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    target.rlLiverInfoItem = finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SalesShopTypeAdapter.ViewHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Mirrors the seven assignments in bind; a field added there must be cleared here too, or the
     * holder keeps that view after unbinding.
     */
    protected void unbindViews(T target) {
      target.ivLiverInfoItemBackground = null;
      target.cvBackground = null;
      target.tvLiverInfoItemTitleName = null;
      target.tvInfoItemType = null;
      target.tvInfoItemPrice = null;
      target.tvInfoItemBinding = null;
      target.rlLiverInfoItem = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means this unbinder already ran, so a repeat call fails instead of silently
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
