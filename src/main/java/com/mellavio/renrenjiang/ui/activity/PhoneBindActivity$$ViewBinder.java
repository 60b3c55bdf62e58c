/*
 * Connects PhoneBindActivity's view fields to their layout views and sends clicks on four of them
 * to the activity's onViewClicked. bind looks up each view by id through the Finder, casts it into
 * the target's field, and for each clickable view records it in the InnerUnbinder and attaches a
 * debouncing listener. The returned InnerUnbinder later removes those listeners and nulls every
 * field, and it can be unbound only once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Binder for PhoneBindActivity or a subclass; the type parameter lets the listeners call
 * onViewClicked on the concrete target.
 */
public class PhoneBindActivity$$ViewBinder<T extends PhoneBindActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as it is
        // bound; releaseViews dereferences all four recorded views.
        PhoneBindActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // A required lookup: the text names the field and the click method this view serves, so
        // the library can report which binding failed if the view is absent.
        View view = (View) finder.findRequiredView(source, R.id.tv_title_jump, "field 'tvTitleJump' and method 'onViewClicked'");
        target.tvTitleJump = (TextView) finder.castView(view, R.id.tv_title_jump, "field 'tvTitleJump'");
        // Kept so unbind can remove the listener from this exact view even after the target's
        // field has been set to null.
        unbinder.titleJumpView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Display-only views are bound to fields without listeners and are not recorded in the
        // unbinder, so releaseViews only nulls their fields; view1 is reused for each lookup.
        View view1 = (View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = (TextView) finder.castView(view1, R.id.tv_hint, "field 'tvHint'");
        view1 = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view1, R.id.et_phone, "field 'etPhone'");
        view1 = (View) finder.findRequiredView(source, R.id.phone_clear, "field 'phoneClear' and method 'onViewClicked'");
        target.phoneClear = (ImageView) finder.castView(view1, R.id.phone_clear, "field 'phoneClear'");
        unbinder.phoneClearView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view1 = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = (TextView) finder.castView(view1, R.id.btn_login, "field 'btnLogin'");
        unbinder.loginView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view1 = (View) finder.findRequiredView(source, R.id.tv_hint_2, "field 'tvHint2'");
        target.tvHint2 = (TextView) finder.castView(view1, R.id.tv_hint_2, "field 'tvHint2'");
        view1 = (View) finder.findRequiredView(source, R.id.cv_message_dialog, "field 'cvMessageDialog'");
        target.cvMessageDialog = (CardView) finder.castView(view1, R.id.cv_message_dialog, "field 'cvMessageDialog'");
        view1 = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view1, R.id.tv_content, "field 'tvContent'");
        view1 = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view1, R.id.iv_back, "field 'ivBack'");
        unbinder.backView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * Hook that lets a subclass binder supply its own InnerUnbinder.
     */
    protected PhoneBindActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new PhoneBindActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the four views that received click listeners; target becomes null after
     * the first unbind.
     */
    protected static class InnerUnbinder<T extends PhoneBindActivity> implements Unbinder {
        private T target;
        View titleJumpView;
        View phoneClearView;
        View loginView;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears listeners only on the four recorded views, then nulls every bound field on
         * target; it assumes bind has completed, since the recorded views are used without null
         * checks.
         */
        protected void releaseViews(T target) {
            this.titleJumpView.setOnClickListener(null);
            target.tvTitleJump = null;
            target.tvHint = null;
            target.etPhone = null;
            this.phoneClearView.setOnClickListener(null);
            target.phoneClear = null;
            this.loginView.setOnClickListener(null);
            target.btnLogin = null;
            target.tvHint2 = null;
            target.cvMessageDialog = null;
            target.tvContent = null;
            this.backView.setOnClickListener(null);
            target.ivBack = null;
        }

        @Override
        public final void unbind() {
            // A local copy so the null check and the release use the same reference.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(target);
                // Clearing target marks the bindings as released: the first unbind succeeds, and a
                // second throws "Bindings already cleared."
                this.target = null;
            }
        }
    }
}
