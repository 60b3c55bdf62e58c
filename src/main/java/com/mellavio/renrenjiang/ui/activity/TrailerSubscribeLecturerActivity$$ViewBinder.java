/*
 * Binds the activity's layout views to its fields and routes their clicks, through the Butter
 * Knife binding library. bind looks up each id in the given source, casts it to the field's
 * declared type, stores it on the activity, and for clickable ids attaches a debouncing listener
 * that forwards to the activity's single onClick. The returned InnerUnbinder keeps its own
 * reference to every view that got a listener, so unbind can detach those listeners and null the
 * activity's fields. unbind may run only once per bind.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.ObservableScrollView;

/**
 * Stateless apart from the unbinder it returns, so one instance can bind any number of targets; T
 * is the activity class or a subclass of it.
 */
public class TrailerSubscribeLecturerActivity$$ViewBinder<T extends TrailerSubscribeLecturerActivity> implements ViewBinder<T> {

    /**
     * Holds what bind set up so it can be undone: the target activity plus each clickable view,
     * kept here because the activity's own field may be nulled first and because two clickable
     * views have no field on the activity at all.
     */
    protected static class InnerUnbinder<T extends TrailerSubscribeLecturerActivity> implements Unbinder {
        /**
         * Each View field here is filled by bind as soon as the view's listener is attached; they
         * are package-visible so bind can assign them directly.
         */
        View ivEndshootplaybackView;
        View ivEndshootplayback1View;
        View ivRecordClassView;
        View ivRestView;
        View llDialogLoadingBackgroundView;
        View llSubscribeLecturerInvitationCardView;
        View llSubscribeLecturerInvitationWxprogramView;
        View llSubscribeLecturerShareGroupView;
        View llSubscribeLecturerShareQqView;
        View llSubscribeLecturerShareWechatView;
        View llSubscribeLecturerShareWeiboView;
        View llToolPanelEditView;
        View llToolPanelOperateView;
        View llToolPanelPushView;
        View lecturerSharedView;
        View recordButtonView;
        View rlTrilerSubscribeBackView;
        View tvDeleteView;
        View tvEndView;
        /**
         * Non-null from construction until unbind finishes; unbind uses null as the marker that
         * the bindings are already cleared.
         */
        private T target;
        View trailerSubscribeType1PlaybackView;

        /**
         * Only records the target; the view fields stay null until bind fills them.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Takes the target as a parameter rather than reading the field, so a subclass returned by
         * createUnbinder can override this and call through. For every view with a listener, the
         * listener is removed via the unbinder's stored view first, then the activity field is
         * nulled; views with no click handler only have their field nulled.
         */
        protected void releaseViews(T target) {
            this.tvEndView.setOnClickListener(null);
            target.tvEnd = null;
            this.tvDeleteView.setOnClickListener(null);
            target.tvDelete = null;
            // rlConduct was bound without a listener, so there is nothing to detach and no view is
            // stored for it in the unbinder.
            target.rlConduct = null;
            this.ivEndshootplayback1View.setOnClickListener(null);
            target.ivEndshootplayback1 = null;
            this.llToolPanelEditView.setOnClickListener(null);
            target.llToolPanelEdit = null;
            this.llToolPanelPushView.setOnClickListener(null);
            target.llToolPanelPush = null;
            this.llToolPanelOperateView.setOnClickListener(null);
            target.llToolPanelOperate = null;
            target.trilerSubscribeScroll = null;
            target.trilerSubscribetitle = null;
            target.trilerSubscribetitleText = null;
            target.trilerSubscribeBackground = null;
            target.trilerSubscribeTitle = null;
            target.trilerSubscribeColumn = null;
            target.trilerSubscribeTime = null;
            target.trilerSubscribeSignUp = null;
            target.trilerSubscribePrice = null;
            this.rlTrilerSubscribeBackView.setOnClickListener(null);
            target.rlTrilerSubscribeBack = null;
            target.trailerSubscribeType1Message = null;
            target.trailerSubscribeType1Time = null;
            target.trailerSubscribeType1Day = null;
            target.trailerSubscribeType1Hour = null;
            target.trailerSubscribeType1Minute = null;
            target.trailerSubscribeType1Second = null;
            target.trailerSubscribeType1Arrive = null;
            this.trailerSubscribeType1PlaybackView.setOnClickListener(null);
            target.trailerSubscribeType1Playback = null;
            target.trailerSubscribeType1Play = null;
            this.llSubscribeLecturerShareWechatView.setOnClickListener(null);
            target.llSubscribeLecturerShareWechat = null;
            this.llSubscribeLecturerShareQqView.setOnClickListener(null);
            target.llSubscribeLecturerShareQQ = null;
            this.llSubscribeLecturerShareGroupView.setOnClickListener(null);
            target.llSubscribeLecturerShareGroup = null;
            this.llSubscribeLecturerShareWeiboView.setOnClickListener(null);
            target.llSubscribeLecturerShareWeibo = null;
            this.llSubscribeLecturerInvitationCardView.setOnClickListener(null);
            target.llSubscribeLecturerInvitationCard = null;
            this.llSubscribeLecturerInvitationWxprogramView.setOnClickListener(null);
            target.llSubscribeLecturerInvitationWxprogram = null;
            // Nulling the WebView field only drops the activity's reference; the WebView itself is
            // not stopped or destroyed here.
            target.wvtrilerSubscribeLecturer = null;
            target.llDialogLoading = null;
            target.lecturerType1 = null;
            target.lecturerType2 = null;
            this.llDialogLoadingBackgroundView.setOnClickListener(null);
            target.llDialogLoadingBackground = null;
            target.trailerSubscribeLecturerSwiperefresh = null;
            this.ivRestView.setOnClickListener(null);
            target.ivRest = null;
            this.ivRecordClassView.setOnClickListener(null);
            target.ivRecordClass = null;
            target.rlTrailerSubscribeType1Playback = null;
            this.ivEndshootplaybackView.setOnClickListener(null);
            target.ivEndshootplayback = null;
            target.lltrailersubscribetype1play = null;
            // The record button and the shared view were bound for clicks only, so they have no
            // activity field to null; clearing the listener is the whole release.
            this.recordButtonView.setOnClickListener(null);
            this.lecturerSharedView.setOnClickListener(null);
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // Copying to a local keeps the null check and the release working on the same
            // reference.
            T target = this.target;
            if (target == null) {
                // A second unbind on the same unbinder lands here, because the first call left
                // target null.
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Release runs before target is cleared, so if releaseViews throws, target stays set
            // and unbind can be attempted again.
            releaseViews(target);
            this.target = null;
        }
    }

