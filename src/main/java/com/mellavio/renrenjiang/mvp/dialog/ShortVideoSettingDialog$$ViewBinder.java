/*
 * Binds the short-video settings dialog's layout views to its fields and sends their clicks to its
 * single click handler, returning an unbinder that later detaches them. bind looks up each
 * required view in source by id, casts it to the field's type and stores it on the target. For
 * nine views it also keeps the raw view in InnerUnbinder and installs a debouncing listener that
 * forwards to onViewClicked. The progress bar and its container are bound as fields only.
 * InnerUnbinder holds the target until unbind, which clears listeners and fields once; a second
 * call throws.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.record.common.widget.beautysetting.RoundProgressBar;
import com.mellavio.renrenjiang.R;

/**
 * The type parameter lets the same binder serve the dialog or any subclass of it, since it only
 * touches fields and the click method declared on ShortVideoSettingDialog.
 */
public class ShortVideoSettingDialog$$ViewBinder<T extends ShortVideoSettingDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as it is bound; createUnbinder is protected so a subclass binder can supply its own
        // unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names both the field and the method, and ButterKnife puts it in
        // the error it raises when no view with this id exists in source.
        view = (View) finder.findRequiredView(source, R.id.ll_short_video_share_add_group, "field 'llShortVideoShareAddGroup' and method 'onViewClicked'");
        // castView checks the found view against the field type, so a layout that uses a different
        // widget class for this id fails here at bind time rather than later.
        target.llShortVideoShareAddGroup = (LinearLayout) finder.castView(view, R.id.ll_short_video_share_add_group, "field 'llShortVideoShareAddGroup'");
        // The raw view is kept on the unbinder so unbind can still remove its listener after the
        // target's field has been cleared.
        unbinder.addGroupView = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, which
        // keeps one tap from firing an action such as a download or a share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same target method, and onViewClicked tells the buttons
                // apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_short_video_share_save_file, "field 'llShortVideoShareSaveFile' and method 'onViewClicked'");
        target.llShortVideoShareSaveFile = (LinearLayout) finder.castView(view, R.id.ll_short_video_share_save_file, "field 'llShortVideoShareSaveFile'");
        unbinder.saveFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_short_video_share_edit, "field 'llShortVideoShareEdit' and method 'onViewClicked'");
        target.llShortVideoShareEdit = (LinearLayout) finder.castView(view, R.id.ll_short_video_share_edit, "field 'llShortVideoShareEdit'");
        unbinder.editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_short_video_share_delete, "field 'llShortVideoShareDelete' and method 'onViewClicked'");
        target.llShortVideoShareDelete = (LinearLayout) finder.castView(view, R.id.ll_short_video_share_delete, "field 'llShortVideoShareDelete'");
        unbinder.deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_short_video_share_weixin, "field 'llShortVideoShareWeixin' and method 'onViewClicked'");
        target.llShortVideoShareWeixin = (LinearLayout) finder.castView(view, R.id.ll_short_video_share_weixin, "field 'llShortVideoShareWeixin'");
        unbinder.weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_short_video_share_pengyouquan, "field 'llShortVideoSharePengyouquan' and method 'onViewClicked'");
        target.llShortVideoSharePengyouquan = (LinearLayout) finder.castView(view, R.id.ll_short_video_share_pengyouquan, "field 'llShortVideoSharePengyouquan'");
        unbinder.pengyouquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lv_short_video_share_push, "field 'lvShortVideoSharePush' and method 'onViewClicked'");
        // This id is the only clickable view cast to ImageView; the others are LinearLayout or
        // RelativeLayout.
        target.lvShortVideoSharePush = (ImageView) finder.castView(view, R.id.lv_short_video_share_push, "field 'lvShortVideoSharePush'");
        unbinder.pushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The progress bar and its container get no click listener and no slot on the unbinder, so
        // unbind only nulls their fields.
        target.roundProgressBar = (RoundProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.roundProgressBar, "field 'roundProgressBar'"), R.id.roundProgressBar, "field 'roundProgressBar'");
        target.llDialogRoundProgress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_round_progress, "field 'llDialogRoundProgress'"), R.id.ll_dialog_round_progress, "field 'llDialogRoundProgress'");
        // The outer RelativeLayout is clickable too; onViewClicked dismisses the dialog when this
        // id is clicked.
        view = (View) finder.findRequiredView(source, R.id.rl_short_video_share_view, "field 'rlShortVideoShareView' and method 'onViewClicked'");
        target.rlShortVideoShareView = (RelativeLayout) finder.castView(view, R.id.rl_short_video_share_view, "field 'rlShortVideoShareView'");
        unbinder.shareRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_short_video_share_delete_group, "field 'llShortVideoShareDeleteGroup' and method 'onViewClicked'");
        target.llShortVideoShareDeleteGroup = (LinearLayout) finder.castView(view, R.id.ll_short_video_share_delete_group, "field 'llShortVideoShareDeleteGroup'");
        unbinder.deleteGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The returned unbinder is what the dialog stores and calls from onDestroyView.
        return unbinder;
    }

    /**
     * Overridable factory, called once at the start of bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and each view that received a listener, so that bindings can be undone
     * exactly once.
     */
    protected static class InnerUnbinder<T extends ShortVideoSettingDialog> implements Unbinder {
        /**
         * Non-null from construction until unbind; setting it to null is what marks the bindings
         * as cleared.
         */
        private T target;
        /**
         * These view fields are package-private so bind can fill them directly after creating the
         * unbinder.
         */
        View addGroupView;
        View saveFileView;
        View editView;
        View deleteView;
        View weixinView;
        View pengyouquanView;
        View pushView;
        View shareRootView;
        View deleteGroupView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * For each clickable view the listener is removed before the matching field is nulled, so
         * no click can reach the dialog after unbind.
         */
        protected void unbind(T target) {
            addGroupView.setOnClickListener(null);
            target.llShortVideoShareAddGroup = null;

            saveFileView.setOnClickListener(null);
            target.llShortVideoShareSaveFile = null;

            editView.setOnClickListener(null);
            target.llShortVideoShareEdit = null;

            deleteView.setOnClickListener(null);
            target.llShortVideoShareDelete = null;

            weixinView.setOnClickListener(null);
            target.llShortVideoShareWeixin = null;

            pengyouquanView.setOnClickListener(null);
            target.llShortVideoSharePengyouquan = null;

            pushView.setOnClickListener(null);
            target.lvShortVideoSharePush = null;
            // The two progress fields are cleared with no listener removal because bind never
            // attached one to them.
            target.roundProgressBar = null;
            target.llDialogRoundProgress = null;

            shareRootView.setOnClickListener(null);
            target.rlShortVideoShareView = null;

            deleteGroupView.setOnClickListener(null);
            target.llShortVideoShareDeleteGroup = null;

        }

        @Override
        public final void unbind() {
            // Guards against a double unbind, which would otherwise pass a null target to the
            // clearing method.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the dialog be collected even if this unbinder object
            // outlives it.
            target = null;
        }
    }
}
