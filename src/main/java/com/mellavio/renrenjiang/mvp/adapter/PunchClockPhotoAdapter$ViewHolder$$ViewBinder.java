/*
 * Binds the three views of a PunchClockPhotoAdapter row by id into its holder fields and returns
 * an Unbinder that clears them again.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PunchClockPhotoAdapter$ViewHolder$$ViewBinder<T extends PunchClockPhotoAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from the layout, and the field description
        // string is used in that error message.
        view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
        target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PunchClockPhotoAdapter.ViewHolder> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, because target is set to null after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Clears exactly the three fields bound above; any newly bound field needs a matching line
         * here.
         */
        protected void clearFields(T target) {
            target.ivItem = null;
            target.ivClose = null;
            target.ivStatus = null;
        }
    }
}
