/*
 * Looks up the ten views of a column, private-teach or service row in the shopping-cart dialog and
 * stores them in the matching ContentViewHolder fields, then returns an unbinder that can clear
 * them again. bind runs once per holder, through ButterKnife.bind in the holder's constructor.
 * Each view is first found by id as required and then cast to the field's declared type. The
 * returned InnerUnbinder keeps the holder until unbind, which nulls every field that bind set.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class ShoppingCartDialogAdapter$ContentViewHolder$$ViewBinder<T extends ShoppingCartDialogAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder wraps the holder before any lookup starts; createUnbinder is protected, so a
    // subclass may return its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the row layout, and the quoted field name is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    // castView throws if the found view is not a SimpleDraweeView, so changing the view's class in
    // the layout needs the same change in the holder field's type.
    target.ivLiverInfoItemBackground = (SimpleDraweeView) finder.castView(view, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    view = finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
    target.cvBackground = (CardView) finder.castView(view, R.id.cv_background, "field 'cvBackground'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    target.tvLiverInfoItemTitleName = (TextView) finder.castView(view, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_info_item_price, "field 'tvInfoItemPrice'");
    target.tvInfoItemPrice = (TextView) finder.castView(view, R.id.tv_info_item_price, "field 'tvInfoItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_info_item_type, "field 'tvInfoItemType'");
    target.tvInfoItemType = (TextView) finder.castView(view, R.id.tv_info_item_type, "field 'tvInfoItemType'");
    view = finder.findRequiredView(source, R.id.tv_info_item_buy, "field 'tvInfoItemBuy'");
    // The buy control is cast to ImageView to match the field's declared type.
    target.tvInfoItemBuy = (ImageView) finder.castView(view, R.id.tv_info_item_buy, "field 'tvInfoItemBuy'");
    view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    target.rlLiverInfoItem = (RelativeLayout) finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    view = finder.findRequiredView(source, R.id.ll_info_item_initial_price, "field 'llInfoItemInitialPrice'");
    target.llInfoItemInitialPrice = (LinearLayout) finder.castView(view, R.id.ll_info_item_initial_price, "field 'llInfoItemInitialPrice'");
    // The id and the field name differ here (tv_liver_info_item_initial_price feeds
    // tvInfoItemInitialPrice), so a search by one will not turn up the other.
    view = finder.findRequiredView(source, R.id.tv_liver_info_item_initial_price, "field 'tvInfoItemInitialPrice'");
    target.tvInfoItemInitialPrice = (TextView) finder.castView(view, R.id.tv_liver_info_item_initial_price, "field 'tvInfoItemInitialPrice'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_item_deadline, "field 'tvInfoItemDeadline'");
    target.tvInfoItemDeadline = (TextView) finder.castView(view, R.id.tv_liver_info_item_deadline, "field 'tvInfoItemDeadline'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShoppingCartDialogAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the released flag: it is nulled after the first release, so a second
      // unbind on the same unbinder throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, in the same order; a field added to bind needs a
     * matching line here.
     */
    protected void releaseViews(T target) {
      target.ivLiverInfoItemBackground = null;
      target.cvBackground = null;
      target.tvLiverInfoItemTitleName = null;
      target.tvInfoItemPrice = null;
      target.tvInfoItemType = null;
      target.tvInfoItemBuy = null;
      target.rlLiverInfoItem = null;
      target.llInfoItemInitialPrice = null;
      target.tvInfoItemInitialPrice = null;
      target.tvInfoItemDeadline = null;
    }
  }
}
