/*
 * Binds ten views of the settings activity to its fields by resource id, and returns an object
 * that clears those fields again. bind looks up each required view in source through the Finder,
 * casts it to the field's type and assigns it to the target. The returned InnerUnbinder keeps the
 * target until unbind nulls every bound field and drops its own reference, so each binding can be
 * released only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.zcw.togglebutton.ToggleButton;

/**
 * The type bound matches the activity's package-visible fields, which this class writes directly.
 */
public class CreateTrainingCmpSettingActivity$$ViewBinder<T extends CreateTrainingCmpSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so it already holds the target that the
        // assignments below fill.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The string names the field, so a failed lookup or cast can report which field was being
        // bound.
        view = finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
        target.icBack = finder.castView(view, R.id.ic_back, "field 'icBack'");
        view = finder.findRequiredView(source, R.id.tv_column_people, "field 'tvColumnPeople'");
        target.tvColumnPeople = finder.castView(view, R.id.tv_column_people, "field 'tvColumnPeople'");
        view = finder.findRequiredView(source, R.id.rl_column_people, "field 'rlColumnPeople'");
        target.rlColumnPeople = finder.castView(view, R.id.rl_column_people, "field 'rlColumnPeople'");
        view = finder.findRequiredView(source, R.id.et_column_endtime, "field 'etColumnEndtime'");
        target.etColumnEndtime = finder.castView(view, R.id.et_column_endtime, "field 'etColumnEndtime'");
        view = finder.findRequiredView(source, R.id.rl_column_endtime, "field 'rlColumnEndtime'");
        target.rlColumnEndtime = finder.castView(view, R.id.rl_column_endtime, "field 'rlColumnEndtime'");
        view = finder.findRequiredView(source, R.id.tv_switch_title, "field 'tvSwitchTitle'");
        target.tvSwitchTitle = finder.castView(view, R.id.tv_switch_title, "field 'tvSwitchTitle'");
        view = finder.findRequiredView(source, R.id.tv_flag, "field 'tvFlag'");
        target.tvFlag = finder.castView(view, R.id.tv_flag, "field 'tvFlag'");
        view = finder.findRequiredView(source, R.id.tb_switch, "field 'tbSwitch'");
        target.tbSwitch = finder.castView(view, R.id.tb_switch, "field 'tbSwitch'");
        view = finder.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch'");
        target.rlSwitch = finder.castView(view, R.id.rl_switch, "field 'rlSwitch'");
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
        target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass binder can return its own InnerUnbinder that also
     * releases extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CreateTrainingCmpSettingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls the same ten fields that bind sets. A new binding added to bind needs a matching
         * line here, or its view stays referenced after unbind.
         */
        protected void releaseViews(T target) {
            target.icBack = null;
            target.tvColumnPeople = null;
            target.rlColumnPeople = null;
            target.etColumnEndtime = null;
            target.rlColumnEndtime = null;
            target.tvSwitchTitle = null;
            target.tvFlag = null;
            target.tbSwitch = null;
            target.rlSwitch = null;
            target.tvSure = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, rather than silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // Dropping the reference lets the activity be collected and makes the guard above fire
            // on repeat calls.
            this.target = null;
        }
    }
}
