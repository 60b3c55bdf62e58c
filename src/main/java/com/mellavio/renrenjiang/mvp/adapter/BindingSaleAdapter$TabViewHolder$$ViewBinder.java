/*
 * Fills the fields of BindingSaleAdapter.TabViewHolder for four tabs, each made of a container
 * layout, a label and an indicator view, and returns an Unbinder that nulls them. Labels and
 * containers go through castView to their widget types, while the plain View indicators are
 * assigned from the lookup directly. The InnerUnbinder allows one unbind and then throws
 * IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BindingSaleAdapter$TabViewHolder$$ViewBinder<T extends BindingSaleAdapter.TabViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder wraps the target first and is returned only when all twelve required lookups
    // below succeed.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    // findRequiredView throws if the tab layout has no view with this id, and castView throws if
    // it is not a TextView. The quoted field name is only used in those messages.
    target.tvTabPackage = finder.castView(finder.findRequiredView(source, R.id.tv_tab_package, "field 'tvTabPackage'"), R.id.tv_tab_package, "field 'tvTabPackage'");
    target.tvTabColumn = finder.castView(finder.findRequiredView(source, R.id.tv_tab_column, "field 'tvTabColumn'"), R.id.tv_tab_column, "field 'tvTabColumn'");
    target.tvTabPrivateteach = finder.castView(finder.findRequiredView(source, R.id.tv_tab_privateteach, "field 'tvTabPrivateteach'"), R.id.tv_tab_privateteach, "field 'tvTabPrivateteach'");
    target.tvTabService = finder.castView(finder.findRequiredView(source, R.id.tv_tab_service, "field 'tvTabService'"), R.id.tv_tab_service, "field 'tvTabService'");
    // The indicator fields are declared as plain View, so the result of finder.findRequiredView is assigned
    // directly without castView.
    target.vTabPackageSelect = finder.findRequiredView(source, R.id.v_tab_package_select, "field 'vTabPackageSelect'");
    target.vTabColumnSelect = finder.findRequiredView(source, R.id.v_tab_column_select, "field 'vTabColumnSelect'");
    target.vTabPrivateteachSelect = finder.findRequiredView(source, R.id.v_tab_privateteach_select, "field 'vTabPrivateteachSelect'");
    target.vTabServiceSelect = finder.findRequiredView(source, R.id.v_tab_service_select, "field 'vTabServiceSelect'");
    // The containers are looked up last, so a missing id here still fails bind but leaves the
    // labels and indicators already assigned on the target.
    target.llTabPackage = finder.castView(finder.findRequiredView(source, R.id.ll_tab_package, "field 'llTabPackage'"), R.id.ll_tab_package, "field 'llTabPackage'");
    target.llTabColumn = finder.castView(finder.findRequiredView(source, R.id.ll_tab_column, "field 'llTabColumn'"), R.id.ll_tab_column, "field 'llTabColumn'");
    target.llTabPrivateteach = finder.castView(finder.findRequiredView(source, R.id.ll_tab_privateteach, "field 'llTabPrivateteach'"), R.id.ll_tab_privateteach, "field 'llTabPrivateteach'");
    target.llTabService = finder.castView(finder.findRequiredView(source, R.id.ll_tab_service, "field 'llTabService'"), R.id.ll_tab_service, "field 'llTabService'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindingSaleAdapter.TabViewHolder> implements Unbinder {
    /**
     * This holds the holder between bind and unbind; it becomes null after the first unbind, which
     * is how a repeat call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls all twelve fields that bind set, so the holder no longer references the tab row's
     * views.
     */
    protected void unbind(T target) {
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

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }
}
