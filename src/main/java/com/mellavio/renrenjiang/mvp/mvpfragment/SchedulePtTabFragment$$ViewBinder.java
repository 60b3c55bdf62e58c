/*
 * Binds the views of a SchedulePtTabFragment's layout into its list, refresh layout and
 * empty-state fields, and returns an unbinder that nulls those fields. Each id is looked up
 * through the Finder as a required view and cast to the field's type, with a description naming
 * the field so a missing or mistyped view reports which field failed. No click listeners are
 * attached, so unbinding only clears fields. Each unbinder can be unbound once; a second call
 * throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class SchedulePtTabFragment$$ViewBinder<T extends SchedulePtTabFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so a subclass binder's createUnbinder can supply its own type
        // before the fields are bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rcList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_list, "field 'rcList'"), R.id.rc_list, "field 'rcList'");
        target.rfInfoColumn = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'"), R.id.rf_info_column, "field 'rfInfoColumn'");
        target.scheduleNoneIc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.schedule_none_ic, "field 'scheduleNoneIc'"), R.id.schedule_none_ic, "field 'scheduleNoneIc'");
        target.scheduleNoneText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.schedule_none_text, "field 'scheduleNoneText'"), R.id.schedule_none_text, "field 'scheduleNoneText'");
        target.scheduleNone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.schedule_none, "field 'scheduleNone'"), R.id.schedule_none, "field 'scheduleNone'");
        return unbinder;
    }

    /**
     * Protected factory hook, so a subclass of this binder can return an unbinder that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment until unbind; the reference is dropped afterwards.
     */
    protected static class InnerUnbinder<T extends SchedulePtTabFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means this binding was already cleared, so a repeat call fails instead
            // of silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(target);
            this.target = null;
        }

        /**
         * Overridable so a subclass unbinder can clear more fields and call up to this one.
         */
        protected void unbindFields(T target) {
            target.rcList = null;
            target.rfInfoColumn = null;
            target.scheduleNoneIc = null;
            target.scheduleNoneText = null;
            target.scheduleNone = null;
        }
    }
}
