/*
 * Binds three views of RecordGuideActivity to its fields and sends clicks on two of them to its
 * onClick, then returns an unbinder that undoes this. bind looks up each required view in the
 * source, casts it, and stores it on the target. It also keeps the two clickable views in the
 * unbinder so their listeners can be removed later. unbind works once: it clears listeners and
 * fields, then drops the target.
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

public class RecordGuideActivity$$ViewBinder<T extends RecordGuideActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string is what the lookup and cast report if the id is absent or has the
        // wrong type; findRequiredView fails instead of returning null.
        View view = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
        target.ivTitleSignupBackButton = (ImageView) finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
        unbinder.backButtonView = view;
        // The debouncing listener suppresses rapid repeated clicks. Both listeners forward to the
        // same target.onClick, which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The title gets no listener, so the unbinder keeps no reference to its view and only the
        // field is nulled later.
        target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        view = (View) finder.findRequiredView(source, R.id.iv_to_record_guide, "field 'ivToRecordGuide' and method 'onClick'");
        target.ivToRecordGuide = (ImageView) finder.castView(view, R.id.iv_to_record_guide, "field 'ivToRecordGuide'");
        unbinder.recordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RecordGuideActivity> implements Unbinder {
        View backButtonView;
        View recordButtonView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void clearBindings(T target) {
            this.backButtonView.setOnClickListener(null);
            target.ivTitleSignupBackButton = null;
            target.tvTitleName = null;
            this.recordButtonView.setOnClickListener(null);
            target.ivToRecordGuide = null;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, instead of clearing twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(this.target);
            this.target = null;
        }
    }
}
