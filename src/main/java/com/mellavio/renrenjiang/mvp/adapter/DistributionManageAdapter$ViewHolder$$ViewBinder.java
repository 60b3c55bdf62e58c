/*
 * Binds a DistributionManageAdapter.ViewHolder. Each of the four TextViews and the ivProfile image
 * view is found by resource id in the source view, cast and stored in its holder field. The
 * returned Unbinder nulls all five fields on unbind, and it can be used only once per bind.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DistributionManageAdapter$ViewHolder$$ViewBinder<T extends DistributionManageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created up front but returned last, so an exception from any of the five lookups yields no
    // unbinder.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.distribution_title, "field 'distributionTitle'");
    target.distributionTitle = finder.castView(view, R.id.distribution_title, "field 'distributionTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_benefit, "field 'tvBenefit'");
    target.tvBenefit = finder.castView(view, R.id.tv_benefit, "field 'tvBenefit'");
    view = finder.findRequiredView(source, R.id.iv_profile, "field 'ivProfile'");
    target.ivProfile = finder.castView(view, R.id.iv_profile, "field 'ivProfile'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionManageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so calling unbind twice throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Mirrors bind field for field, including ivProfile, so no view reference survives in the
     * holder.
     */
    protected void clearFields(T target) {
      target.distributionTitle = null;
      target.tvTime = null;
      target.tvPrice = null;
      target.tvBenefit = null;
      target.ivProfile = null;
    }
  }
}
