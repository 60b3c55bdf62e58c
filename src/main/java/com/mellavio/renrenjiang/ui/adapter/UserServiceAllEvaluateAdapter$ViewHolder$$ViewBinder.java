/*
 * Binds five views of an evaluation row onto the fields of a
 * UserServiceAllEvaluateAdapter.ViewHolder and returns an unbinder that can null them again. bind
 * creates that unbinder first. It then looks up each required view by id through the Finder, casts
 * it to the field's declared type and assigns it. The field description only labels a failed
 * lookup or cast.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserServiceAllEvaluateAdapter$ViewHolder$$ViewBinder<T extends UserServiceAllEvaluateAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // Made first so the returned object refers to the same target filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id fails here rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.tv_user_service_evaluate_content, "field 'tvUserServiceEvaluateContent'");
        target.tvUserServiceEvaluateContent = finder.castView(view,
                R.id.tv_user_service_evaluate_content, "field 'tvUserServiceEvaluateContent'");
        view = finder.findRequiredView(source, R.id.tv_user_service_evaluate_title, "field 'tvUserServiceEvaluateTitle'");
        target.tvUserServiceEvaluateTitle = finder.castView(view,
                R.id.tv_user_service_evaluate_title, "field 'tvUserServiceEvaluateTitle'");
        view = finder.findRequiredView(source, R.id.iv_user_service_evaluate_profile, "field 'ivUserServiceEvaluateProfile'");
        target.ivUserServiceEvaluateProfile = finder.castView(view,
                R.id.iv_user_service_evaluate_profile, "field 'ivUserServiceEvaluateProfile'");
        view = finder.findRequiredView(source, R.id.tv_user_service_evaluate_nickname, "field 'tvUserServiceEvaluateNickname'");
        target.tvUserServiceEvaluateNickname = finder.castView(view,
                R.id.tv_user_service_evaluate_nickname, "field 'tvUserServiceEvaluateNickname'");
        view = finder.findRequiredView(source, R.id.tv_user_service_evaluate_date, "field 'tvUserServiceEvaluateDate'");
        target.tvUserServiceEvaluateDate = finder.castView(view,
                R.id.tv_user_service_evaluate_date, "field 'tvUserServiceEvaluateDate'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UserServiceAllEvaluateAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind target is null, so a repeat call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must match the fields bind assigns, or a view stays referenced after unbind.
         */
        protected void clearFields(T target) {
            target.tvUserServiceEvaluateContent = null;
            target.tvUserServiceEvaluateTitle = null;
            target.ivUserServiceEvaluateProfile = null;
            target.tvUserServiceEvaluateNickname = null;
            target.tvUserServiceEvaluateDate = null;
        }
    }
}
