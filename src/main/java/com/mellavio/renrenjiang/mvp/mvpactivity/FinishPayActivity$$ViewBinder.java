/*
 * Binds five views of a FinishPayActivity by id and returns an unbinder that later sets them back
 * to null. bind looks up each view, casts it to the field's type and assigns it. unbind clears the
 * fields once; a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class FinishPayActivity$$ViewBinder<T extends FinishPayActivity> implements ViewBinder<T> {
    public FinishPayActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is returned only if every lookup and cast below succeeds.
        FinishPayActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // The quoted text names the field, so a message about a failed lookup or cast can say
        // which one it was.
        view = (View)finder.findRequiredView(source, R.id.iv_include_back, "field 'imgBack'");
        target.imgBack = (ImageView)finder.castView(view, R.id.iv_include_back, "field 'imgBack'");
        view = (View)finder.findRequiredView(source, R.id.tv_include_title, "field 'tvTitle'");
        target.tvTitle = (TextView)finder.castView(view, R.id.tv_include_title, "field 'tvTitle'");
        view = (View)finder.findRequiredView(source, R.id.tv_finish_pay_price, "field 'tvPayPrice'");
        target.tvPayPrice = (TextView)finder.castView(view, R.id.tv_finish_pay_price, "field 'tvPayPrice'");
        view = (View)finder.findRequiredView(source, R.id.iv_finish_pay_check, "field 'imgCheck'");
        target.imgCheck = (ImageView)finder.castView(view, R.id.iv_finish_pay_check, "field 'imgCheck'");
        view = (View)finder.findRequiredView(source, R.id.rv_finish_pay, "field 'rvPay'");
        target.rvPay = (RecyclerView)finder.castView(view, R.id.rv_finish_pay, "field 'rvPay'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return its own InnerUnbinder.
     */
    protected FinishPayActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new FinishPayActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FinishPayActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Resets each of the five view fields that bind assigned.
         */
        protected void clearBindings(T target) {
            target.imgBack = null;
            target.tvTitle = null;
            target.tvPayPrice = null;
            target.imgCheck = null;
            target.rvPay = null;
        }

        /**
         * Nulling target after clearing makes any second unbind throw IllegalStateException.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearBindings(target);
                this.target = null;
            }
        }
    }
}
