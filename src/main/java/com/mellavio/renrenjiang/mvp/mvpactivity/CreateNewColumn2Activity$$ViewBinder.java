/*
 * Connects CreateNewColumn2Activity's view fields to the views of its layout and routes clicks on
 * selected rows to its onViewClicked, then undoes both on request. bind looks up each id through
 * the Finder, casts the view to the field's declared type and assigns it on the target. For a
 * clickable view it also stores the raw View in an InnerUnbinder and installs a debouncing
 * listener. The InnerUnbinder that bind returns is the only handle for undoing the binding: unbind
 * removes the saved listeners, nulls every bound field on the target and refuses a second call.
 * bind needs the target's layout to be in place already, and unbind may run once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.CustomScrollView;

/**
 * Binder for CreateNewColumn2Activity or a subclass of it; the type parameter lets the target keep
 * its concrete type while reusing these field assignments.
 */
public class CreateNewColumn2Activity$$ViewBinder<T extends CreateNewColumn2Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded in
        // it as soon as it is found. createUnbinder is the hook that lets a binder for a subclass
        // return its own unbinder.
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from source, and the description string names
        // both the field and the handler so that such a failure points at the binding that broke.
        // castView then checks the view against the field's type, here ImageView.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The raw view is kept so that unbindViews can remove this listener without looking the
        // view up again.
        inner.backView = view;
        // DebouncingOnClickListener runs doClick only while no other debounced click is pending,
        // and re-enables clicks with a runnable posted to the view, so a rapid double tap calls
        // onViewClicked once. onViewClicked picks the action from the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Display-only views are bound in one expression each: looked up, cast and assigned.
        // Nothing is stored in inner for them because they get no listener.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvUploadPoster = finder.castView(finder.findRequiredView(source, R.id.tv_upload_poster, "field 'tvUploadPoster'"), R.id.tv_upload_poster, "field 'tvUploadPoster'");
        target.ivColumnBackground = finder.castView(finder.findRequiredView(source, R.id.iv_column_background, "field 'ivColumnBackground'"), R.id.iv_column_background, "field 'ivColumnBackground'");
        // Same three steps as the back button: assign the field, save the view for unbinding, and
        // send clicks to onViewClicked, which branches on R.id.rl_upload_background.
        view = finder.findRequiredView(source, R.id.rl_upload_background, "field 'rlUploadBackground' and method 'onViewClicked'");
        target.rlUploadBackground = finder.castView(view, R.id.rl_upload_background, "field 'rlUploadBackground'");
        inner.uploadBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvColumnTitle = finder.castView(finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'"), R.id.tv_column_title, "field 'tvColumnTitle'");
        target.etColumnTitle = finder.castView(finder.findRequiredView(source, R.id.et_column_title, "field 'etColumnTitle'"), R.id.et_column_title, "field 'etColumnTitle'");
        target.ivGoto = finder.castView(finder.findRequiredView(source, R.id.iv_goto, "field 'ivGoto'"), R.id.iv_goto, "field 'ivGoto'");
        view = finder.findRequiredView(source, R.id.rl_edit_column_title, "field 'rlEditColumnTitle' and method 'onViewClicked'");
        target.rlEditColumnTitle = finder.castView(view, R.id.rl_edit_column_title, "field 'rlEditColumnTitle'");
        inner.titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvColumnIntroduction = finder.castView(finder.findRequiredView(source, R.id.tv_column_introduction, "field 'tvColumnIntroduction'"), R.id.tv_column_introduction, "field 'tvColumnIntroduction'");
        target.etColumnIntroduction = finder.castView(finder.findRequiredView(source, R.id.et_column_introduction, "field 'etColumnIntroduction'"), R.id.et_column_introduction, "field 'etColumnIntroduction'");
        target.ivGoto2 = finder.castView(finder.findRequiredView(source, R.id.iv_goto_2, "field 'ivGoto2'"), R.id.iv_goto_2, "field 'ivGoto2'");
        view = finder.findRequiredView(source, R.id.rl_edit_column_introduction, "field 'rlEditColumnIntroduction' and method 'onViewClicked'");
        target.rlEditColumnIntroduction = finder.castView(view, R.id.rl_edit_column_introduction, "field 'rlEditColumnIntroduction'");
        inner.introductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // etColumnCousernum only shows a value; the surrounding row rlColumnCousernum is the click
        // target.
        target.etColumnCousernum = finder.castView(finder.findRequiredView(source, R.id.et_column_cousernum, "field 'etColumnCousernum'"), R.id.et_column_cousernum, "field 'etColumnCousernum'");
        view = finder.findRequiredView(source, R.id.rl_column_cousernum, "field 'rlColumnCousernum' and method 'onViewClicked'");
        target.rlColumnCousernum = finder.castView(view, R.id.rl_column_cousernum, "field 'rlColumnCousernum'");
        inner.cousernumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvClassEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_class_end_time, "field 'tvClassEndTime'"), R.id.tv_class_end_time, "field 'tvClassEndTime'");
        // This row is bound and made clickable even though the activity's initViews hides it.
        view = finder.findRequiredView(source, R.id.rl_class_end_time, "field 'rlClassEndTime' and method 'onViewClicked'");
        target.rlClassEndTime = finder.castView(view, R.id.rl_class_end_time, "field 'rlClassEndTime'");
        inner.classEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvColumnPrice = finder.castView(finder.findRequiredView(source, R.id.tv_column_price, "field 'tvColumnPrice'"), R.id.tv_column_price, "field 'tvColumnPrice'");
        target.etColumnPrice = finder.castView(finder.findRequiredView(source, R.id.et_column_price, "field 'etColumnPrice'"), R.id.et_column_price, "field 'etColumnPrice'");
        target.ivGoto5 = finder.castView(finder.findRequiredView(source, R.id.iv_goto_5, "field 'ivGoto5'"), R.id.iv_goto_5, "field 'ivGoto5'");
        view = finder.findRequiredView(source, R.id.rl_edit_column_price, "field 'rlEditColumnPrice' and method 'onViewClicked'");
        target.rlEditColumnPrice = finder.castView(view, R.id.rl_edit_column_price, "field 'rlEditColumnPrice'");
        inner.priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvColumnDistribution = finder.castView(finder.findRequiredView(source, R.id.tv_column_distribution, "field 'tvColumnDistribution'"), R.id.tv_column_distribution, "field 'tvColumnDistribution'");
        target.etColumnDistribution = finder.castView(finder.findRequiredView(source, R.id.et_column_distribution, "field 'etColumnDistribution'"), R.id.et_column_distribution, "field 'etColumnDistribution'");
        target.ivGoto6 = finder.castView(finder.findRequiredView(source, R.id.iv_goto_6, "field 'ivGoto6'"), R.id.iv_goto_6, "field 'ivGoto6'");
        view = finder.findRequiredView(source, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio' and method 'onViewClicked'");
        target.rlEditColumnDistributionRatio = finder.castView(view, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio'");
        inner.distributionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Only the settings row itself is bound here; none of its child views are.
        view = finder.findRequiredView(source, R.id.rl_column_setting, "field 'rlColumnSetting' and method 'onViewClicked'");
        target.rlColumnSetting = finder.castView(view, R.id.rl_column_setting, "field 'rlColumnSetting'");
        inner.columnSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvSelectTearch = finder.castView(finder.findRequiredView(source, R.id.tv_select_tearch, "field 'tvSelectTearch'"), R.id.tv_select_tearch, "field 'tvSelectTearch'");
        target.tvTeachername = finder.castView(finder.findRequiredView(source, R.id.tv_teachername, "field 'tvTeachername'"), R.id.tv_teachername, "field 'tvTeachername'");
        target.ivGoto7 = finder.castView(finder.findRequiredView(source, R.id.iv_goto_7, "field 'ivGoto7'"), R.id.iv_goto_7, "field 'ivGoto7'");
        // rlSelectTearch and rlProportions are assigned as fields but get no listener, so they are
        // not stored in inner and unbindViews only nulls them.
        target.rlSelectTearch = finder.castView(finder.findRequiredView(source, R.id.rl_select_tearch, "field 'rlSelectTearch'"), R.id.rl_select_tearch, "field 'rlSelectTearch'");
        target.tvProportions = finder.castView(finder.findRequiredView(source, R.id.tv_proportions, "field 'tvProportions'"), R.id.tv_proportions, "field 'tvProportions'");
        target.etProportions = finder.castView(finder.findRequiredView(source, R.id.et_proportions, "field 'etProportions'"), R.id.et_proportions, "field 'etProportions'");
        target.tvGoto8 = finder.castView(finder.findRequiredView(source, R.id.tv_goto8, "field 'tvGoto8'"), R.id.tv_goto8, "field 'tvGoto8'");
        target.rlProportions = finder.castView(finder.findRequiredView(source, R.id.rl_proportions, "field 'rlProportions'"), R.id.rl_proportions, "field 'rlProportions'");
        target.etColumnAddActivity = finder.castView(finder.findRequiredView(source, R.id.et_column_add_activity, "field 'etColumnAddActivity'"), R.id.et_column_add_activity, "field 'etColumnAddActivity'");
        target.ivGoto4 = finder.castView(finder.findRequiredView(source, R.id.iv_goto_4, "field 'ivGoto4'"), R.id.iv_goto_4, "field 'ivGoto4'");
        view = finder.findRequiredView(source, R.id.rl_column_add_activity, "field 'rlColumnAddActivity' and method 'onViewClicked'");
        target.rlColumnAddActivity = finder.castView(view, R.id.rl_column_add_activity, "field 'rlColumnAddActivity'");
        inner.addActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_invited, "field 'rlInvited' and method 'onViewClicked'");
        target.rlInvited = finder.castView(view, R.id.rl_invited, "field 'rlInvited'");
        inner.invitedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Here the TextView itself is the click target, not a wrapping row; its click makes
        // onViewClicked call presenter.saveColumn.
        view = finder.findRequiredView(source, R.id.tv_upload_message, "field 'tvUploadMessage' and method 'onViewClicked'");
        target.tvUploadMessage = finder.castView(view, R.id.tv_upload_message, "field 'tvUploadMessage'");
        inner.uploadMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvAddCourse = finder.castView(finder.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse'"), R.id.tv_add_course, "field 'tvAddCourse'");
        target.lvCreateColumnChosenList = finder.castView(finder.findRequiredView(source, R.id.lv_create_column_chosen_list, "field 'lvCreateColumnChosenList'"), R.id.lv_create_column_chosen_list, "field 'lvCreateColumnChosenList'");
        target.llCreateColumnChosenList = finder.castView(finder.findRequiredView(source, R.id.ll_create_column_chosen_list, "field 'llCreateColumnChosenList'"), R.id.ll_create_column_chosen_list, "field 'llCreateColumnChosenList'");
        target.llAddCourse = finder.castView(finder.findRequiredView(source, R.id.ll_add_course, "field 'llAddCourse'"), R.id.ll_add_course, "field 'llAddCourse'");
        // The scroll view also receives a click listener. onViewClicked has no case for its id, so
        // such a click falls to the default branch and does nothing.
        view = finder.findRequiredView(source, R.id.sv_create_column, "field 'svCreateColumn' and method 'onViewClicked'");
        target.svCreateColumn = finder.castView(view, R.id.sv_create_column, "field 'svCreateColumn'");
        inner.scrollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvInvited = finder.castView(finder.findRequiredView(source, R.id.tv_invited, "field 'tvInvited'"), R.id.tv_invited, "field 'tvInvited'");
        // The caller gets inner as the only reference able to undo this binding.
        return inner;
    }

    /**
     * Factory hook so that a binder for a subclass of the activity can return an InnerUnbinder
     * subclass whose overridden unbindViews clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the clickable views from one bind call. After unbind its target is null
     * and it cannot be used again.
     */
    protected static class InnerUnbinder<T extends CreateNewColumn2Activity> implements Unbinder {
        /**
         * Non-null from construction until unbind completes; null marks bindings that have already
         * been cleared.
         */
        private T target;

        /**
         * Each of these views received a listener in bind. They are package-private so that bind
         * can fill them directly right after creating this object.
         */
        View backView;
        View uploadBackgroundView;
        View titleView;
        View introductionView;
        View cousernumView;
        View classEndTimeView;
        View priceView;
        View distributionView;
        View columnSettingView;
        View addActivityView;
        View invitedView;
        View uploadMessageView;
        View scrollView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Read into a local so that the null check and unbindViews see the same reference.
            T target = this.target;
            // A second unbind fails fast instead of running unbindViews again against fields that
            // are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            // Cleared only after unbindViews returns, so if it throws, the unbinder still holds
            // its target.
            this.target = null;
        }

        /**
         * For each clickable view the listener is removed through the saved view before the
         * matching field on the target is nulled. Every field that bind assigns is reset here, so
         * a binding added to bind needs a matching line in this method.
         */
        protected void unbindViews(T target) {
            backView.setOnClickListener(null);
            target.ivBack = null;
            target.tvTitle = null;
            target.tvUploadPoster = null;
            target.ivColumnBackground = null;
            uploadBackgroundView.setOnClickListener(null);
            target.rlUploadBackground = null;
            target.tvColumnTitle = null;
            target.etColumnTitle = null;
            target.ivGoto = null;
            titleView.setOnClickListener(null);
            target.rlEditColumnTitle = null;
            target.tvColumnIntroduction = null;
            target.etColumnIntroduction = null;
            target.ivGoto2 = null;
            introductionView.setOnClickListener(null);
            target.rlEditColumnIntroduction = null;
            target.etColumnCousernum = null;
            cousernumView.setOnClickListener(null);
            target.rlColumnCousernum = null;
            target.tvClassEndTime = null;
            classEndTimeView.setOnClickListener(null);
            target.rlClassEndTime = null;
            target.tvColumnPrice = null;
            target.etColumnPrice = null;
            target.ivGoto5 = null;
            priceView.setOnClickListener(null);
            target.rlEditColumnPrice = null;
            target.tvColumnDistribution = null;
            target.etColumnDistribution = null;
            target.ivGoto6 = null;
            distributionView.setOnClickListener(null);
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
    }
}
