/*
 * Connects the coupon dialog's views to its fields once its layout is inflated. bind finds the
 * close icon, the coupon RecyclerView and the refresh layout by id, casts each one into the
 * dialog's field, and sets a click listener on the close icon that calls the dialog's onClick. The
 * InnerUnbinder it returns keeps the close view, so that unbind can remove that listener and null
 * the three fields.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class CreateCouponDialog$$ViewBinder<T extends CreateCouponDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView raises an error if the id is absent from the layout, and the
        // description string names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onClick'");
        target.icClose = (ImageView) finder.castView(view, R.id.ic_close, "field 'icClose'");
        // The unbinder keeps its own reference to the close view because unbindViews must detach
        // the listener from exactly this view.
        unbinder.clickView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onClick, and so dismiss, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.rvCouponList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_coupon_list, "field 'rvCouponList'"), R.id.rv_coupon_list, "field 'rvCouponList'");
        target.srlMainRefresh = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_main_Refresh, "field 'srlMainRefresh'"), R.id.srl_main_Refresh, "field 'srlMainRefresh'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CreateCouponDialog> implements Unbinder {
        private T target;

        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target serves as the bound flag and is null only after a finished unbind, so a
            // second unbind throws instead of nulling the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            clickView.setOnClickListener(null);
            target.icClose = null;
            target.rvCouponList = null;
            target.srlMainRefresh = null;
        }
    }
}
