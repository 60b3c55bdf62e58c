/*
 * Binds the invite activity's view fields and click handling by resource id. bind looks up each
 * required view in the given source, casts it to the field's declared type and stores it on the
 * target. Four views are routed to target.onClick: the back icon, the two mode tabs and the send
 * button. The returned InnerUnbinder keeps those four views so it can later detach their listeners
 * and null every bound field. Call bind before the unbinder is used, and call unbind at most once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualInviteAdvancedActivity$$ViewBinder<T extends VirtualInviteAdvancedActivity> implements ViewBinder<T> {

    /**
     * Order matters only in that the unbinder exists before any clickable view is found, so each
     * one can be recorded on it right after lookup; a missing or wrongly typed view fails the
     * whole bind part way through.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted description
        // names the field and handler so the failure message points at what could not be bound.
        view = finder.findRequiredView(source, R.id.virtual_ia_title_back, "field 'virtualIaTitleBack' and method 'onClick'");
        target.virtualIaTitleBack = (ImageView) finder.castView(view, R.id.virtual_ia_title_back, "field 'virtualIaTitleBack'");
        // Saved on the unbinder as well as the target, because unbind nulls the target field and
        // would otherwise lose the reference it needs to clear the listener.
        unbinder.viewTitleBack = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps into a single doClick,
        // so one tap on the back icon produces one onClick and the activity does not call finish
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views, such as this icon and its label, take a one-step find-and-cast and
        // get no listener, so they are not recorded on the unbinder.
        target.virtualIaExtraIcon = (ImageView) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_extra_icon, "field 'virtualIaExtraIcon'"), R.id
                        .virtual_ia_extra_icon, "field 'virtualIaExtraIcon'");
        target.virtualIaExtraText = (TextView) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_extra_text, "field 'virtualIaExtraText'"), R.id
                        .virtual_ia_extra_text, "field 'virtualIaExtraText'");
        // Mode tab for the extra-share option; its clicks reach the same onClick as the back icon,
        // which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.virtual_ia_extra, "field 'virtualIaExtra' and method 'onClick'");
        target.virtualIaExtra = (RelativeLayout) finder.castView(view, R.id.virtual_ia_extra, "field 'virtualIaExtra'");
        unbinder.viewExtra = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.virtualIaFixationIcon = (ImageView) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_fixation_icon, "field 'virtualIaFixationIcon'"), R.id
                        .virtual_ia_fixation_icon, "field 'virtualIaFixationIcon'");
        target.virtualIaFixationText = (TextView) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_fixation_text, "field 'virtualIaFixationText'"), R.id
                        .virtual_ia_fixation_text, "field 'virtualIaFixationText'");
        // Mode tab for the fixed-share option, wired the same way as the extra tab.
        view = finder.findRequiredView(source, R.id.virtual_ia_fixation, "field 'virtualIaFixation' and method 'onClick'");
        target.virtualIaFixation = (RelativeLayout) finder.castView(view, R.id.virtual_ia_fixation, "field 'virtualIaFixation'");
        unbinder.viewFixation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four input fields of the extra panel and then of the fixed panel are bound with
        // their containing LinearLayouts, which the activity shows or hides by mode.
        target.virtualIaExtraTrailer = (EditText) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_extra_trailer, "field 'virtualIaExtraTrailer'"), R.id
                        .virtual_ia_extra_trailer, "field 'virtualIaExtraTrailer'");
        target.virtualIaExtraColumn = (EditText) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_extra_column, "field 'virtualIaExtraColumn'"), R.id
                        .virtual_ia_extra_column, "field 'virtualIaExtraColumn'");
        target.virtualIaExtraService = (EditText) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_extra_service, "field 'virtualIaExtraService'"), R.id
                        .virtual_ia_extra_service, "field 'virtualIaExtraService'");
        target.virtualIaExtraDeadline = (EditText) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_extra_deadline, "field 'virtualIaExtraDeadline'"), R.id
                        .virtual_ia_extra_deadline, "field 'virtualIaExtraDeadline'");
        target.virtualIaExtraView = (LinearLayout) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_extra_view, "field 'virtualIaExtraView'"), R.id.virtual_ia_extra_view, "field 'virtualIaExtraView'");
        target.virtualIaFixationTrailer = (EditText) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_fixation_trailer, "field 'virtualIaFixationTrailer'"), R.id.virtual_ia_fixation_trailer, "field 'virtualIaFixationTrailer'");
        target.virtualIaFixationColumn = (EditText) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_fixation_column, "field 'virtualIaFixationColumn'"), R.id.virtual_ia_fixation_column, "field 'virtualIaFixationColumn'");
        target.virtualIaFixationService = (EditText) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_fixation_service, "field 'virtualIaFixationService'"), R.id.virtual_ia_fixation_service, "field 'virtualIaFixationService'");
        target.virtualIaFixationDeadline = (EditText) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_fixation_deadline, "field 'virtualIaFixationDeadline'"), R.id.virtual_ia_fixation_deadline, "field 'virtualIaFixationDeadline'");
        target.virtualIaFixationView = (LinearLayout) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_fixation_view, "field 'virtualIaFixationView'"), R.id.virtual_ia_fixation_view, "field 'virtualIaFixationView'");
        // Send button; its click starts submission of whichever panel is active.
        view = finder.findRequiredView(source, R.id.virtual_ia_send, "field 'virtualIaSend' and method 'onClick'");
        target.virtualIaSend = (Button) finder.castView(view, R.id.virtual_ia_send, "field 'virtualIaSend'");
        unbinder.viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.virtualDescType = (TextView) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_desc_type, "field 'virtualDescType'"), R.id
                        .virtual_ia_desc_type, "field 'virtualDescType'");
        target.virtualDesc = (TextView) finder
                .castView(finder.findRequiredView(source, R.id.virtual_ia_desc, "field 'virtualDesc'"), R.id.virtual_ia_desc, "field 'virtualDesc'");
        // The returned unbinder is the only handle that can reverse this binding.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own InnerUnbinder subtype while reusing bind
     * unchanged.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the views that received listeners plus the bound target; it is a static nested class
     * and keeps no hidden link to the binder instance.
     */
    protected static class InnerUnbinder<T extends VirtualInviteAdvancedActivity> implements Unbinder {
        View viewTitleBack;
        View viewExtra;
        View viewFixation;
        View viewSend;
        /**
         * Non-null while the bindings are live; set to null once they are cleared, which is what
         * makes a second unbind fail.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Removes each listener from the saved view before nulling the matching field, covering
         * all four clickable views and every bound field on the target.
         */
        protected void unbind(T target) {
            viewTitleBack.setOnClickListener(null);
            target.virtualIaTitleBack = null;
            target.virtualIaExtraIcon = null;
            target.virtualIaExtraText = null;
            viewExtra.setOnClickListener(null);
            target.virtualIaExtra = null;
            target.virtualIaFixationIcon = null;
            target.virtualIaFixationText = null;
            viewFixation.setOnClickListener(null);
            target.virtualIaFixation = null;
            target.virtualIaExtraTrailer = null;
            target.virtualIaExtraColumn = null;
            target.virtualIaExtraService = null;
            target.virtualIaExtraDeadline = null;
            target.virtualIaExtraView = null;
            target.virtualIaFixationTrailer = null;
            target.virtualIaFixationColumn = null;
            target.virtualIaFixationService = null;
            target.virtualIaFixationDeadline = null;
            target.virtualIaFixationView = null;
            viewSend.setOnClickListener(null);
            target.virtualIaSend = null;
            target.virtualDescType = null;
            target.virtualDesc = null;
        }

        /**
         * Final, so subclasses change what is cleared through unbind(T) and cannot skip the check
         * that guards against clearing twice.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Cleared only after unbind(target) returns, so if that call throws the target stays
            // set.
            this.target = null;
        }
    }
}
