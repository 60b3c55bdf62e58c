package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MealActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.MealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.d(source, R.ViewIds.ll_meal_name, "field 'llMealName'");
    // castView fails with an IllegalStateException naming this field if the layout view is of
    // another type.
    target.llMealName = finder.castView(view, R.ViewIds.ll_meal_name, "field 'llMealName'");
    view = finder.d(source, R.ViewIds.tv_meal_name, "field 'tvMealName'");
    target.tvMealName = finder.castView(view, R.ViewIds.tv_meal_name, "field 'tvMealName'");
    view = finder.d(source, R.ViewIds.tv_meal_include, "field 'tvMealInclude'");
    target.tvMealInclude = finder.castView(view, R.ViewIds.tv_meal_include, "field 'tvMealInclude'");
    view = finder.d(source, R.ViewIds.tv_column, "field 'tvColumn'");
    target.tvColumn = finder.castView(view, R.ViewIds.tv_column, "field 'tvColumn'");
    view = finder.d(source, R.ViewIds.tv_activity, "field 'tvActivity'");
    target.tvActivity = finder.castView(view, R.ViewIds.tv_activity, "field 'tvActivity'");
    view = finder.d(source, R.ViewIds.tv_server, "field 'tvServer'");
    target.tvServer = finder.castView(view, R.ViewIds.tv_server, "field 'tvServer'");
    view = finder.d(source, R.ViewIds.tv_meal_sold, "field 'tvMealSold'");
    target.tvMealSold = finder.castView(view, R.ViewIds.tv_meal_sold, "field 'tvMealSold'");
    view = finder.d(source, R.ViewIds.view_detail, "field 'viewDetail'");
    // viewDetail is declared as a plain View, so no cast is needed.
    target.viewDetail = view;
    view = finder.d(source, R.ViewIds.ll_meal_detail, "field 'llMealDetail'");
    target.llMealDetail = finder.castView(view, R.ViewIds.ll_meal_detail, "field 'llMealDetail'");
    view = finder.d(source, R.ViewIds.tv_meal_detail, "field 'tvMealDetail'");
    target.tvMealDetail = finder.castView(view, R.ViewIds.tv_meal_detail, "field 'tvMealDetail'");
    view = finder.d(source, R.ViewIds.rv_meal_list, "field 'rvMealList'");
    target.rvMealList = finder.castView(view, R.ViewIds.rv_meal_list, "field 'rvMealList'");
    view = finder.d(source, R.ViewIds.ll_meal_bottom, "field 'llMealBottom'");
    target.llMealBottom = finder.castView(view, R.ViewIds.ll_meal_bottom, "field 'llMealBottom'");
    view = finder.d(source, R.ViewIds.tv_meal_buy, "field 'tvMealBuy'");
    target.tvMealBuy = finder.castView(view, R.ViewIds.tv_meal_buy, "field 'tvMealBuy'");
    view = finder.d(source, R.ViewIds.tv_meal_original, "field 'tvMealOriginal'");
    target.tvMealOriginal = finder.castView(view, R.ViewIds.tv_meal_original, "field 'tvMealOriginal'");
    view = finder.d(source, R.ViewIds.rl_meal, "field 'rlMeal'");
    target.rlMeal = finder.castView(view, R.ViewIds.rl_meal, "field 'rlMeal'");
    view = finder.d(source, R.ViewIds.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.ViewIds.img_back, "field 'imgBack'");
    view = finder.d(source, R.ViewIds.img_share, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.ViewIds.img_share, "field 'imgShare'");
    view = finder.d(source, R.ViewIds.sv_user_icon, "field 'svUserIcon'");
    target.svUserIcon = finder.castView(view, R.ViewIds.sv_user_icon, "field 'svUserIcon'");
    view = finder.d(source, R.ViewIds.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.ViewIds.tv_user_name, "field 'tvUserName'");
    view = finder.d(source, R.ViewIds.ll_column, "field 'llColumn'");
    target.llColumn = finder.castView(view, R.ViewIds.ll_column, "field 'llColumn'");
    view = finder.d(source, R.ViewIds.loading, "field 'loading'");
    target.loading = finder.castView(view, R.ViewIds.loading, "field 'loading'");
    view = finder.d(source, R.ViewIds.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.ViewIds.web_view, "field 'webView'");
    view = finder.d(source, R.ViewIds.btn_bottom, "field 'btnBottom'");
    target.btnBottom = finder.castView(view, R.ViewIds.btn_bottom, "field 'btnBottom'");
    view = finder.d(source, R.ViewIds.meal_scl, "field 'mealScl'");
    target.mealScl = finder.castView(view, R.ViewIds.meal_scl, "field 'mealScl'");
    view = finder.d(source, R.ViewIds.btn_buy_yes, "field 'btnBUyYes'");
    target.btnBUyYes = finder.castView(view, R.ViewIds.btn_buy_yes, "field 'btnBUyYes'");
    view = finder.d(source, R.ViewIds.banner, "field 'banner'");
    target.banner = finder.castView(view, R.ViewIds.banner, "field 'banner'");
    view = finder.d(source, R.ViewIds.view_class_banner, "field 'viewClassBanner'");
    target.viewClassBanner = finder.castView(view, R.ViewIds.view_class_banner, "field 'viewClassBanner'");
    view = finder.d(source, R.ViewIds.price_text_view, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.ViewIds.price_text_view, "field 'priceTextView'");
    view = finder.d(source, R.ViewIds.column_subscribe_day, "field 'columnSubscribeDay'");
    target.columnSubscribeDay = finder.castView(view, R.ViewIds.column_subscribe_day, "field 'columnSubscribeDay'");
    view = finder.d(source, R.ViewIds.column_subscribe_hour, "field 'columnSubscribeHour'");
    target.columnSubscribeHour = finder.castView(view, R.ViewIds.column_subscribe_hour, "field 'columnSubscribeHour'");
    view = finder.d(source, R.ViewIds.column_subscribe_second, "field 'columnSubscribeSecond'");
    target.columnSubscribeSecond = finder.castView(view, R.ViewIds.column_subscribe_second, "field 'columnSubscribeSecond'");
    view = finder.d(source, R.ViewIds.column_subscribe_minute, "field 'columnSubscribeMinute'");
    target.columnSubscribeMinute = finder.castView(view, R.ViewIds.column_subscribe_minute, "field 'columnSubscribeMinute'");
    // The caller keeps this handle; calling unbind on it nulls every field set above.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity only until unbind, then drops the reference.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.MealActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must list exactly the fields bound in bind. A field missed here stays referenced after
     * unbinding.
     */
    protected void clearFields(T target) {
      target.llMealName = null;
      target.tvMealName = null;
      target.tvMealInclude = null;
      target.tvColumn = null;
      target.tvActivity = null;
      target.tvServer = null;
      target.tvMealSold = null;
      target.viewDetail = null;
      target.llMealDetail = null;
      target.tvMealDetail = null;
      target.rvMealList = null;
      target.llMealBottom = null;
      target.tvMealBuy = null;
      target.tvMealOriginal = null;
      target.rlMeal = null;
      target.imgBack = null;
      target.imgShare = null;
      target.svUserIcon = null;
      target.tvUserName = null;
      target.llColumn = null;
      target.loading = null;
      target.webView = null;
      target.btnBottom = null;
      target.mealScl = null;
      target.btnBUyYes = null;
      target.banner = null;
      target.viewClassBanner = null;
      target.priceTextView = null;
      target.columnSubscribeDay = null;
      target.columnSubscribeHour = null;
      target.columnSubscribeSecond = null;
      target.columnSubscribeMinute = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Cleared after the fields so that a repeated call hits the check above.
      this.target = null;
    }
  }
}
