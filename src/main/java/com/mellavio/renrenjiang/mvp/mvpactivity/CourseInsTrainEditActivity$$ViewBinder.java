/*
 * Connects CourseInsTrainEditActivity's view fields and click handling to the inflated layout, and
 * later removes that wiring. bind looks up each required view by id in the source and casts it
 * into the matching target field. It sends the clicks of three views to target.onClick, reads the
 * refresh colour through the source's context, and returns an InnerUnbinder. That unbinder keeps
 * the three clickable views so unbind can detach their listeners and null the target's fields. It
 * accepts only one unbind call.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

public class CourseInsTrainEditActivity$$ViewBinder<T extends CourseInsTrainEditActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onClick'");
        target.ivTitleBackIv = (ImageView) finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
        // Kept in the unbinder so unbindViews can later clear this view's listener, which holds a
        // reference to target.
        unbinder.viewTitleBack = view;
        // DebouncingOnClickListener ignores a second click that arrives before its posted reset
        // runs, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        view = (View) finder.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onClick'");
        target.ivTitleAdd = (ImageView) finder.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'");
        unbinder.viewTitleAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlLayoutUser4statusbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
        target.lvCourseList = (SwipeMenuListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_course_list, "field 'lvCourseList'"), R.id.lv_course_list, "field 'lvCourseList'");
        target.srlCourseList = (CustomSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_course_list, "field 'srlCourseList'"), R.id.srl_course_list, "field 'srlCourseList'");
        target.tvNoDataTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'"), R.id.tv_no_data_title, "field 'tvNoDataTitle'");
        target.tvNoDataTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'"), R.id.tv_no_data_tip, "field 'tvNoDataTip'");
        target.rlNoData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
        target.pbLoading = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'"), R.id.pb_loading, "field 'pbLoading'");
        target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
        // tv_add has no field on the activity, so only the view reference for unbinding and its
        // click listener are kept.
        view = (View) finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        unbinder.viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The colour is resolved with the source's theme and assigned once; unbindViews does not
        // reset refreshRed.
        Context context = finder.getContext(source);
        target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
        return unbinder;
    }

    /**
     * Protected so a subclass of this binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind and the three views whose click listeners must be removed.
     */
    protected static class InnerUnbinder<T extends CourseInsTrainEditActivity> implements Unbinder {
        private T target;

        View viewTitleBack;

        View viewTitleAdd;

        View viewAdd;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Removing the listeners drops the anonymous classes' hold on target, and nulling the
         * fields drops the activity's hold on the views.
         */
        protected void unbindViews(T target) {
            viewTitleBack.setOnClickListener(null);
            target.ivTitleBackIv = null;
            target.tvTitleName = null;
            viewTitleAdd.setOnClickListener(null);
            target.ivTitleAdd = null;
            target.rlLayoutUser4statusbar = null;
            target.lvCourseList = null;
            target.srlCourseList = null;
            target.tvNoDataTitle = null;
            target.tvNoDataTip = null;
            target.rlNoData = null;
            target.pbLoading = null;
            target.llDialogLoading = null;
            viewAdd.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws instead of running unbindViews again on a cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // Clearing target marks this unbinder as used and releases the activity.
            this.target = null;
        }
    }
}
