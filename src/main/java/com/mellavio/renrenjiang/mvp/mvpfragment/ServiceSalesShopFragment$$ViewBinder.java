/*
 * Fills ServiceSalesShopFragment's five view fields from its layout by resource id, and fails at
 * the first id that is missing. It then reads the refresh colour through the source's context and
 * theme into refreshRed. The unbinder it returns nulls the five view fields on its one permitted
 * unbind call. The fragment binds inside onCreateView and releases in onDestroyView, so these
 * fields are non-null only between those two calls.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ServiceSalesShopFragment$$ViewBinder<T extends ServiceSalesShopFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The context is taken from the source view only for the colour lookup at the end of bind.
    Context context = finder.getContext(source);
    View view;
    view = finder.findRequiredView(source, R.id.xlv_column, "field 'xlvColumn'");
    target.xlvColumn = finder.castView(view, R.id.xlv_column, "field 'xlvColumn'");
    view = finder.findRequiredView(source, R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'");
    target.swipeFavoriteRefresh = finder.castView(view, R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.tv_binding_sale_clomun, "field 'tvBindingSaleClomun'");
    target.tvBindingSaleClomun = finder.castView(view, R.id.tv_binding_sale_clomun, "field 'tvBindingSaleClomun'");
    view = finder.findRequiredView(source, R.id.rl_shopping_cart_default, "field 'rlShoppingCartDefault'");
    target.rlShoppingCartDefault = finder.castView(view, R.id.rl_shopping_cart_default, "field 'rlShoppingCartDefault'");
    // The colour is resolved with the context's theme and stored as a plain int, so releaseFields
    // leaves it as it is and clears only the view references.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceSalesShopFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first release, so a second unbind throws; the fragment
      // sets its own unbinder reference to null after calling it, which keeps this from happening.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    protected void releaseFields(T target) {
      target.xlvColumn = null;
      target.swipeFavoriteRefresh = null;
      target.llDialogLoading = null;
      target.tvBindingSaleClomun = null;
      target.rlShoppingCartDefault = null;
    }
  }
}
