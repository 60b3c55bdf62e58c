/*
 * Fills the fields of one coupon content row's holder from views inside the row's own source view.
 * bind resolves ten ids in turn, casts each view and assigns it, then returns an unbinder that
 * keeps the holder. unbind nulls the same ten fields and then forgets the holder, so only the
 * first call succeeds. No listeners are attached here; click handling for the row is set up
 * elsewhere each time the row is bound.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class HomeDouble12Activity$ContentViewHolder$$ViewBinder<T extends HomeDouble12Activity.ContentViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id or a view of the wrong type throws here with the quoted field name, so
        // every id listed must exist in the row layout.
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.current_price, "field 'currentPrice'");
        target.currentPrice = finder.castView(view, R.id.current_price, "field 'currentPrice'");
        view = finder.findRequiredView(source, R.id.original_price, "field 'originalPrice'");
        target.originalPrice = finder.castView(view, R.id.original_price, "field 'originalPrice'");
        view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
        target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.ll_coupon_price, "field 'llCouponPrice'");
        target.llCouponPrice = finder.castView(view, R.id.ll_coupon_price, "field 'llCouponPrice'");
        view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
        target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can supply a different unbinder for the same holder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the holder until unbind runs. After that it refers to nothing, which is how a repeated
     * unbind is detected.
     */
    protected static class InnerUnbinder<T extends HomeDouble12Activity.ContentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears only field references, because this binder registers no listeners that would need
         * removing.
         */
        protected void releaseViews(T target) {
            target.ivCover = null;
            target.tvTitle = null;
            target.currentPrice = null;
            target.originalPrice = null;
            target.sdvAvatar = null;
            target.tvName = null;
            target.tvCoupon = null;
            target.tvStatus = null;
            target.llCouponPrice = null;
            target.llCoupon = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call throws, because the stored holder was nulled by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }
    }
}
