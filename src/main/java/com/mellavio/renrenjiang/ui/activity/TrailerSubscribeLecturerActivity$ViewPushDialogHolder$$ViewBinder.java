/*
 * Binds and clears the six TextView fields of a
 * TrailerSubscribeLecturerActivity.ViewPushDialogHolder. bind resolves each one by resource id
 * from source, casts it to TextView and assigns it to the target, then returns an unbinder that
 * later sets all six to null.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class TrailerSubscribeLecturerActivity$ViewPushDialogHolder$$ViewBinder<T extends TrailerSubscribeLecturerActivity.ViewPushDialogHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is the override point for a subclass's unbinder, and it runs before any
        // view lookup.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A missing id, or a view that is not a TextView, makes the lookup or the cast throw, and
        // fields assigned before it stay set.
        target.tvPushTimes = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_push_times, "field 'tvPushTimes'"), R.id.tv_push_times, "field 'tvPushTimes'");
        target.tvNegativeBtn = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_negative_btn, "field 'tvNegativeBtn'"), R.id.tv_negative_btn, "field 'tvNegativeBtn'");
        target.tvPositiveBtn = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_positive_btn, "field 'tvPositiveBtn'"), R.id.tv_positive_btn, "field 'tvPositiveBtn'");
        target.tvPushdailyMax = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pushdaily_max, "field 'tvPushdailyMax'"), R.id.tv_pushdaily_max, "field 'tvPushdailyMax'");
        target.tvPushintervalHours = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pushinterval_hours, "field 'tvPushintervalHours'"), R.id.tv_pushinterval_hours, "field 'tvPushintervalHours'");
        target.tvPushTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_push_title, "field 'tvPushTitle'"), R.id.tv_push_title, "field 'tvPushTitle'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TrailerSubscribeLecturerActivity.ViewPushDialogHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls the same six fields that bind assigns, which releases the views the holder kept.
         */
        protected void unbind(T target) {
            target.tvPushTimes = null;
            target.tvNegativeBtn = null;
            target.tvPositiveBtn = null;
            target.tvPushdailyMax = null;
            target.tvPushintervalHours = null;
            target.tvPushTitle = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // After one successful unbind the stored target is null, so a repeat call throws
            // IllegalStateException instead of clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }
    }
}
