/*
 * Wires a ShoppingCartDialog's view fields to views found by id in an inflated layout and routes
 * taps on seven of those views to the dialog's single onClick method. bind looks up each required
 * view through the Finder and casts it into the matching field. For each clickable view it also
 * records the view in the InnerUnbinder and installs a DebouncingOnClickListener. The returned
 * InnerUnbinder keeps the target and those seven views. The first call to unbind() nulls every
 * bound field and detaches the listeners, and any later call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShoppingCartDialog$$ViewBinder<T extends ShoppingCartDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found. createUnbinder is the hook that lets a subclass supply its own unbinder
    // type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not hand back null for a missing id, and the description string names
    // the field and the method so that a failed lookup identifies which binding needed the view.
    view = finder.findRequiredView(source, R.id.iv_cancel_dialog, "field 'ivCancelDialog' and method 'onClick'");
    target.ivCancelDialog = finder.castView(view, R.id.iv_cancel_dialog, "field 'ivCancelDialog'");
    // Kept so that unbind can later remove this listener. The same three steps (store the view,
    // keep it in the unbinder, attach the listener) repeat for each of the seven clickable views.
    unbinder.cancelClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap reaches
    // onClick once instead of, for example, dismissing the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, and the dialog tells them apart by view id.
        // Adding a new clickable id therefore needs a matching case in the dialog's switch.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_binding_sale_clomun, "field 'ivBindingSaleClomun'");
    target.ivBindingSaleClomun = finder.castView(view, R.id.iv_binding_sale_clomun, "field 'ivBindingSaleClomun'");
    view = finder.findRequiredView(source, R.id.rl_shopping_cart_default, "field 'rlShoppingCartDefault'");
    target.rlShoppingCartDefault = finder.castView(view, R.id.rl_shopping_cart_default, "field 'rlShoppingCartDefault'");
    view = finder.findRequiredView(source, R.id.rl_shopping_dialog, "field 'rlShoppingDialog' and method 'onClick'");
    target.rlShoppingDialog = finder.castView(view, R.id.rl_shopping_dialog, "field 'rlShoppingDialog'");
    unbinder.dialogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shopping_view, "field 'llShoppingView' and method 'onClick'");
    target.llShoppingView = finder.castView(view, R.id.ll_shopping_view, "field 'llShoppingView'");
    unbinder.shoppingViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_package, "field 'tvTabPackage'");
    target.tvTabPackage = finder.castView(view, R.id.tv_tab_package, "field 'tvTabPackage'");
    view = finder.findRequiredView(source, R.id.tv_tab_column, "field 'tvTabColumn'");
    target.tvTabColumn = finder.castView(view, R.id.tv_tab_column, "field 'tvTabColumn'");
    view = finder.findRequiredView(source, R.id.tv_tab_privateteach, "field 'tvTabPrivateteach'");
    target.tvTabPrivateteach = finder.castView(view, R.id.tv_tab_privateteach, "field 'tvTabPrivateteach'");
    view = finder.findRequiredView(source, R.id.tv_tab_service, "field 'tvTabService'");
    target.tvTabService = finder.castView(view, R.id.tv_tab_service, "field 'tvTabService'");
    // The tab underline views are declared as plain View, so they are assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.v_tab_package_select, "field 'vTabPackageSelect'");
    target.vTabPackageSelect = view;
    view = finder.findRequiredView(source, R.id.v_tab_column_select, "field 'vTabColumnSelect'");
    target.vTabColumnSelect = view;
    view = finder.findRequiredView(source, R.id.v_tab_privateteach_select, "field 'vTabPrivateteachSelect'");
    target.vTabPrivateteachSelect = view;
    view = finder.findRequiredView(source, R.id.v_tab_service_select, "field 'vTabServiceSelect'");
    target.vTabServiceSelect = view;
    view = finder.findRequiredView(source, R.id.ll_tab_package, "field 'llTabPackage' and method 'onClick'");
    target.llTabPackage = finder.castView(view, R.id.ll_tab_package, "field 'llTabPackage'");
    unbinder.packageTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab_column, "field 'llTabColumn' and method 'onClick'");
    target.llTabColumn = finder.castView(view, R.id.ll_tab_column, "field 'llTabColumn'");
    unbinder.columnTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab_privateteach, "field 'llTabPrivateteach' and method 'onClick'");
    target.llTabPrivateteach = finder.castView(view, R.id.ll_tab_privateteach, "field 'llTabPrivateteach'");
    unbinder.privateteachTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab_service, "field 'llTabService' and method 'onClick'");
    target.llTabService = finder.castView(view, R.id.ll_tab_service, "field 'llTabService'");
    unbinder.serviceTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llTab is bound but gets no listener; the dialog only shows or hides it while the list
    // scrolls.
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind so that the bindings are cleared at most once. The seven
   * View fields exist only so their listeners can be detached later.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.dialog.ShoppingCartDialog> implements Unbinder {
    private T target;

    View cancelClickView;

    View dialogClickView;

    View shoppingViewClickView;

    View packageTabClickView;

    View columnTabClickView;

    View privateteachTabClickView;

    View serviceTabClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the fields in the same order they were bound and detaches each stored click listener,
     * so the views can no longer call back into the dialog. Every stored view must be non-null
     * here, which bind guarantees by filling all seven before returning.
     */
    protected void unbind(T target) {
      target.ivCancelDialog = null;

      cancelClickView.setOnClickListener(null);
      target.recyclerView = null;
      target.ivBindingSaleClomun = null;
      target.rlShoppingCartDefault = null;
      target.rlShoppingDialog = null;

      dialogClickView.setOnClickListener(null);
      target.llShoppingView = null;

      shoppingViewClickView.setOnClickListener(null);
      target.tvTabPackage = null;
      target.tvTabColumn = null;
      target.tvTabPrivateteach = null;
      target.tvTabService = null;
      target.vTabPackageSelect = null;
      target.vTabColumnSelect = null;
      target.vTabPrivateteachSelect = null;
      target.vTabServiceSelect = null;
      target.llTabPackage = null;

      packageTabClickView.setOnClickListener(null);
      target.llTabColumn = null;

      columnTabClickView.setOnClickListener(null);
      target.llTabPrivateteach = null;

      privateteachTabClickView.setOnClickListener(null);
      target.llTabService = null;

      serviceTabClickView.setOnClickListener(null);
      target.llTab = null;

    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call is reported as an error rather
      // than silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the dialog and makes the null check above fire on any
      // later call.
      this.target = null;
    }
  }
}
