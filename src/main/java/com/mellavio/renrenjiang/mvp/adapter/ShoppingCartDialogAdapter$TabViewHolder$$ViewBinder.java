/*
 * Binds the category tab row of the shopping-cart dialog: four labels, four selection indicators
 * and four clickable containers, one set each for package, column, private-teach and service.
 * Labels and containers are found as required views and cast to their field types, while the
 * indicators go into plain View fields and need no cast. The returned unbinder nulls all twelve
 * fields, once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShoppingCartDialogAdapter$TabViewHolder$$ViewBinder<T extends ShoppingCartDialogAdapter.TabViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder wraps the holder before lookups start; createUnbinder is protected so a
    // subclass may return its own subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab_package, "field 'tvTabPackage'");
    target.tvTabPackage = (TextView) finder.castView(view, R.id.tv_tab_package, "field 'tvTabPackage'");
    view = finder.findRequiredView(source, R.id.tv_tab_column, "field 'tvTabColumn'");
    target.tvTabColumn = (TextView) finder.castView(view, R.id.tv_tab_column, "field 'tvTabColumn'");
    view = finder.findRequiredView(source, R.id.tv_tab_privateteach, "field 'tvTabPrivateteach'");
    target.tvTabPrivateteach = (TextView) finder.castView(view, R.id.tv_tab_privateteach, "field 'tvTabPrivateteach'");
    view = finder.findRequiredView(source, R.id.tv_tab_service, "field 'tvTabService'");
    target.tvTabService = (TextView) finder.castView(view, R.id.tv_tab_service, "field 'tvTabService'");
    // The indicator is stored as the found View directly, so any view class in the layout is
    // accepted; only the id must exist.
    view = finder.findRequiredView(source, R.id.v_tab_package_select, "field 'vTabPackageSelect'");
    target.vTabPackageSelect = view;
    view = finder.findRequiredView(source, R.id.v_tab_column_select, "field 'vTabColumnSelect'");
    target.vTabColumnSelect = view;
    view = finder.findRequiredView(source, R.id.v_tab_privateteach_select, "field 'vTabPrivateteachSelect'");
    target.vTabPrivateteachSelect = view;
    view = finder.findRequiredView(source, R.id.v_tab_service_select, "field 'vTabServiceSelect'");
    target.vTabServiceSelect = view;
    // These containers are what the adapter hides for an empty category and attaches the tab click
    // listeners to.
    view = finder.findRequiredView(source, R.id.ll_tab_package, "field 'llTabPackage'");
    target.llTabPackage = (LinearLayout) finder.castView(view, R.id.ll_tab_package, "field 'llTabPackage'");
    view = finder.findRequiredView(source, R.id.ll_tab_column, "field 'llTabColumn'");
    target.llTabColumn = (LinearLayout) finder.castView(view, R.id.ll_tab_column, "field 'llTabColumn'");
    view = finder.findRequiredView(source, R.id.ll_tab_privateteach, "field 'llTabPrivateteach'");
    target.llTabPrivateteach = (LinearLayout) finder.castView(view, R.id.ll_tab_privateteach, "field 'llTabPrivateteach'");
    view = finder.findRequiredView(source, R.id.ll_tab_service, "field 'llTabService'");
    target.llTabService = (LinearLayout) finder.castView(view, R.id.ll_tab_service, "field 'llTabService'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShoppingCartDialogAdapter.TabViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished release, so a repeated unbind throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Mirrors bind field for field, including the four indicator views, so the holder keeps no
     * view references after unbinding.
     */
    protected void releaseViews(T target) {
      target.tvTabPackage = null;
      target.tvTabColumn = null;
      target.tvTabPrivateteach = null;
      target.tvTabService = null;
      target.vTabPackageSelect = null;
      target.vTabColumnSelect = null;
      target.vTabPrivateteachSelect = null;
      target.vTabServiceSelect = null;
      target.llTabPackage = null;
      target.llTabColumn = null;
      target.llTabPrivateteach = null;
      target.llTabService = null;
    }
  }
}
