/*
 * Connects a BindingSaleFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it to the field's type and stores it on the target. It also puts debounced
 * click listeners on five views, and each of those listeners forwards to target.onClick. Last, it
 * resolves the refresh color from the source's theme. The returned InnerUnbinder keeps the five
 * clickable views so that unbind can remove their listeners and null every view field, and unbind
 * can succeed only once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

public class BindingSaleFragment$$ViewBinder<T extends BindingSaleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each click-wired view can be recorded on it as soon as
    // it is found, which lets unbind remove those listeners later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails instead of returning null when the id is not in source, and the
    // quoted description names the field in that error; castView then checks the view against the
    // field's declared type.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.ivBindingSaleClomun = finder.castView((View) finder.findRequiredView(source, R.id.iv_binding_sale_clomun, "field 'ivBindingSaleClomun'"), R.id.iv_binding_sale_clomun, "field 'ivBindingSaleClomun'");
    target.tvBindingSaleClomun = finder.castView((View) finder.findRequiredView(source, R.id.tv_binding_sale_clomun, "field 'tvBindingSaleClomun'"), R.id.tv_binding_sale_clomun, "field 'tvBindingSaleClomun'");
    target.rlShoppingCartDefault = finder.castView((View) finder.findRequiredView(source, R.id.rl_shopping_cart_default, "field 'rlShoppingCartDefault'"), R.id.rl_shopping_cart_default, "field 'rlShoppingCartDefault'");
    target.swipeRefresh = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'"), R.id.swipe_refresh, "field 'swipeRefresh'");
    View view;
    // The description names both the field and onClick, so a missing view is reported against both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.tv_binding_sale_goto_warehouse, "field 'tvBindingSaleGotoWarehouse' and method 'onClick'");
    target.tvBindingSaleGotoWarehouse = finder.castView(view, R.id.tv_binding_sale_goto_warehouse, "field 'tvBindingSaleGotoWarehouse'");
    // The unbinder keeps its own reference, which it uses to remove the listener during unbind.
    unbinder.gotoWarehouseView = view;
    // The debouncing listener lets one click through and ignores further clicks until that one has
    // been dispatched, so rapid taps reach onClick once; the clicked view is passed on so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTabPackage = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_package, "field 'tvTabPackage'"), R.id.tv_tab_package, "field 'tvTabPackage'");
    target.tvTabColumn = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_column, "field 'tvTabColumn'"), R.id.tv_tab_column, "field 'tvTabColumn'");
    target.tvTabPrivateteach = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_privateteach, "field 'tvTabPrivateteach'"), R.id.tv_tab_privateteach, "field 'tvTabPrivateteach'");
    target.tvTabService = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_service, "field 'tvTabService'"), R.id.tv_tab_service, "field 'tvTabService'");
    // The four selection indicators are bound as plain Views, so no cast is needed.
    target.vTabPackageSelect = (View) finder.findRequiredView(source, R.id.v_tab_package_select, "field 'vTabPackageSelect'");
    target.vTabColumnSelect = (View) finder.findRequiredView(source, R.id.v_tab_column_select, "field 'vTabColumnSelect'");
    target.vTabPrivateteachSelect = (View) finder.findRequiredView(source, R.id.v_tab_privateteach_select, "field 'vTabPrivateteachSelect'");
    target.vTabServiceSelect = (View) finder.findRequiredView(source, R.id.v_tab_service_select, "field 'vTabServiceSelect'");
    View view1;
    // The four tab containers follow the same pattern as the warehouse view: find, cast, record on
    // the unbinder, then attach a listener that forwards to onClick.
    view1 = (View) finder.findRequiredView(source, R.id.ll_tab_package, "field 'llTabPackage' and method 'onClick'");
    target.llTabPackage = finder.castView(view1, R.id.ll_tab_package, "field 'llTabPackage'");
    unbinder.packageTabView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2;
    view2 = (View) finder.findRequiredView(source, R.id.ll_tab_column, "field 'llTabColumn' and method 'onClick'");
    target.llTabColumn = finder.castView(view2, R.id.ll_tab_column, "field 'llTabColumn'");
    unbinder.columnTabView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view3;
    view3 = (View) finder.findRequiredView(source, R.id.ll_tab_privateteach, "field 'llTabPrivateteach' and method 'onClick'");
    target.llTabPrivateteach = finder.castView(view3, R.id.ll_tab_privateteach, "field 'llTabPrivateteach'");
    unbinder.privateteachTabView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view4;
    view4 = (View) finder.findRequiredView(source, R.id.ll_tab_service, "field 'llTabService' and method 'onClick'");
    target.llTabService = finder.castView(view4, R.id.ll_tab_service, "field 'llTabService'");
    unbinder.serviceTabView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTab = finder.castView((View) finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'"), R.id.ll_tab, "field 'llTab'");
    // The color is resolved from the source's context so that the current theme is applied.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder supply its own InnerUnbinder, for example one that
   * overrides unbindViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a null target means the bindings have already been cleared.
   */
  protected static class InnerUnbinder<T extends BindingSaleFragment> implements Unbinder {
    /**
     * Set by bind. Each of these five fields holds a view whose click listener unbind must detach.
     */
    View gotoWarehouseView;

    View packageTabView;

    View columnTabView;

    View privateteachTabView;

    View serviceTabView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches the listeners through the unbinder's saved views and nulls every view field on
     * target; refreshRed is an int color and is not reset.
     */
    protected void unbindViews(T target) {
      target.recyclerView = null;
      target.ivBindingSaleClomun = null;
      target.tvBindingSaleClomun = null;
      target.rlShoppingCartDefault = null;
      target.swipeRefresh = null;
      gotoWarehouseView.setOnClickListener(null);
      target.tvBindingSaleGotoWarehouse = null;
      target.tvTabPackage = null;
      target.tvTabColumn = null;
      target.tvTabPrivateteach = null;
      target.tvTabService = null;
      target.vTabPackageSelect = null;
      target.vTabColumnSelect = null;
      target.vTabPrivateteachSelect = null;
      target.vTabServiceSelect = null;
      packageTabView.setOnClickListener(null);
      target.llTabPackage = null;
      columnTabView.setOnClickListener(null);
      target.llTabColumn = null;
      privateteachTabView.setOnClickListener(null);
      target.llTabPrivateteach = null;
      serviceTabView.setOnClickListener(null);
      target.llTabService = null;
      target.llTab = null;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after clearing, a second unbind throws instead of running
      // unbindViews on an already cleared fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
