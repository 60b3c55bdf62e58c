/*
 * Binds the nine header widgets of the activity's ViewHolder from a view tree so the activity can
 * fill them with distribution figures. Each field is looked up by id as a required view, so a
 * missing id or a wrong view type throws during bind. The returned unbinder sets the same nine
 * fields to null, and only once. No listeners or resources are bound here.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class DistributionDetailActivity$ViewHolder$$ViewBinder<T extends DistributionDetailActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only needs the target, because nothing is registered on these views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView throws unless the view with this id in the header layout is a SimpleDraweeView.
    target.ivProfile = (SimpleDraweeView) finder.castView((View)finder.findRequiredView(source, R.id.iv_profile, "field 'ivProfile'"), R.id.iv_profile, "field 'ivProfile'");
    target.distributionUserName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.distribution_user_name, "field 'distributionUserName'"), R.id.distribution_user_name, "field 'distributionUserName'");
    target.tvTotalSales = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_total_sales, "field 'tvTotalSales'"), R.id.tv_total_sales, "field 'tvTotalSales'");
    target.tvTotalTransaction = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_total_transaction, "field 'tvTotalTransaction'"), R.id.tv_total_transaction, "field 'tvTotalTransaction'");
    target.tvTotalBenefit = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_total_benefit, "field 'tvTotalBenefit'"), R.id.tv_total_benefit, "field 'tvTotalBenefit'");
    target.tvMemberTransaction = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_member_transaction, "field 'tvMemberTransaction'"), R.id.tv_member_transaction, "field 'tvMemberTransaction'");
    // The field and id names differ here: tvMemberBenefit binds to the view with id
    // tv_member_total_income, and tvActivityBenefit binds to tv_activity_total_income.
    target.tvMemberBenefit = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_member_total_income, "field 'tvMemberBenefit'"), R.id.tv_member_total_income, "field 'tvMemberBenefit'");
    target.tvActivityTransaction = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_activity_transaction, "field 'tvActivityTransaction'"), R.id.tv_activity_transaction, "field 'tvActivityTransaction'");
    target.tvActivityBenefit = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_activity_total_income, "field 'tvActivityBenefit'"), R.id.tv_activity_total_income, "field 'tvActivityBenefit'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionDetailActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of running a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Only the holder's fields are cleared; the header views themselves are left untouched.
     */
    protected void unbindViews(T target) {
      target.ivProfile = null;
      target.distributionUserName = null;
      target.tvTotalSales = null;
      target.tvTotalTransaction = null;
      target.tvTotalBenefit = null;
      target.tvMemberTransaction = null;
      target.tvMemberBenefit = null;
      target.tvActivityTransaction = null;
      target.tvActivityBenefit = null;}
  }
}
