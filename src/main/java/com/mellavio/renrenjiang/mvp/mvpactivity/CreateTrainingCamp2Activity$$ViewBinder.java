/*
 * Wires the views of CreateTrainingCamp2Activity's layout into its fields and click handlers, and
 * later undoes that wiring. bind looks up each id through the Finder and casts the result into the
 * matching activity field. For the thirteen clickable ids it also attaches a debouncing listener
 * that forwards to the activity's single onViewClicked method. Each of those clickable views is
 * recorded in an InnerUnbinder created before any lookup, so that unbind can remove exactly those
 * listeners and null every bound field. bind has to complete before unbind is called, and unbind
 * works once per binding.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * T may be the activity or any subclass of it. The fields are assigned on it directly, so they
 * need at least package access, which the activity gives them by declaring them without private.
 */
public class CreateTrainingCamp2Activity$$ViewBinder<T extends CreateTrainingCamp2Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder exists before the first lookup so that each clickable view can be recorded
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Reused for every clickable view; it only has to hold one view until that view's listener
        // is attached and the view is stored in the unbinder.
        View view;
        // findRequiredView fails if the layout has no view with this id, so a layout that drops an
        // id breaks bind immediately instead of leaving a null field. The description string is
        // used only in that failure message.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Stored so that unbindViews can clear this view's listener without relying on
        // target.ivBack, which it sets to null.
        unbinder.backButtonView = view;
        // The debouncing listener ignores a tap that arrives right after another. Every clickable
        // view gets its own instance, but all of them call the same onViewClicked, which picks the
        // action from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step. They are not stored in the
        // unbinder, since they have no listener to remove.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvUploadPoster = finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_poster, "field 'tvUploadPoster'"), R.id.tv_upload_poster, "field 'tvUploadPoster'");
        target.ivColumnBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_column_background, "field 'ivColumnBackground'"), R.id.iv_column_background, "field 'ivColumnBackground'");
        view = (View) finder.findRequiredView(source, R.id.rl_upload_background, "field 'rlUploadBackground' and method 'onViewClicked'");
        target.rlUploadBackground = finder.castView(view, R.id.rl_upload_background, "field 'rlUploadBackground'");
        unbinder.uploadBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvColumnTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'"), R.id.tv_column_title, "field 'tvColumnTitle'");
        target.etColumnTitle = finder.castView((View) finder.findRequiredView(source, R.id.et_column_title, "field 'etColumnTitle'"), R.id.et_column_title, "field 'etColumnTitle'");
        target.ivGoto = finder.castView((View) finder.findRequiredView(source, R.id.iv_goto, "field 'ivGoto'"), R.id.iv_goto, "field 'ivGoto'");
        view = (View) finder.findRequiredView(source, R.id.rl_edit_column_title, "field 'rlEditColumnTitle' and method 'onViewClicked'");
        target.rlEditColumnTitle = finder.castView(view, R.id.rl_edit_column_title, "field 'rlEditColumnTitle'");
        unbinder.editTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvColumnIntroduction = finder.castView((View) finder.findRequiredView(source, R.id.tv_column_introduction, "field 'tvColumnIntroduction'"), R.id.tv_column_introduction, "field 'tvColumnIntroduction'");
        target.etColumnIntroduction = finder.castView((View) finder.findRequiredView(source, R.id.et_column_introduction, "field 'etColumnIntroduction'"), R.id.et_column_introduction, "field 'etColumnIntroduction'");
        target.ivGoto2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_goto_2, "field 'ivGoto2'"), R.id.iv_goto_2, "field 'ivGoto2'");
        view = (View) finder.findRequiredView(source, R.id.rl_edit_column_introduction, "field 'rlEditColumnIntroduction' and method 'onViewClicked'");
        target.rlEditColumnIntroduction = finder.castView(view, R.id.rl_edit_column_introduction, "field 'rlEditColumnIntroduction'");
        unbinder.editIntroductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etColumnCousernum = finder.castView((View) finder.findRequiredView(source, R.id.et_column_cousernum, "field 'etColumnCousernum'"), R.id.et_column_cousernum, "field 'etColumnCousernum'");
        view = (View) finder.findRequiredView(source, R.id.rl_column_cousernum, "field 'rlColumnCousernum' and method 'onViewClicked'");
        target.rlColumnCousernum = finder.castView(view, R.id.rl_column_cousernum, "field 'rlColumnCousernum'");
        unbinder.courseCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassEndTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_end_time, "field 'tvClassEndTime'"), R.id.tv_class_end_time, "field 'tvClassEndTime'");
        view = (View) finder.findRequiredView(source, R.id.rl_class_end_time, "field 'rlClassEndTime' and method 'onViewClicked'");
        target.rlClassEndTime = finder.castView(view, R.id.rl_class_end_time, "field 'rlClassEndTime'");
        unbinder.classEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvColumnPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_column_price, "field 'tvColumnPrice'"), R.id.tv_column_price, "field 'tvColumnPrice'");
        target.etColumnPrice = finder.castView((View) finder.findRequiredView(source, R.id.et_column_price, "field 'etColumnPrice'"), R.id.et_column_price, "field 'etColumnPrice'");
        target.ivGoto5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_goto_5, "field 'ivGoto5'"), R.id.iv_goto_5, "field 'ivGoto5'");
        view = (View) finder.findRequiredView(source, R.id.rl_edit_column_price, "field 'rlEditColumnPrice' and method 'onViewClicked'");
        target.rlEditColumnPrice = finder.castView(view, R.id.rl_edit_column_price, "field 'rlEditColumnPrice'");
        unbinder.editPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvColumnDistribution = finder.castView((View) finder.findRequiredView(source, R.id.tv_column_distribution, "field 'tvColumnDistribution'"), R.id.tv_column_distribution, "field 'tvColumnDistribution'");
        target.etColumnDistribution = finder.castView((View) finder.findRequiredView(source, R.id.et_column_distribution, "field 'etColumnDistribution'"), R.id.et_column_distribution, "field 'etColumnDistribution'");
        target.ivGoto6 = finder.castView((View) finder.findRequiredView(source, R.id.iv_goto_6, "field 'ivGoto6'"), R.id.iv_goto_6, "field 'ivGoto6'");
        view = (View) finder.findRequiredView(source, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio' and method 'onViewClicked'");
        target.rlEditColumnDistributionRatio = finder.castView(view, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio'");
        unbinder.editRatioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_column_setting, "field 'rlColumnSetting' and method 'onViewClicked'");
        target.rlColumnSetting = finder.castView(view, R.id.rl_column_setting, "field 'rlColumnSetting'");
        unbinder.columnSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelectTearch = finder.castView((View) finder.findRequiredView(source, R.id.tv_select_tearch, "field 'tvSelectTearch'"), R.id.tv_select_tearch, "field 'tvSelectTearch'");
        target.tvTeachername = finder.castView((View) finder.findRequiredView(source, R.id.tv_teachername, "field 'tvTeachername'"), R.id.tv_teachername, "field 'tvTeachername'");
        target.ivGoto7 = finder.castView((View) finder.findRequiredView(source, R.id.iv_goto_7, "field 'ivGoto7'"), R.id.iv_goto_7, "field 'ivGoto7'");
        target.rlSelectTearch = finder.castView((View) finder.findRequiredView(source, R.id.rl_select_tearch, "field 'rlSelectTearch'"), R.id.rl_select_tearch, "field 'rlSelectTearch'");
        target.tvProportions = finder.castView((View) finder.findRequiredView(source, R.id.tv_proportions, "field 'tvProportions'"), R.id.tv_proportions, "field 'tvProportions'");
        // This is the only lookup with an explicit cast, because the field is declared as
        // EditText.
        target.etProportions = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_proportions, "field 'etProportions'"), R.id.et_proportions, "field 'etProportions'");
        target.tvGoto8 = finder.castView((View) finder.findRequiredView(source, R.id.tv_goto8, "field 'tvGoto8'"), R.id.tv_goto8, "field 'tvGoto8'");
        target.rlProportions = finder.castView((View) finder.findRequiredView(source, R.id.rl_proportions, "field 'rlProportions'"), R.id.rl_proportions, "field 'rlProportions'");
        target.etColumnAddActivity = finder.castView((View) finder.findRequiredView(source, R.id.et_column_add_activity, "field 'etColumnAddActivity'"), R.id.et_column_add_activity, "field 'etColumnAddActivity'");
        target.ivGoto4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_goto_4, "field 'ivGoto4'"), R.id.iv_goto_4, "field 'ivGoto4'");
        view = (View) finder.findRequiredView(source, R.id.rl_column_add_activity, "field 'rlColumnAddActivity' and method 'onViewClicked'");
        target.rlColumnAddActivity = finder.castView(view, R.id.rl_column_add_activity, "field 'rlColumnAddActivity'");
        unbinder.addActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_invited, "field 'rlInvited' and method 'onViewClicked'");
        target.rlInvited = finder.castView(view, R.id.rl_invited, "field 'rlInvited'");
        unbinder.invitedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_upload_message, "field 'tvUploadMessage' and method 'onViewClicked'");
        target.tvUploadMessage = finder.castView(view, R.id.tv_upload_message, "field 'tvUploadMessage'");
        unbinder.uploadMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddCourse = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse'"), R.id.tv_add_course, "field 'tvAddCourse'");
        target.lvCreateColumnChosenList = finder.castView((View) finder.findRequiredView(source, R.id.lv_create_column_chosen_list, "field 'lvCreateColumnChosenList'"), R.id.lv_create_column_chosen_list, "field 'lvCreateColumnChosenList'");
        target.llCreateColumnChosenList = finder.castView((View) finder.findRequiredView(source, R.id.ll_create_column_chosen_list, "field 'llCreateColumnChosenList'"), R.id.ll_create_column_chosen_list, "field 'llCreateColumnChosenList'");
        target.llAddCourse = finder.castView((View) finder.findRequiredView(source, R.id.ll_add_course, "field 'llAddCourse'"), R.id.ll_add_course, "field 'llAddCourse'");
        // The scroll view itself is given a click listener, so its taps also reach onViewClicked.
        // That switch has no case for this id, so those taps take no action there.
        view = (View) finder.findRequiredView(source, R.id.sv_create_column, "field 'svCreateColumn' and method 'onViewClicked'");
        target.svCreateColumn = finder.castView(view, R.id.sv_create_column, "field 'svCreateColumn'");
        unbinder.scrollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInvited = finder.castView((View) finder.findRequiredView(source, R.id.tv_invited, "field 'tvInvited'"), R.id.tv_invited, "field 'tvInvited'");
        // The caller keeps this unbinder; calling its unbind releases every listener and field set
        // above.
        return unbinder;
    }

    /**
     * An overridable hook: a subclass binder can return its own InnerUnbinder subclass and clear
     * extra bindings in unbindViews.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the clickable views between bind and unbind. It is static, so it keeps
     * no reference to the binder object.
     */
    protected static class InnerUnbinder<T extends CreateTrainingCamp2Activity> implements Unbinder {
        /**
         * Set by the constructor and nulled by unbind; a null here means the bindings are already
         * cleared.
         */
        private T activity;

        /**
         * This and the following View fields are package-visible so that bind can fill them. Each
         * stays null until bind reaches the matching lookup.
         */
        View backButtonView;

        View uploadBackgroundView;

        View editTitleView;

        View editIntroductionView;

        View courseCountView;

        View classEndTimeView;

        View editPriceView;

        View editRatioView;

        View columnSettingView;

        View addActivityView;

        View invitedView;

        View uploadMessageView;

        View scrollView;

        protected InnerUnbinder(T target) {
            activity = target;
        }

        /**
         * Removes each click listener through the view stored in this unbinder and then nulls each
         * bound field of the target. After this, the detached views and the anonymous listeners,
         * which capture target, no longer hold the activity.
         */
        protected void unbindViews(T target) {
            // Dereferences the stored views directly, so this may run only after bind has
            // completed.
            backButtonView.setOnClickListener(null);
            target.ivBack = null;
            target.tvTitle = null;
            target.tvUploadPoster = null;
            target.ivColumnBackground = null;
            uploadBackgroundView.setOnClickListener(null);
            target.rlUploadBackground = null;
            target.tvColumnTitle = null;
            target.etColumnTitle = null;
            target.ivGoto = null;
            editTitleView.setOnClickListener(null);
            target.rlEditColumnTitle = null;
            target.tvColumnIntroduction = null;
            target.etColumnIntroduction = null;
            target.ivGoto2 = null;
            editIntroductionView.setOnClickListener(null);
            target.rlEditColumnIntroduction = null;
            target.etColumnCousernum = null;
            courseCountView.setOnClickListener(null);
            target.rlColumnCousernum = null;
            target.tvClassEndTime = null;
            classEndTimeView.setOnClickListener(null);
            target.rlClassEndTime = null;
            target.tvColumnPrice = null;
            target.etColumnPrice = null;
            target.ivGoto5 = null;
            editPriceView.setOnClickListener(null);
            target.rlEditColumnPrice = null;
            target.tvColumnDistribution = null;
            target.etColumnDistribution = null;
            target.ivGoto6 = null;
            editRatioView.setOnClickListener(null);
            target.rlEditColumnDistributionRatio = null;
            columnSettingView.setOnClickListener(null);
            target.rlColumnSetting = null;
            target.tvSelectTearch = null;
            target.tvTeachername = null;
            target.ivGoto7 = null;
            target.rlSelectTearch = null;
            target.tvProportions = null;
            target.etProportions = null;
            target.tvGoto8 = null;
            target.rlProportions = null;
            target.etColumnAddActivity = null;
            target.ivGoto4 = null;
            addActivityView.setOnClickListener(null);
            target.rlColumnAddActivity = null;
            invitedView.setOnClickListener(null);
            target.rlInvited = null;
            uploadMessageView.setOnClickListener(null);
            target.tvUploadMessage = null;
            target.tvAddCourse = null;
            target.lvCreateColumnChosenList = null;
            target.llCreateColumnChosenList = null;
            target.llAddCourse = null;
            scrollView.setOnClickListener(null);
            target.svCreateColumn = null;
            target.tvInvited = null;
        }

        @Override
        public final void unbind() {
            T target = activity;
            // A second call to unbind throws here, because the first call nulled activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Cleared last, so if unbindViews throws partway through, the binding still counts as
            // active.
            activity = null;
        }
    }
}
