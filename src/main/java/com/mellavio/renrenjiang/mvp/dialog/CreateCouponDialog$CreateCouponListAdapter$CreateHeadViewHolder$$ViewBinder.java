/*
 * Binds the create-coupon header row. bind finds tv_create_coupon in the row view, casts it to
 * TextView and stores it in the holder's tvCreateCoupon field. The returned InnerUnbinder sets
 * that field back to null on its first unbind and throws IllegalStateException on any later call.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CreateCouponDialog$CreateCouponListAdapter$CreateHeadViewHolder$$ViewBinder<T extends CreateCouponDialog.CreateCouponListAdapter.CreateHeadViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The adapter inflates this header from item_create_coupon, so that layout must contain
        // the id or binding fails.
        target.tvCreateCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create_coupon, "field 'tvCreateCoupon'"), R.id.tv_create_coupon, "field 'tvCreateCoupon'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CreateCouponDialog.CreateCouponListAdapter.CreateHeadViewHolder> implements Unbinder {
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

        protected void unbindViews(T target) {
            target.tvCreateCoupon = null;
        }
    }
}