    /**
     * The target parameter is used inside every anonymous listener below, which works because it
     * is never reassigned. Lookups run in a fixed order; if any id is missing or has the wrong
     * type, bind throws at that point without returning an unbinder, and the fields and listeners
     * set before it stay in place.
     */
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup so each clickable view can be recorded on it immediately after
        // its listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws IllegalStateException when source has no view with this id; the
        // description string ("field 'tvEnd' and method 'onClick'") is what appears in that error
        // message.
        View tvEndView = (View) finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
        // castView checks the found view against TextView and throws, naming the field, if the
        // layout declares a different type.
        target.tvEnd = (TextView) finder.castView(tvEndView, R.id.tv_end, "field 'tvEnd'");
        unbinder.tvEndView = tvEndView;
        // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on
        // the next main-thread post, so a rapid double tap reaches doClick once.
        tvEndView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Every listener in bind forwards the clicked view to the same onClick, so that
                // one method must tell the sources apart by the view it receives.
                target.onClick(v);
            }
        });
        View tvDeleteView = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = (TextView) finder.castView(tvDeleteView, R.id.tv_delete, "field 'tvDelete'");
        unbinder.tvDeleteView = tvDeleteView;
        tvDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields with no click handler use a one-step pattern: look up, cast, assign, with nothing
        // recorded on the unbinder.
        target.rlConduct = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_conduct, "field 'rlConduct'"), R.id.rl_conduct, "field 'rlConduct'");
        View ivEndshootplayback1View = (View) finder.findRequiredView(source, R.id.iv_endshootplayback1, "field 'ivEndshootplayback1' and method 'onClick'");
        target.ivEndshootplayback1 = (ImageView) finder.castView(ivEndshootplayback1View, R.id.iv_endshootplayback1, "field 'ivEndshootplayback1'");
        unbinder.ivEndshootplayback1View = ivEndshootplayback1View;
        ivEndshootplayback1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View llToolPanelEditView = (View) finder.findRequiredView(source, R.id.ll_tool_panel_edit, "field 'llToolPanelEdit' and method 'onClick'");
        target.llToolPanelEdit = (LinearLayout) finder.castView(llToolPanelEditView, R.id.ll_tool_panel_edit, "field 'llToolPanelEdit'");
        unbinder.llToolPanelEditView = llToolPanelEditView;
        llToolPanelEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View llToolPanelPushView = (View) finder.findRequiredView(source, R.id.ll_tool_panel_push, "field 'llToolPanelPush' and method 'onClick'");
        target.llToolPanelPush = (LinearLayout) finder.castView(llToolPanelPushView, R.id.ll_tool_panel_push, "field 'llToolPanelPush'");
        unbinder.llToolPanelPushView = llToolPanelPushView;
        llToolPanelPushView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View llToolPanelOperateView = (View) finder.findRequiredView(source, R.id.ll_tool_panel_operate, "field 'llToolPanelOperate' and method 'onClick'");
        target.llToolPanelOperate = (LinearLayout) finder.castView(llToolPanelOperateView, R.id.ll_tool_panel_operate, "field 'llToolPanelOperate'");
        unbinder.llToolPanelOperateView = llToolPanelOperateView;
        llToolPanelOperateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The scroll view is cast to the app's ObservableScrollView, so the layout must use that
        // class at this id, not a plain ScrollView.
        target.trilerSubscribeScroll = (ObservableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_lecturer_scroll, "field 'trilerSubscribeScroll'"), R.id.trailer_subscribe_lecturer_scroll, "field 'trilerSubscribeScroll'");
        target.trilerSubscribetitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.triler_subscribe_lecturer_title, "field 'trilerSubscribetitle'"), R.id.triler_subscribe_lecturer_title, "field 'trilerSubscribetitle'");
        target.trilerSubscribetitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.triler_subscribe_lecturer_title_text, "field 'trilerSubscribetitleText'"), R.id.triler_subscribe_lecturer_title_text, "field 'trilerSubscribetitleText'");
        // SimpleDraweeView is the image view from the Fresco library; the cast fails if the layout
        // uses an ordinary ImageView here.
        target.trilerSubscribeBackground = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.triler_subscribe_background, "field 'trilerSubscribeBackground'"), R.id.triler_subscribe_background, "field 'trilerSubscribeBackground'");
        target.trilerSubscribeTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.triler_subscribe_title, "field 'trilerSubscribeTitle'"), R.id.triler_subscribe_title, "field 'trilerSubscribeTitle'");
        target.trilerSubscribeColumn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.triler_subscribe_column, "field 'trilerSubscribeColumn'"), R.id.triler_subscribe_column, "field 'trilerSubscribeColumn'");
        target.trilerSubscribeTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.triler_subscribe_time, "field 'trilerSubscribeTime'"), R.id.triler_subscribe_time, "field 'trilerSubscribeTime'");
        target.trilerSubscribeSignUp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.triler_subscribe_sign_up, "field 'trilerSubscribeSignUp'"), R.id.triler_subscribe_sign_up, "field 'trilerSubscribeSignUp'");
        target.trilerSubscribePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.triler_subscribe_price, "field 'trilerSubscribePrice'"), R.id.triler_subscribe_price, "field 'trilerSubscribePrice'");
        // This id is bound as an ImageView; a layout change to any other view type makes castView
        // throw during bind.
        View rlTrilerSubscribeBackView = (View) finder.findRequiredView(source, R.id.rl_triler_subscribe_lecturer_back, "field 'rlTrilerSubscribeBack' and method 'onClick'");
        target.rlTrilerSubscribeBack = (ImageView) finder.castView(rlTrilerSubscribeBackView, R.id.rl_triler_subscribe_lecturer_back, "field 'rlTrilerSubscribeBack'");
        unbinder.rlTrilerSubscribeBackView = rlTrilerSubscribeBackView;
        rlTrilerSubscribeBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The message, time container, day, hour, minute, second and arrive views are bound
        // display-only; none of them gets a listener.
        target.trailerSubscribeType1Message = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_type1_message, "field 'trailerSubscribeType1Message'"), R.id.trailer_subscribe_type1_message, "field 'trailerSubscribeType1Message'");
        target.trailerSubscribeType1Time = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_type1_time, "field 'trailerSubscribeType1Time'"), R.id.trailer_subscribe_type1_time, "field 'trailerSubscribeType1Time'");
        target.trailerSubscribeType1Day = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_type1_day, "field 'trailerSubscribeType1Day'"), R.id.trailer_subscribe_type1_day, "field 'trailerSubscribeType1Day'");
        target.trailerSubscribeType1Hour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_type1_hour, "field 'trailerSubscribeType1Hour'"), R.id.trailer_subscribe_type1_hour, "field 'trailerSubscribeType1Hour'");
        target.trailerSubscribeType1Minute = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_type1_minute, "field 'trailerSubscribeType1Minute'"), R.id.trailer_subscribe_type1_minute, "field 'trailerSubscribeType1Minute'");
        target.trailerSubscribeType1Second = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_type1_second, "field 'trailerSubscribeType1Second'"), R.id.trailer_subscribe_type1_second, "field 'trailerSubscribeType1Second'");
        target.trailerSubscribeType1Arrive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_type1_arrive, "field 'trailerSubscribeType1Arrive'"), R.id.trailer_subscribe_type1_arrive, "field 'trailerSubscribeType1Arrive'");
        // This LinearLayout is clickable as a whole, whereas the Play button bound right after it
        // receives no listener here.
        View trailerSubscribeType1PlaybackView = (View) finder.findRequiredView(source, R.id.trailer_subscribe_type1_playback, "field 'trailerSubscribeType1Playback' and method 'onClick'");
        target.trailerSubscribeType1Playback = (LinearLayout) finder.castView(trailerSubscribeType1PlaybackView, R.id.trailer_subscribe_type1_playback, "field 'trailerSubscribeType1Playback'");
        unbinder.trailerSubscribeType1PlaybackView = trailerSubscribeType1PlaybackView;
        trailerSubscribeType1PlaybackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.trailerSubscribeType1Play = (Button) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_type1_play, "field 'trailerSubscribeType1Play'"), R.id.trailer_subscribe_type1_play, "field 'trailerSubscribeType1Play'");
        // The share targets from here through the mini-program entry are each bound as an
        // ImageView with the same forwarding listener; the local names are shorter than the
        // unbinder fields they are stored in.
        View shareWechatView = (View) finder.findRequiredView(source, R.id.ll_subscribe_lecturer_share_wechat, "field 'llSubscribeLecturerShareWechat' and method 'onClick'");
        target.llSubscribeLecturerShareWechat = (ImageView) finder.castView(shareWechatView, R.id.ll_subscribe_lecturer_share_wechat, "field 'llSubscribeLecturerShareWechat'");
        unbinder.llSubscribeLecturerShareWechatView = shareWechatView;
        shareWechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View shareQqView = (View) finder.findRequiredView(source, R.id.ll_subscribe_lecturer_share_qq, "field 'llSubscribeLecturerShareQQ' and method 'onClick'");
        target.llSubscribeLecturerShareQQ = (ImageView) finder.castView(shareQqView, R.id.ll_subscribe_lecturer_share_qq, "field 'llSubscribeLecturerShareQQ'");
        unbinder.llSubscribeLecturerShareQqView = shareQqView;
        shareQqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View shareGroupView = (View) finder.findRequiredView(source, R.id.ll_subscribe_lecturer_share_group, "field 'llSubscribeLecturerShareGroup' and method 'onClick'");
        target.llSubscribeLecturerShareGroup = (ImageView) finder.castView(shareGroupView, R.id.ll_subscribe_lecturer_share_group, "field 'llSubscribeLecturerShareGroup'");
        unbinder.llSubscribeLecturerShareGroupView = shareGroupView;
        shareGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View shareWeiboView = (View) finder.findRequiredView(source, R.id.ll_subscribe_lecturer_share_weibo, "field 'llSubscribeLecturerShareWeibo' and method 'onClick'");
        target.llSubscribeLecturerShareWeibo = (ImageView) finder.castView(shareWeiboView, R.id.ll_subscribe_lecturer_share_weibo, "field 'llSubscribeLecturerShareWeibo'");
        unbinder.llSubscribeLecturerShareWeiboView = shareWeiboView;
        shareWeiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View invitationCardView = (View) finder.findRequiredView(source, R.id.ll_subscribe_lecturer_invitation_card, "field 'llSubscribeLecturerInvitationCard' and method 'onClick'");
        target.llSubscribeLecturerInvitationCard = (ImageView) finder.castView(invitationCardView, R.id.ll_subscribe_lecturer_invitation_card, "field 'llSubscribeLecturerInvitationCard'");
        unbinder.llSubscribeLecturerInvitationCardView = invitationCardView;
        invitationCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layout id says share_wxprogram while the field and unbinder slot use
        // InvitationWxprogram; the id and its matching error strings are what tie this binding to
        // the layout.
        View wxprogramView = (View) finder.findRequiredView(source, R.id.ll_subscribe_lecturer_share_wxprogram, "field 'llSubscribeLecturerInvitationWxprogram' and method 'onClick'");
        target.llSubscribeLecturerInvitationWxprogram = (ImageView) finder.castView(wxprogramView, R.id.ll_subscribe_lecturer_share_wxprogram, "field 'llSubscribeLecturerInvitationWxprogram'");
        unbinder.llSubscribeLecturerInvitationWxprogramView = wxprogramView;
        wxprogramView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The WebView is only located and stored; no settings or clients are applied to it here.
        target.wvtrilerSubscribeLecturer = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_triler_subscribe_lecturer, "field 'wvtrilerSubscribeLecturer'"), R.id.wv_triler_subscribe_lecturer, "field 'wvtrilerSubscribeLecturer'");
        // The loading container is display-only, but the background view bound shortly after it is
        // clickable, so taps on that background also reach onClick.
        target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_lecturer_loading, "field 'llDialogLoading'"), R.id.trailer_subscribe_lecturer_loading, "field 'llDialogLoading'");
        target.lecturerType1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_lecturer_type1, "field 'lecturerType1'"), R.id.trailer_subscribe_lecturer_type1, "field 'lecturerType1'");
        target.lecturerType2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_lecturer_type2, "field 'lecturerType2'"), R.id.trailer_subscribe_lecturer_type2, "field 'lecturerType2'");
        View loadingBackgroundView = (View) finder.findRequiredView(source, R.id.trailer_subscribe_lecturer_loading_background, "field 'llDialogLoadingBackground' and method 'onClick'");
        target.llDialogLoadingBackground = (ImageView) finder.castView(loadingBackgroundView, R.id.trailer_subscribe_lecturer_loading_background, "field 'llDialogLoadingBackground'");
        unbinder.llDialogLoadingBackgroundView = loadingBackgroundView;
        loadingBackgroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The swipe-refresh layout is bound without a listener; any refresh callback has to be
        // attached by the activity itself.
        target.trailerSubscribeLecturerSwiperefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_lecturer_swiperefresh, "field 'trailerSubscribeLecturerSwiperefresh'"), R.id.trailer_subscribe_lecturer_swiperefresh, "field 'trailerSubscribeLecturerSwiperefresh'");
        // Despite sharing the iv prefix with the image views, this id is cast to TextView, so the
        // layout must declare a TextView (or subclass) here.
        View ivRestView = (View) finder.findRequiredView(source, R.id.iv_rest, "field 'ivRest' and method 'onClick'");
        target.ivRest = (TextView) finder.castView(ivRestView, R.id.iv_rest, "field 'ivRest'");
        unbinder.ivRestView = ivRestView;
        ivRestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ivRecordClassView = (View) finder.findRequiredView(source, R.id.iv_record_class, "field 'ivRecordClass' and method 'onClick'");
        target.ivRecordClass = (ImageView) finder.castView(ivRecordClassView, R.id.iv_record_class, "field 'ivRecordClass'");
        unbinder.ivRecordClassView = ivRecordClassView;
        ivRecordClassView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only container, stored with no listener and nulled on release.
        target.rlTrailerSubscribeType1Playback = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_trailer_subscribe_type1_playback, "field 'rlTrailerSubscribeType1Playback'"), R.id.rl_trailer_subscribe_type1_playback, "field 'rlTrailerSubscribeType1Playback'");
        View ivEndshootplaybackView = (View) finder.findRequiredView(source, R.id.iv_endshootplayback, "field 'ivEndshootplayback' and method 'onClick'");
        target.ivEndshootplayback = (ImageView) finder.castView(ivEndshootplaybackView, R.id.iv_endshootplayback, "field 'ivEndshootplayback'");
        unbinder.ivEndshootplaybackView = ivEndshootplaybackView;
        ivEndshootplaybackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lltrailersubscribetype1play = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_trailer_subscribe_type1_play, "field 'lltrailersubscribetype1play'"), R.id.ll_trailer_subscribe_type1_play, "field 'lltrailersubscribetype1play'");
        // A method-only binding: the view is looked up so bind fails if the id is absent, but no
        // cast is done and no activity field is set; the unbinder's copy is the only reference
        // kept.
        View recordButtonView = (View) finder.findRequiredView(source, R.id.bt_recode, "method 'onClick'");
        unbinder.recordButtonView = recordButtonView;
        recordButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same method-only pattern as the record button; the description string mentions only the
        // method because there is no field.
        View lecturerSharedView = (View) finder.findRequiredView(source, R.id.rl_triler_subscribe_lecturer_shared, "method 'onClick'");
        unbinder.lecturerSharedView = lecturerSharedView;
        lecturerSharedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The caller must keep this unbinder and call unbind once to detach all listeners and null
        // the fields.
        return unbinder;
    }

    /**
     * Override point that lets a subclass binder return its own InnerUnbinder subtype, for example
     * one whose releaseViews clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
