/*
 * Connects CreateColumnAddCouseActivity's annotated fields to the views in its layout and returns
 * an object that later undoes that wiring. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on the target. The back button and the add view
 * also get click listeners that forward to onViewClicked, and the InnerUnbinder keeps both of
 * those views. A single unbind call then removes those listeners and sets every field to null.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;

public class CreateColumnAddCouseActivity$$ViewBinder
        <T extends CreateColumnAddCouseActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target,
                         Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // This is a required lookup; the description string names both the field and the click
        // handler, and the Finder uses it as the label when it reports a view it cannot find.
        view = (View) finder.findRequiredView(source, R.id.iv_title_back_button,
                "field 'ivTitleBackButton' and method 'onViewClicked'");
        target.ivTitleBackButton = (ImageView) finder.castView(view,
                R.id.iv_title_back_button, "field 'ivTitleBackButton'");
        // The unbinder keeps its own reference so unbindViews can clear this listener through it,
        // since unbindViews also sets the target field to null.
        unbinder.backButtonView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onViewClicked only once; the clicked view is passed
        // on so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
             @Override
             public void doClick(View view) {
                 target.onViewClicked(view);
             }
        });

        // Views without a handler are found and cast in one expression and never stored on the
        // unbinder, so unbind only needs to set their fields to null.
        target.tvTitleName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"),
                R.id.tv_title_name, "field 'tvTitleName'");

        target.tvTitleCenterBtnLeft = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"),
                R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");

        target.tvTitleCenterBtnRight = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'"),
                R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");

        target.llTitleCenterBtn = (LinearLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.ll_title_center_btn,
                        "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn,
                        "field 'llTitleCenterBtn'");

        target.tvTitleFinish = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_title_finish, "field 'tvTitleFinish'"), R.id.tv_title_finish,
                        "field 'tvTitleFinish'");

        target.rlLayoutUser4statusbar =(RelativeLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar,
                        "field 'rlLayoutUser4statusbar'"),
                        R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");

        target.rlJuchangTitleLayoutNormal = (RelativeLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal,
                        "field 'rlJuchangTitleLayoutNormal'"),
                        R.id.rl_juchang_title_layout_normal,
                        "field 'rlJuchangTitleLayoutNormal'");

        target.lvCreateColumnChosenList = (SwipeMenuListView)
                finder.castView((View) finder.findRequiredView(source, R.id.lv_create_column_chosen_list,
                        "field 'lvCreateColumnChosenList'"),
                        R.id.lv_create_column_chosen_list, "field 'lvCreateColumnChosenList'");

        // The same view variable is reused for the second click target, so both clicks reach the
        // one onViewClicked method and are told apart by view id.
        view = (View) finder.findRequiredView(source, R.id.tv_add_activity,
                "field 'tvAddActivity' and method 'onViewClicked'");
        target.tvAddActivity = (TextView) finder.castView(view,
                R.id.tv_add_activity, "field 'tvAddActivity'");
        unbinder.addActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
        });
        return unbinder;
    }

    /**
     * The factory is protected so a binder subclass can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the two clickable views between bind and unbind; target is set to null
     * by the first unbind.
     */
    protected static class InnerUnbinder
                <T extends CreateColumnAddCouseActivity>
            implements Unbinder {
        private T target;
        View backButtonView;
        View addActivityView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Listeners are removed through the views held by the unbinder, and then every bound field
         * on the target is set to null.
         */
        protected void unbindViews(T target) {
            backButtonView.setOnClickListener(null);
            target.ivTitleBackButton = null;
            target.tvTitleName = null;
            target.tvTitleCenterBtnLeft = null;
            target.tvTitleCenterBtnRight = null;
            target.llTitleCenterBtn = null;
            target.tvTitleFinish = null;
            target.rlLayoutUser4statusbar = null;
            target.rlJuchangTitleLayoutNormal = null;
            target.lvCreateColumnChosenList = null;
            addActivityView.setOnClickListener(null);
            target.tvAddActivity = null;
        }
        @Override
        public final void unbind() {
            // Reading target into a local first means a second unbind finds null and throws
            // instead of touching the views again.
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }
    }
}
