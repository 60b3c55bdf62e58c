/*
 * Binds the views of the meal screen once its layout is set: bind looks up each required view by
 * resource id in the given source, casts it to the matching field's type and assigns it on the
 * target activity. It returns an unbinder that keeps the target and, on unbind, sets every one of
 * those fields back to null. The list in bind and the list in clearFields must therefore stay in
 * step whenever a view is added or removed. A second unbind call throws instead of clearing again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Generic over MealActivity or a subtype, so the same binder can assign fields a subclass
 * inherits.
 */
public class MealActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.MealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target; if a lookup throws, it is
    // never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field
    // description is what its error names. castView then casts to the field's declared type and
    // reports the same description on a mismatch.
    view = finder.findRequiredView(source, R.id.ll_meal_name, "field 'llMealName'");
    target.llMealName = finder.castView(view, R.id.ll_meal_name, "field 'llMealName'");
    view = finder.findRequiredView(source, R.id.tv_meal_name, "field 'tvMealName'");
    target.tvMealName = finder.castView(view, R.id.tv_meal_name, "field 'tvMealName'");
    view = finder.findRequiredView(source, R.id.tv_meal_include, "field 'tvMealInclude'");
    target.tvMealInclude = finder.castView(view, R.id.tv_meal_include, "field 'tvMealInclude'");
    view = finder.findRequiredView(source, R.id.tv_column, "field 'tvColumn'");
    target.tvColumn = finder.castView(view, R.id.tv_column, "field 'tvColumn'");
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'");
    target.tvActivity = finder.castView(view, R.id.tv_activity, "field 'tvActivity'");
    view = finder.findRequiredView(source, R.id.tv_server, "field 'tvServer'");
    target.tvServer = finder.castView(view, R.id.tv_server, "field 'tvServer'");
    view = finder.findRequiredView(source, R.id.tv_meal_sold, "field 'tvMealSold'");
    target.tvMealSold = finder.castView(view, R.id.tv_meal_sold, "field 'tvMealSold'");
    // viewDetail is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_detail, "field 'viewDetail'");
    target.viewDetail = view;
    view = finder.findRequiredView(source, R.id.ll_meal_detail, "field 'llMealDetail'");
    target.llMealDetail = finder.castView(view, R.id.ll_meal_detail, "field 'llMealDetail'");
    view = finder.findRequiredView(source, R.id.tv_meal_detail, "field 'tvMealDetail'");
    target.tvMealDetail = finder.castView(view, R.id.tv_meal_detail, "field 'tvMealDetail'");
    view = finder.findRequiredView(source, R.id.rv_meal_list, "field 'rvMealList'");
    target.rvMealList = finder.castView(view, R.id.rv_meal_list, "field 'rvMealList'");
    view = finder.findRequiredView(source, R.id.ll_meal_bottom, "field 'llMealBottom'");
    target.llMealBottom = finder.castView(view, R.id.ll_meal_bottom, "field 'llMealBottom'");
    view = finder.findRequiredView(source, R.id.tv_meal_buy, "field 'tvMealBuy'");
    target.tvMealBuy = finder.castView(view, R.id.tv_meal_buy, "field 'tvMealBuy'");
    view = finder.findRequiredView(source, R.id.tv_meal_original, "field 'tvMealOriginal'");
    target.tvMealOriginal = finder.castView(view, R.id.tv_meal_original, "field 'tvMealOriginal'");
    view = finder.findRequiredView(source, R.id.rl_meal, "field 'rlMeal'");
    target.rlMeal = finder.castView(view, R.id.rl_meal, "field 'rlMeal'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.sv_user_icon, "field 'svUserIcon'");
    target.svUserIcon = finder.castView(view, R.id.sv_user_icon, "field 'svUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ll_column, "field 'llColumn'");
    target.llColumn = finder.castView(view, R.id.ll_column, "field 'llColumn'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'");
    view = finder.findRequiredView(source, R.id.meal_scl, "field 'mealScl'");
    target.mealScl = finder.castView(view, R.id.meal_scl, "field 'mealScl'");
    // The assigned name must match the field exactly as spelled on the activity, including its
    // capital U.
    view = finder.findRequiredView(source, R.id.btn_buy_yes, "field 'btnBUyYes'");
    target.btnBUyYes = finder.castView(view, R.id.btn_buy_yes, "field 'btnBUyYes'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.view_class_banner, "field 'viewClassBanner'");
    target.viewClassBanner = finder.castView(view, R.id.view_class_banner, "field 'viewClassBanner'");
    view = finder.findRequiredView(source, R.id.price_text_view, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.price_text_view, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.column_subscribe_day, "field 'columnSubscribeDay'");
    target.columnSubscribeDay = finder.castView(view, R.id.column_subscribe_day, "field 'columnSubscribeDay'");
    view = finder.findRequiredView(source, R.id.column_subscribe_hour, "field 'columnSubscribeHour'");
    target.columnSubscribeHour = finder.castView(view, R.id.column_subscribe_hour, "field 'columnSubscribeHour'");
    view = finder.findRequiredView(source, R.id.column_subscribe_second, "field 'columnSubscribeSecond'");
    target.columnSubscribeSecond = finder.castView(view, R.id.column_subscribe_second, "field 'columnSubscribeSecond'");
    view = finder.findRequiredView(source, R.id.column_subscribe_minute, "field 'columnSubscribeMinute'");
    target.columnSubscribeMinute = finder.castView(view, R.id.column_subscribe_minute, "field 'columnSubscribeMinute'");
    // Returned so the caller can later drop these references through unbind.
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can override it to return an unbinder whose clearFields also
   * nulls that subclass's extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound activity only until unbind; after that the activity's view
   * fields no longer point at views.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.MealActivity> implements Unbinder {
    /**
     * Null means unbind has already run; unbind reads it as that flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls each field that bind assigned, in the same order, so the activity drops its references
     * to the view tree. It is not final, so a subclass can extend it for more fields.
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
      // Copied into a local so the null check and the clearing work on one value.
      T target = this.target;
      // Guards against a second unbind: the first call sets target to null, so any later call
      // throws IllegalStateException rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference after the fields are nulled is what makes the guard above trip on
      // the next call.
      this.target = null;
    }
  }
}
