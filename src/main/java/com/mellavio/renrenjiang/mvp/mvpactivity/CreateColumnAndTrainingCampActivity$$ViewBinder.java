/*
 * Connects CreateColumnAndTrainingCampActivity's annotated fields to its layout's views and
 * returns an object that undoes the wiring. bind finds each id in source through the Finder, casts
 * the view and assigns it to the target's field. Three views, the back button and the two create
 * buttons, also get click listeners that forward to onViewClicked, and the InnerUnbinder keeps
 * those three views. A single unbind call later removes those listeners and sets every field to
 * null.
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

import com.mellavio.renrenjiang.R;

public class CreateColumnAndTrainingCampActivity$$ViewBinder
        <T extends CreateColumnAndTrainingCampActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder,
                         final T target,
                         Object source) {
        // The unbinder exists before the lookups so each clickable view can be stored on it as it
        // is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // This is a required lookup; the description naming both the field and the handler is the
        // label the Finder uses if the id is missing from source.
        view = (View) finder.findRequiredView(source, R.id.iv_title_back_button,
                "field 'ivTitleBackButton' and method 'onViewClicked'");
        target.ivTitleBackButton = (ImageView) finder.castView(view,
                R.id.iv_title_back_button, "field 'ivTitleBackButton'");
        // Keeping the view on the unbinder lets unbindViews remove the listener through it, since
        // the target field is set to null in the same pass.
        unbinder.backButtonView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is pending,
        // so a double tap reaches onViewClicked once; the view is passed so the handler can switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Views without a handler are found and cast in one step and are not kept on the unbinder,
        // because they only need their fields set to null later.
        target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name,
                "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");

        target.tvTitleCenterBtnLeft = (TextView)
                finder.castView((View) finder.findRequiredView(source, R.id.tv_title_center_btn_left,
                        "field 'tvTitleCenterBtnLeft'"), R.id.tv_title_center_btn_left,
                        "field 'tvTitleCenterBtnLeft'");

        target.tvTitleCenterBtnRight = (TextView)
                finder.castView((View) finder.findRequiredView(source, R.id.tv_title_center_btn_right,
                        "field 'tvTitleCenterBtnRight'"), R.id.tv_title_center_btn_right,
                        "field 'tvTitleCenterBtnRight'");

        target.llTitleCenterBtn = (LinearLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.ll_title_center_btn,
                        "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn,
                        "field 'llTitleCenterBtn'");

        target.tvTitleFinish = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'"),
                R.id.tv_title_finish, "field 'tvTitleFinish'");

        target.rlLayoutUser4statusbar = (RelativeLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar,
                        "field 'rlLayoutUser4statusbar'"),
                        R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");

        target.rlJuchangTitleLayoutNormal = (RelativeLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal,
                        "field 'rlJuchangTitleLayoutNormal'"),
                        R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");

        // The two create buttons follow the back button's pattern, so all three clicks reach the
        // same onViewClicked and are told apart by view id.
        view = (View) finder.findRequiredView(source, R.id.tv_create_column,
                "field 'tvCreateColumn' and method 'onViewClicked'");
        target.tvCreateColumn = (TextView) finder.castView(view,
                R.id.tv_create_column, "field 'tvCreateColumn'");
        unbinder.createColumnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_create_training_camp,
                "field 'tvCreateTrainingCamp' and method 'onViewClicked'");
        target.tvCreateTrainingCamp = (TextView) finder.castView(view,
                R.id.tv_create_training_camp, "field 'tvCreateTrainingCamp'");
        unbinder.createTrainingCampView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T>
    createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the three clickable views between bind and unbind; target becomes null
     * after the first unbind.
     */
    protected static class InnerUnbinder<T extends CreateColumnAndTrainingCampActivity>
            implements Unbinder {
        private T target;
        View backButtonView;
        View createColumnView;
        View createTrainingCampView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Removes listeners through the held views first, then sets each bound field on the target
         * to null.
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
            createColumnView.setOnClickListener(null);
            target.tvCreateColumn = null;
            createTrainingCampView.setOnClickListener(null);
            target.tvCreateTrainingCamp = null;
        }

        @Override
        public final void unbind() {
            // Reading target into a local lets a repeated unbind fail with IllegalStateException
            // instead of touching the views again.
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }
    }
}
