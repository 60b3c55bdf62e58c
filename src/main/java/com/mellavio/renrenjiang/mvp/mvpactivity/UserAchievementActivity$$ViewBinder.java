/*
 * Binds the eleven views of the achievement screen to the matching fields of a
 * UserAchievementActivity and returns an unbinder that nulls those fields again. bind looks up
 * each view by id under source, casts it to the field's declared type and assigns it. The returned
 * InnerUnbinder keeps the target until unbind clears the same eleven fields, and a second unbind
 * on the same instance throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserAchievementActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.UserAchievementActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder exists before any lookup, but it is only returned after every lookup below
        // has succeeded; if one view is missing, findRequiredView throws and the caller gets no
        // unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair looks up the view under source, then casts it to the field's type. The quoted
        // text only names the field in the exception thrown when the id is absent or the view has
        // the wrong type.
        view = finder.findRequiredView(source, R.id.achievement_img_back, "field 'achievementImgBack'");
        target.achievementImgBack = finder.castView(view, R.id.achievement_img_back, "field 'achievementImgBack'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.user_sv, "field 'userSv'");
        target.userSv = finder.castView(view, R.id.user_sv, "field 'userSv'");
        view = finder.findRequiredView(source, R.id.user_tv_minute, "field 'userTvMinute'");
        target.userTvMinute = finder.castView(view, R.id.user_tv_minute, "field 'userTvMinute'");
        view = finder.findRequiredView(source, R.id.user_tv_study_day, "field 'userTvStudyDay'");
        target.userTvStudyDay = finder.castView(view, R.id.user_tv_study_day, "field 'userTvStudyDay'");
        view = finder.findRequiredView(source, R.id.user_tv_today_day, "field 'userTvTodayDay'");
        target.userTvTodayDay = finder.castView(view, R.id.user_tv_today_day, "field 'userTvTodayDay'");
        view = finder.findRequiredView(source, R.id.user_tv_today_class, "field 'userTvTodayClass'");
        target.userTvTodayClass = finder.castView(view, R.id.user_tv_today_class, "field 'userTvTodayClass'");
        view = finder.findRequiredView(source, R.id.user_img_share, "field 'userImgShare'");
        target.userImgShare = finder.castView(view, R.id.user_img_share, "field 'userImgShare'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.ll_achievement, "field 'llAchievement'");
        target.llAchievement = finder.castView(view, R.id.ll_achievement, "field 'llAchievement'");
        view = finder.findRequiredView(source, R.id.rv_achievement, "field 'rvAchievement'");
        target.rvAchievement = finder.castView(view, R.id.rv_achievement, "field 'rvAchievement'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.UserAchievementActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls exactly the eleven fields that bind assigned, so the activity keeps no view
         * references once unbound.
         */
        protected void clearFields(T target) {
            target.achievementImgBack = null;
            target.toolbar = null;
            target.userSv = null;
            target.userTvMinute = null;
            target.userTvStudyDay = null;
            target.userTvTodayDay = null;
            target.userTvTodayClass = null;
            target.userImgShare = null;
            target.appBarLayout = null;
            target.llAchievement = null;
            target.rvAchievement = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the fields are cleared, so any later unbind call on this
            // instance ends here with the exception.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            this.target = null;
        }
    }
}
