/*
 * Binds the five view fields of a CategoryActivity to views looked up by resource id in a given
 * source, and returns an unbinder that later sets those same fields to null. bind casts the target
 * and passes it to bindViews, which creates the unbinder first and then fills each field through
 * the Finder. The unbinder holds the activity until unbind is called once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CategoryActivity$$ViewBinder<T extends CategoryActivity> implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        T activity = (T) target;
        return this.bindViews(finder, activity, source);
    }

    public Unbinder bindViews(Finder finder, T target, Object source) {
        // The unbinder exists before any lookup but is returned only after all five views are
        // found; if a lookup fails, the exception propagates and the caller gets no unbinder.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // Each assignment finds the view by id in source, failing with the quoted field
        // description if it is absent, then casts it to the field's widget type. The id and
        // description are passed to both steps so either one can report them.
        target.ivTitleSignupBackButton = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field \'ivTitleSignupBackButton\'"), R.id.iv_title_signup_back_button, "field \'ivTitleSignupBackButton\'");
        target.tvTitleName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_name, "field \'tvTitleName\'"), R.id.tv_title_name, "field \'tvTitleName\'");
        target.rlLayoutUser4statusbar = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field \'rlLayoutUser4statusbar\'"), R.id.rl_layout_user4statusbar, "field \'rlLayoutUser4statusbar\'");
        target.rlJuchangTitleLayoutNormal = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field \'rlJuchangTitleLayoutNormal\'"), R.id.rl_juchang_title_layout_normal, "field \'rlJuchangTitleLayoutNormal\'");
        target.gvCategoryChannel = (GridView)finder.castView((View)finder.findRequiredView(source, R.id.gv_category_channel, "field \'gvCategoryChannel\'"), R.id.gv_category_channel, "field \'gvCategoryChannel\'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CategoryActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as cleared, so a second unbind call throws instead
            // of passing silently.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * This must null the same five fields that bindViews assigns.
         */
        protected void clearFields(T target) {
            target.ivTitleSignupBackButton = null;
            target.tvTitleName = null;
            target.rlLayoutUser4statusbar = null;
            target.rlJuchangTitleLayoutNormal = null;
            target.gvCategoryChannel = null;
        }
    }
}
