/*
 * Connects ColumnSalesShopFragment's five view fields to views found by id in the bound hierarchy,
 * and resolves one color resource into its refreshRed field. bind throws through findRequiredView
 * if any id is missing. It returns an unbinder that, when unbind is called once, sets the view
 * fields back to null and releases the target.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.res.Resources;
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

public class ColumnSalesShopFragment$$ViewBinder<T extends ColumnSalesShopFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is followed by a cast to the field's type; the quoted names appear only in error
    // messages.
    view = finder.findRequiredView(source, R.id.xlv_column, "field 'xlvColumn'");
    target.xlvColumn = (XListView) finder.castView(view, R.id.xlv_column, "field 'xlvColumn'");
    view = finder.findRequiredView(source, R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'");
    target.swipeFavoriteRefresh = (CustomSwipeRefreshLayout) finder.castView(view, R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = (LinearLayout) finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.tv_binding_sale_clomun, "field 'tvBindingSaleClomun'");
    target.tvBindingSaleClomun = (TextView) finder.castView(view, R.id.tv_binding_sale_clomun, "field 'tvBindingSaleClomun'");
    view = finder.findRequiredView(source, R.id.rl_shopping_cart_default, "field 'rlShoppingCartDefault'");
    target.rlShoppingCartDefault = (RelativeLayout) finder.castView(view, R.id.rl_shopping_cart_default, "field 'rlShoppingCartDefault'");
    // The color is read through the source's context, passing its resources and theme to
    // Utils.getColor, so the int is fixed at bind time.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.refreshRed = Utils.getColor(res, theme, R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColumnSalesShopFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, since target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * refreshRed is a plain int, so it is left as it is.
     */
    protected void clearFields(T target) {
      target.xlvColumn = null;
      target.swipeFavoriteRefresh = null;
      target.llDialogLoading = null;
      target.tvBindingSaleClomun = null;
      target.rlShoppingCartDefault = null;
    }
  }
}
