/*
 * Binds the eleven views of one coupon row to the fields of a CouponViewHolder. bind looks up each
 * id in the row view, casts the view to the field's type and stores it. It then returns an
 * InnerUnbinder that holds the holder. unbind nulls every field again and clears the unbinder's
 * reference, so a holder can be unbound only once and a second call throws IllegalStateException.
 * This binder attaches no click listener, so unbinding has no listener to remove; the row's
 * distribute click is set by the adapter instead.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CreateCouponDialog$CreateCouponListAdapter$CouponViewHolder$$ViewBinder<T extends CreateCouponDialog.CreateCouponListAdapter.CouponViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The adapter inflates coupon rows from item_live_coupon, so every id looked up here must
        // exist in that layout, or findRequiredView fails with an error naming the field.
        target.tvCouponTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'"), R.id.tv_coupon_title, "field 'tvCouponTitle'");
        target.tvCouponCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'"), R.id.tv_coupon_count, "field 'tvCouponCount'");
        target.tvCouponTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_time, "field 'tvCouponTime'"), R.id.tv_coupon_time, "field 'tvCouponTime'");
        target.tvCouponPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'"), R.id.tv_coupon_price, "field 'tvCouponPrice'");
        target.tvReceiveCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receive_count, "field 'tvReceiveCount'"), R.id.tv_receive_count, "field 'tvReceiveCount'");
        target.tvUseCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_use_count, "field 'tvUseCount'"), R.id.tv_use_count, "field 'tvUseCount'");
        // Despite its iv prefix, this view is cast to TextView. castView raises an error if the
        // layout declares a view type that cannot be cast to TextView, and the adapter calls
        // setText on it.
        target.ivCouponDistribute = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coupon_distribute, "field 'ivCouponDistribute'"), R.id.iv_coupon_distribute, "field 'ivCouponDistribute'");
        target.llCoupon = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'"), R.id.ll_coupon, "field 'llCoupon'");
        target.llAmount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'"), R.id.ll_amount, "field 'llAmount'");
        target.tvExemptionScale = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exemption_scale, "field 'tvExemptionScale'"), R.id.tv_exemption_scale, "field 'tvExemptionScale'");
        target.llExemptionScale = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_exemption_scale, "field 'llExemptionScale'"), R.id.ll_exemption_scale, "field 'llExemptionScale'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the holder only until unbind; setting target to null afterwards also records that the
     * bindings are gone.
     */
    protected static class InnerUnbinder<T extends CreateCouponDialog.CreateCouponListAdapter.CouponViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Only the holder's references are cleared here; the views stay in the row and keep
         * whatever text and visibility the adapter last gave them.
         */
        protected void unbindViews(T target) {
            target.tvCouponTitle = null;
            target.tvCouponCount = null;
            target.tvCouponTime = null;
            target.tvCouponPrice = null;
            target.tvReceiveCount = null;
            target.tvUseCount = null;
            target.ivCouponDistribute = null;
            target.llCoupon = null;
            target.llAmount = null;
            target.tvExemptionScale = null;
            target.llExemptionScale = null;
        }
    }
}
