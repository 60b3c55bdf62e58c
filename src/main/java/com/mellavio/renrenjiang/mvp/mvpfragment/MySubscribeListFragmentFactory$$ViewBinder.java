/*
 * Connects the subscription list fragment's annotated fields to its layout and returns an unbinder
 * that clears them. bind looks up each required view by id, casts it to the field's type and reads
 * the swipe color through the context's theme. InnerUnbinder holds the target until unbind nulls
 * the seven view fields and forgets it, so unbinding is allowed once only.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MySubscribeListFragmentFactory$$ViewBinder<T extends MySubscribeListFragmentFactory> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail at bind time; the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'");
    target.swipeFavoriteRefresh = finder.castView(view, R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'");
    view = finder.findRequiredView(source, R.id.ll_favorite_fragment, "field 'llFavoriteFragment'");
    target.llFavoriteFragment = finder.castView(view, R.id.ll_favorite_fragment, "field 'llFavoriteFragment'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.lv_column, "field 'lvColumn'");
    target.lvColumn = finder.castView(view, R.id.lv_column, "field 'lvColumn'");
    view = finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTitle = finder.castView(view, R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    target.tvNoDataTip = finder.castView(view, R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    Context context = finder.getContext(source);
    // Resolved against the theme; being an int, it is left alone on unbind.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MySubscribeListFragmentFactory> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the view references only; the color value remains.
     */
    protected void unbindFields(T target) {
      target.swipeFavoriteRefresh = null;
      target.llFavoriteFragment = null;
      target.llDialogLoading = null;
      target.lvColumn = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind again throws; the target is dropped only after its fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }
  }
}
