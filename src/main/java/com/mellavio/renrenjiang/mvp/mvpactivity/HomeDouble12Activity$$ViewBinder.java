/*
 * Connects the activity's view fields to views found in the given source and wires the back button
 * to the activity's onClick, as ButterKnife's ViewBinder requires. bind looks up each id, casts
 * the view to the field's type and stores it on the target. It then returns an InnerUnbinder that
 * holds the target and the one view that carries a click listener. Calling unbind on that object
 * removes the listener and nulls every bound field. A second unbind call throws, because the first
 * one clears the stored target.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class HomeDouble12Activity$$ViewBinder<T extends HomeDouble12Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with this description in its message when the id is absent, so a
        // layout missing any of these ids stops binding at that view; castView throws in the same
        // way when the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
        target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
        // The back button is kept so that releaseViews can detach its listener later.
        unbinder.clickView = view;
        // The debouncing listener drops further clicks until the main thread has run a re-enable
        // step posted by the first click, so a burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                    target.onClick( clickedView);
                }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
        target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
        view = finder.findRequiredView(source, R.id.rv_coupon_list, "field 'rvCouponList'");
        target.rvCouponList = finder.castView(view, R.id.rv_coupon_list, "field 'rvCouponList'");
        view = finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'");
        target.rfInfoColumn = finder.castView(view, R.id.rf_info_column, "field 'rfInfoColumn'");
        view = finder.findRequiredView(source, R.id.rv_lable_list, "field 'rvLableList'");
        target.rvLableList = finder.castView(view, R.id.rv_lable_list, "field 'rvLableList'");
        view = finder.findRequiredView(source, R.id.rv_special_area, "field 'rvSpecialArea'");
        target.rvSpecialArea = finder.castView(view, R.id.rv_special_area, "field 'rvSpecialArea'");
        view = finder.findRequiredView(source, R.id.ll_suspension, "field 'llSuspension'");
        target.llSuspension = finder.castView(view, R.id.ll_suspension, "field 'llSuspension'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can return its own unbinder that still holds the target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeDouble12Activity> implements Unbinder {
        private T target;

        /**
         * The only bound view with a listener. Its listener must be cleared explicitly, because
         * nulling the field alone would leave the view still calling into the target.
         */
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Receives the stored target from unbind. Each step only clears a reference, so the order
         * of the steps does not matter.
         */
        protected void releaseViews(T target) {
            this.clickView.setOnClickListener(null);
            target.ivTitleBackButton = null;
            target.tvTitle = null;
            target.rlLayoutUser4statusbar = null;
            target.rvCouponList = null;
            target.rfInfoColumn = null;
            target.rvLableList = null;
            target.rvSpecialArea = null;
            target.llSuspension = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Guards against a second unbind, because the first call nulls the stored target at
            // its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }
    }
}
