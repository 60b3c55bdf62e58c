/*
 * Binds the evaluation list screen's back button, title and list view to the activity's fields.
 * The back button's click is routed to the activity's no-argument onClick. Only that view's
 * listener is recorded, so unbind() can remove it before nulling the three fields.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

import me.maxwin.view.XListView;

public class ServiceEvaluateListActivity$$ViewBinder<T extends ServiceEvaluateListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, with an error built from this description, if the id is missing
        // from the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
        target.ivTitleSignupBackButton = (ImageView) finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is dropped, because the target's onClick takes no arguments.
                target.onClick();
            }
        });
        target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.lvServiceEvaluateList = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_service_evaluate_list, "field 'lvServiceEvaluateList'"), R.id.lv_service_evaluate_list, "field 'lvServiceEvaluateList'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ServiceEvaluateListActivity> implements Unbinder {
        private T target;

        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * backView must have been set by bind(), because it is dereferenced here without a check.
         */
        protected void releaseViews(T target) {
            backView.setOnClickListener(null);
            target.ivTitleSignupBackButton = null;

            target.tvTitleName = null;

            target.lvServiceEvaluateList = null;

        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Calling unbind() a second time throws, because the target is cleared after the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);

            this.target = null;
        }
    }
}
