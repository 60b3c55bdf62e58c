/*
 * Binds the security dialog's views and click handler to its fields. bind looks up three required
 * views by id, stores them on the target, and attaches a click listener on the delete icon that
 * calls onViewClicked. The returned unbinder keeps that clicked view so unbind can detach the
 * listener and null the fields again, and it can be used only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PaySecurityDialog$$ViewBinder<T extends PaySecurityDialog> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        target.tvTextIntroduction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text_introduction, "field 'tvTextIntroduction'"), R.id.tv_text_introduction, "field 'tvTextIntroduction'");
        target.llTextSeccurity = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_text_seccurity, "field 'llTextSeccurity'"), R.id.ll_text_seccurity, "field 'llTextSeccurity'");
        // The description string is used in the error that findRequiredView reports when the id is
        // absent from the source layout.
        View view = (View) finder.findRequiredView(source, R.id.iv_delete_view, "field 'ivDeleteView' and method 'onViewClicked'");
        target.ivDeleteView = (ImageView) finder.castView(view, R.id.iv_delete_view, "field 'ivDeleteView'");
        // Kept so unbindFields can remove this listener later.
        innerUnbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        return innerUnbinder;
    }

    /**
     * Subclasses may override this to supply their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PaySecurityDialog> implements Unbinder {
        View clickView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because target is nulled after the first unbind.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        protected void unbindFields(T target) {
            target.tvTextIntroduction = null;
            target.llTextSeccurity = null;
            this.clickView.setOnClickListener(null);
            target.ivDeleteView = null;
        }
    }
}
