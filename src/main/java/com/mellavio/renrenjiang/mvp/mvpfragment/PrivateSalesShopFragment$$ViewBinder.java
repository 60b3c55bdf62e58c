/*
 * Binds the five views and one color that PrivateSalesShopFragment declares onto its fields from a
 * given source, and returns an unbinder that later sets those view fields back to null. bind looks
 * each view up by id and fails through the finder when a view is absent or of the wrong type. The
 * color is read from the source's context resources and theme. The unbinder holds the fragment
 * until its first unbind call and refuses a second one.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

import me.maxwin.view.XListView;

public class PrivateSalesShopFragment$$ViewBinder<T extends PrivateSalesShopFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected so a subclass can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.xlvColumn = (XListView) finder.castView(
        (View) finder.findRequiredView(source, R.id.xlv_column, "field 'xlvColumn'"),
        R.id.xlv_column, "field 'xlvColumn'");
    target.swipeFavoriteRefresh = (CustomSwipeRefreshLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'"),
        R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'");
    target.llDialogLoading = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"),
        R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.tvBindingSaleClomun = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_binding_sale_clomun, "field 'tvBindingSaleClomun'"),
        R.id.tv_binding_sale_clomun, "field 'tvBindingSaleClomun'");
    target.rlShoppingCartDefault = (RelativeLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_shopping_cart_default, "field 'rlShoppingCartDefault'"),
        R.id.rl_shopping_cart_default, "field 'rlShoppingCartDefault'");
    Context context = finder.getContext(source);
    // The color is resolved against the source's theme as well as its resources; unbind does not
    // touch this int field, so it keeps its value.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrivateSalesShopFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.xlvColumn = null;
      target.swipeFavoriteRefresh = null;
      target.llDialogLoading = null;
      target.tvBindingSaleClomun = null;
      target.rlShoppingCartDefault = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
