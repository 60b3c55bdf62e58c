/*
 * Connects the fields of VirtualTrailerActivity to views found by id in the layout, and wires four
 * of those views (back, edit, invite, remove bar) so their clicks go to the activity's onClick.
 * bind does every lookup and returns an InnerUnbinder that keeps the four clickable views. Calling
 * that unbinder's unbind later detaches their listeners and nulls every bound field on the
 * activity. The unbinder holds the target until unbind runs, and unbind may be called only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualTrailerActivity$$ViewBinder<T extends VirtualTrailerActivity>
        implements ViewBinder<T> {
    /**
     * Each findRequiredView call throws if the id is not found in the searched source, so a layout
     * missing any of these ids fails here at bind time rather than later. The description string
     * names the field, and the method where there is one, for that error message.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.virtual_trailer_title_back, "field 'virtualTrailerTitleBack' and method 'onClick'");
        target.virtualTrailerTitleBack = finder.castView(view, R.id.virtual_trailer_title_back, "field 'virtualTrailerTitleBack'");
        // The view is stored in the unbinder as well as in the target field, so its listener can
        // still be cleared in unbind after the field is nulled.
        unbinder.titleBackView = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, so a quick double tap reaches target.onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are only looked up and cast; nothing about them is kept in
        // the unbinder.
        target.virtualTrailerTitleName = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_title_name, "field 'virtualTrailerTitleName'"), R.id.virtual_trailer_title_name, "field 'virtualTrailerTitleName'");
        view = finder.findRequiredView(source, R.id.virtual_trailer_title_edit, "field 'virtualTrailerTitleEdit' and method 'onClick'");
        target.virtualTrailerTitleEdit = finder.castView(view, R.id.virtual_trailer_title_edit, "field 'virtualTrailerTitleEdit'");
        unbinder.titleEditView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.virtualTrailerInviteText = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_invite_text, "field 'virtualTrailerInviteText'"), R.id.virtual_trailer_invite_text, "field 'virtualTrailerInviteText'");
        target.virtualTrailerInviteArrows = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_invite_arrows, "field 'virtualTrailerInviteArrows'"), R.id.virtual_trailer_invite_arrows, "field 'virtualTrailerInviteArrows'");
        view = finder.findRequiredView(source, R.id.virtual_trailer_invite, "field 'virtualTrailerInvite' and method 'onClick'");
        target.virtualTrailerInvite = finder.castView(view, R.id.virtual_trailer_invite, "field 'virtualTrailerInvite'");
        unbinder.inviteView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.virtual_trailer_bar_remove, "field 'virtualTrailerBarRemove' and method 'onClick'");
        target.virtualTrailerBarRemove = finder.castView(view, R.id.virtual_trailer_bar_remove, "field 'virtualTrailerBarRemove'");
        unbinder.barRemoveView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.virtualTrailerRecyclerview = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_recyclerview, "field 'virtualTrailerRecyclerview'"), R.id.virtual_trailer_recyclerview, "field 'virtualTrailerRecyclerview'");
        target.virtualTrailerSwiperefresh = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_swiperefresh, "field 'virtualTrailerSwiperefresh'"), R.id.virtual_trailer_swiperefresh, "field 'virtualTrailerSwiperefresh'");
        target.virtualTrailerBottomLoading = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_bottom_loading, "field 'virtualTrailerBottomLoading'"), R.id.virtual_trailer_bottom_loading, "field 'virtualTrailerBottomLoading'");
        target.llRvFooterLoading = finder.castView(finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
        target.rvFooterNoMoreData = finder.castView(finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
        target.virtualTrailerNone = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_none, "field 'virtualTrailerNone'"), R.id.virtual_trailer_none, "field 'virtualTrailerNone'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder type; bind uses whatever this
     * returns.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VirtualTrailerActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind() runs; null then marks the bindings as cleared.
         */
        private T target;
        View titleBackView;
        View titleEditView;
        View inviteView;
        View barRemoveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Removes the listeners from the four stored views and nulls each field that bind set, so
         * the activity stops referencing its views. It relies on bind having stored all four
         * clickable views.
         */
        protected void unbind(T target) {
            titleBackView.setOnClickListener(null);
            target.virtualTrailerTitleBack = null;
            target.virtualTrailerTitleName = null;
            titleEditView.setOnClickListener(null);
            target.virtualTrailerTitleEdit = null;
            target.virtualTrailerInviteText = null;
            target.virtualTrailerInviteArrows = null;
            inviteView.setOnClickListener(null);
            target.virtualTrailerInvite = null;
            barRemoveView.setOnClickListener(null);
            target.virtualTrailerBarRemove = null;
            target.virtualTrailerRecyclerview = null;
            target.virtualTrailerSwiperefresh = null;
            target.virtualTrailerBottomLoading = null;
            target.llRvFooterLoading = null;
            target.rvFooterNoMoreData = null;
            target.virtualTrailerNone = null;
        }

        /**
         * Nulling target after clearing makes a second call throw IllegalStateException instead of
         * clearing twice.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }
    }
}
