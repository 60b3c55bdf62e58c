/*
 * Fills the thirteen view fields of SearchUserCloumnFragemt.SearchAdapter.SearchHolder from one
 * list row by id, using ButterKnife's Finder. bind walks the fields in a fixed order, each as a
 * lookup by id followed by a cast to the field's declared type, and hands back an InnerUnbinder
 * that holds the holder. Calling unbind on it nulls every field that bind set and then drops its
 * own reference, so the unbinder can be used only once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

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

public class SearchUserCloumnFragemt$SearchAdapter$SearchHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.SearchUserCloumnFragemt.SearchAdapter.SearchHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup but is returned only when all thirteen lookups
    // succeed; an exception from a lookup leaves the fields already assigned in place.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines follows one pattern: findRequiredView throws when the id is missing from
    // the row, and castView throws when the found view is not the field's type, with the quoted
    // field name used in the message.
    view = (View) finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    target.ivLiverInfoItemBackground = (SimpleDraweeView) finder.castView(view, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    view = (View) finder.findRequiredView(source, R.id.iv_backgroud_icon_flag, "field 'ivBackgroudIconFlag'");
    target.ivBackgroudIconFlag = (SimpleDraweeView) finder.castView(view, R.id.iv_backgroud_icon_flag, "field 'ivBackgroudIconFlag'");
    view = (View) finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
    target.ivLiverInfoItemLivingStatus = (ImageView) finder.castView(view, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
    view = (View) finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
    target.cvBackground = (CardView) finder.castView(view, R.id.cv_background, "field 'cvBackground'");
    view = (View) finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    target.tvLiverInfoItemTitleName = (TextView) finder.castView(view, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    view = (View) finder.findRequiredView(source, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
    target.tvLiverInfoSubscribeCount = (TextView) finder.castView(view, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
    view = (View) finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe'");
    target.llSubscribe = (LinearLayout) finder.castView(view, R.id.ll_subscribe, "field 'llSubscribe'");
    view = (View) finder.findRequiredView(source, R.id.tv_smart_column, "field 'tvSmartColumn'");
    target.tvSmartColumn = (TextView) finder.castView(view, R.id.tv_smart_column, "field 'tvSmartColumn'");
    view = (View) finder.findRequiredView(source, R.id.tv_liver_info_period, "field 'tvLiverInfoPeriod'");
    target.tvLiverInfoPeriod = (TextView) finder.castView(view, R.id.tv_liver_info_period, "field 'tvLiverInfoPeriod'");
    view = (View) finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    target.tvLiverInfoPrice = (TextView) finder.castView(view, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    view = (View) finder.findRequiredView(source, R.id.ll_item_more, "field 'llItemMore'");
    target.llItemMore = (LinearLayout) finder.castView(view, R.id.ll_item_more, "field 'llItemMore'");
    view = (View) finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    target.ivTrailerLock = (ImageView) finder.castView(view, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    view = (View) finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    target.rlLiverInfoItem = (RelativeLayout) finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    return unbinder;
  }

  /**
   * Protected and non-final, so a subclass of this binder can return its own InnerUnbinder
   * subclass, for example one that overrides clearFields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder it was made for, so unbind needs no argument.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.SearchUserCloumnFragemt.SearchAdapter.SearchHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must name the same fields as bind; a field set in bind but left out here would keep its view
     * after unbind.
     */
    protected void clearFields(T target) {
      target.ivLiverInfoItemBackground = null;
      target.ivBackgroudIconFlag = null;
      target.ivLiverInfoItemLivingStatus = null;
      target.cvBackground = null;
      target.tvLiverInfoItemTitleName = null;
      target.tvLiverInfoSubscribeCount = null;
      target.llSubscribe = null;
      target.tvSmartColumn = null;
      target.tvLiverInfoPeriod = null;
      target.tvLiverInfoPrice = null;
      target.llItemMore = null;
      target.ivTrailerLock = null;
      target.rlLiverInfoItem = null;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: non-null means the fields are still set, so a repeated
      // unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
