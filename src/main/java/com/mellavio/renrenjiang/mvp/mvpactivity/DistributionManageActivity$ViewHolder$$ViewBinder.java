/*
 * Binds the seven TextView fields of the activity's header ViewHolder to views found in the source
 * by id. Every lookup is required, so a missing id or a view of the wrong type fails during bind
 * rather than later. Several fields sit under ids whose names differ from the field's, such as
 * tvTotalIncomes on tv_total_sales and tvActivityBenefit on tv_activity_total_income. The
 * InnerUnbinder nulls the same seven fields on unbind, and no listener is attached, so there is
 * none to detach.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DistributionManageActivity$ViewHolder$$ViewBinder<T extends DistributionManageActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // No view is retained on the unbinder, because this holder gets no click listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTotalIncomes = finder.castView(finder.findRequiredView(source, R.id.tv_total_sales, "field 'tvTotalIncomes'"), R.id.tv_total_sales, "field 'tvTotalIncomes'");
    target.tvTotalTransaction = finder.castView(finder.findRequiredView(source, R.id.tv_total_transaction, "field 'tvTotalTransaction'"), R.id.tv_total_transaction, "field 'tvTotalTransaction'");
    target.tvTotalPeoples = finder.castView(finder.findRequiredView(source, R.id.tv_total_benefit, "field 'tvTotalPeoples'"), R.id.tv_total_benefit, "field 'tvTotalPeoples'");
    target.tvMemberTransaction = finder.castView(finder.findRequiredView(source, R.id.tv_member_transaction, "field 'tvMemberTransaction'"), R.id.tv_member_transaction, "field 'tvMemberTransaction'");
    target.tvMemberBenefit = finder.castView(finder.findRequiredView(source, R.id.tv_member_benefit, "field 'tvMemberBenefit'"), R.id.tv_member_benefit, "field 'tvMemberBenefit'");
    target.tvActivityTransaction = finder.castView(finder.findRequiredView(source, R.id.tv_activity_transaction, "field 'tvActivityTransaction'"), R.id.tv_activity_transaction, "field 'tvActivityTransaction'");
    target.tvActivityBenefit = finder.castView(finder.findRequiredView(source, R.id.tv_activity_total_income, "field 'tvActivityBenefit'"), R.id.tv_activity_total_income, "field 'tvActivityBenefit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionManageActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the view references are cleared; the holder object itself stays reachable through the
     * activity's headerHolder field.
     */
    protected void releaseTarget(T target) {
      target.tvTotalIncomes = null;
      target.tvTotalTransaction = null;
      target.tvTotalPeoples = null;
      target.tvMemberTransaction = null;
      target.tvMemberBenefit = null;
      target.tvActivityTransaction = null;
      target.tvActivityBenefit = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first call cleared target after releasing it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseTarget(target);
      this.target = null;
    }
  }
}
