/*
 * Binds the order screen's list, swipe-refresh layout, loading overlay and empty-list notice, and
 * resolves the refresh colour into an int field. All four views are required, so a missing id
 * throws with the field name. The colour is read through the source's context with its theme, so
 * themed colour resources resolve against the current theme. The returned unbinder clears only the
 * four view fields.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

import me.maxwin.view.XListView;

public class OrderFragmentFactory$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.OrderFragmentFactory> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    OrderFragmentFactory$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // lvOrderFragment is cast to the fragment's field type, so the view with this id must be
    // compatible with that type.
    view = finder.findRequiredView(source, R.id.lv_order_fragment, "field 'lvOrderFragment'");
    target.lvOrderFragment = finder.castView(view, R.id.lv_order_fragment, "field 'lvOrderFragment'");
    view = finder.findRequiredView(source, R.id.swipe_order_refresh, "field 'swipeOrderRefresh'");
    target.swipeOrderRefresh = finder.castView(view, R.id.swipe_order_refresh, "field 'swipeOrderRefresh'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.ll_list_toast, "field 'llListToast'");
    target.llListToast = finder.castView(view, R.id.ll_list_toast, "field 'llListToast'");
    // The context comes from the binding source, the view passed in by the fragment, and supplies
    // both the resources and the theme for the colour lookup.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // refreshRed is a plain int copied at bind time. Theme changes after binding do not update it,
    // and clearBindings leaves it as is.
    target.refreshRed = Utils.getColor(res, context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.OrderFragmentFactory> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only view references are cleared. The colour is a value, not a view reference.
     */
    protected void clearBindings(T target) {
      target.lvOrderFragment = null;
      target.swipeOrderRefresh = null;
      target.llDialogLoading = null;
      target.llListToast = null;
    }

    /**
     * Can be called once. A second call throws because the target was already dropped.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
