/*
 * Connects a SmartClassTeaDetailActivity to its layout: bind looks up eight views by resource id
 * in source, casts each into the matching activity field, and hooks three of them (the back icon,
 * the share icon and the add-course text) to the activity's onViewClicked. The returned
 * InnerUnbinder keeps those three clickable views, so unbind can detach their listeners and null
 * every bound field; it can run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;

public class SmartClassTeaDetailActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.SmartClassTeaDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error naming the field when the id is not in the layout,
        // and castView does the same when the view has another type, so a layout change that drops
        // or retypes any of these views breaks binding at once instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onViewClicked'");
        target.ivTitleBackIv = (ImageView) finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
        // The unbinder keeps its own reference to the view so the listener can still be removed
        // when unbind runs.
        unbinder.backView = view;
        // The debouncing wrapper drops repeated taps that come in quick succession; onViewClicked
        // tells the three clickable views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = (View) finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onViewClicked'");
        target.ivTitleShare = (ImageView) finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
        unbinder.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
        target.rlLayoutUser4statusbar = (RelativeLayout) finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
        view = (View) finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
        target.rlJuchangTitleLayoutNormal = (RelativeLayout) finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
        view = (View) finder.findRequiredView(source, R.id.lv_class_list, "field 'lvClassList'");
        target.lvClassList = (SwipeMenuListView) finder.castView(view, R.id.lv_class_list, "field 'lvClassList'");
        view = (View) finder.findRequiredView(source, R.id.rl_virtual_none, "field 'rlVirtualNone'");
        target.rlVirtualNone = (RelativeLayout) finder.castView(view, R.id.rl_virtual_none, "field 'rlVirtualNone'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_couser, "field 'tvAddCouser' and method 'onViewClicked'");
        target.tvAddCouser = (TextView) finder.castView(view, R.id.tv_add_couser, "field 'tvAddCouser'");
        unbinder.addCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller owns this unbinder; its unbind call is the only code here that clears the
        // fields and listeners set above.
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can supply its own InnerUnbinder that releases more views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.SmartClassTeaDetailActivity> implements Unbinder {
        private T target;

        View backView;

        View shareView;

        View addCourseView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears everything in the order bind set it up; only the three views that got listeners
         * need setOnClickListener(null).
         */
        protected void unbindViews(T target) {
            backView.setOnClickListener(null);
            target.ivTitleBackIv = null;
            target.tvTitleName = null;
            shareView.setOnClickListener(null);
            target.ivTitleShare = null;
            target.rlLayoutUser4statusbar = null;
            target.rlJuchangTitleLayoutNormal = null;
            target.lvClassList = null;
            target.rlVirtualNone = null;
            addCourseView.setOnClickListener(null);
            target.tvAddCouser = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws IllegalStateException instead of running unbindViews again on
            // an already-cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            this.target = null;
        }
    }
}
