/*
 * Looks up each view a CouponCodeListActivity needs by resource ID through the ButterKnife Finder.
 * It casts each view to the field's declared type and stores it on the activity, then returns an
 * Unbinder that nulls the same fields. Because findRequiredView throws when an ID is missing from
 * the source, bind only succeeds once the activity's layout holds every one of these views. The
 * unbinder keeps the target until unbind, which may run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CouponCodeListActivity$$ViewBinder<T extends CouponCodeListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first through the overridable createUnbinder, so a subclass binder can
    // supply an unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a view and casts it. The quoted field text appears only in the error raised
    // when the view is absent or has another type.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'titleBackButtonIv'");
    target.titleBackButtonIv = finder.castView(view, R.id.iv_title_back_button, "field 'titleBackButtonIv'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'titleNameTv'");
    target.titleNameTv = finder.castView(view, R.id.tv_title_name, "field 'titleNameTv'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'titleFinishTv'");
    target.titleFinishTv = finder.castView(view, R.id.tv_title_finish, "field 'titleFinishTv'");
    view = finder.findRequiredView(source, R.id.srl_coupon_code, "field 'couponCodeSrl'");
    target.couponCodeSrl = finder.castView(view, R.id.srl_coupon_code, "field 'couponCodeSrl'");
    view = finder.findRequiredView(source, R.id.lv_coupon_code_list, "field 'couponCodeListRv'");
    target.couponCodeListRv = finder.castView(view, R.id.lv_coupon_code_list, "field 'couponCodeListRv'");
    view = finder.findRequiredView(source, R.id.tv_add_coupon_code, "field 'addCouponCodeTv'");
    target.addCouponCodeTv = finder.castView(view, R.id.tv_add_coupon_code, "field 'addCouponCodeTv'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'dialogLoadingLl'");
    target.dialogLoadingLl = finder.castView(view, R.id.ll_dialog_loading, "field 'dialogLoadingLl'");
    view = finder.findRequiredView(source, R.id.coupon_code_list_loading, "field 'dailogLoadingMore'");
    target.dailogLoadingMore = finder.castView(view, R.id.coupon_code_list_loading, "field 'dailogLoadingMore'");
    view = finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.llRvFooterLoading = finder.castView(view, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    view = finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.rvFooterNoMoreData = finder.castView(view, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target only until unbind. A null target marks bindings that have already been
   * released.
   */
  protected static class InnerUnbinder<T extends CouponCodeListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Must null exactly the fields bind assigns. A field added above needs a matching line here,
     * or the activity keeps a reference to that view.
     */
    protected void releaseViews(T target) {
      target.titleBackButtonIv = null;
      target.titleNameTv = null;
      target.titleFinishTv = null;
      target.couponCodeSrl = null;
      target.couponCodeListRv = null;
      target.addCouponCodeTv = null;
      target.dialogLoadingLl = null;
      target.dailogLoadingMore = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
    }
  }
}
