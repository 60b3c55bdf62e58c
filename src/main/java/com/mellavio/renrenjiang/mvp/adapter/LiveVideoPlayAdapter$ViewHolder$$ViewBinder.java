/*
 * Connects each view field of LiveVideoPlayAdapter.ViewHolder to its view in the item layout, and
 * disconnects them later. bind looks up every id in source through the Finder, casts the view to
 * the field's declared type and stores it on the holder. It then returns an InnerUnbinder that
 * keeps the holder; unbind nulls the same fields in clearFields and drops the holder, so a second
 * unbind throws. The ids and types here repeat the @BindView annotations on the holder, so a
 * change to one must be made in the other.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BulletChatView;
import com.mellavio.renrenjiang.utils.gift.FloatLikeView;
import com.mellavio.renrenjiang.utils.gift.LiveClickLikeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Typed on T rather than on ViewHolder itself, so the same binder and its unbinder serve any
 * subclass of the holder and hand back fields with their declared types.
 */
public class LiveVideoPlayAdapter$ViewHolder$$ViewBinder<T extends LiveVideoPlayAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. If a lookup below throws, it is never
        // returned, and the fields assigned before the failing one stay set on the holder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each line follows one pattern: findRequiredView fails with an exception naming the field
        // when the id is absent from source, and castView fails when the found view is not the
        // field's type. The quoted field text is used only in those error messages.
        target.txWatchVideoView = (TXCloudVideoView) finder.castView((View) finder.findRequiredView(source, R.id.tx_watch_video_view, "field 'txWatchVideoView'"), R.id.tx_watch_video_view, "field 'txWatchVideoView'");
        target.ivWatchVideoSwitchBigWindow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_watch_video_switch_big_window, "field 'ivWatchVideoSwitchBigWindow'"), R.id.iv_watch_video_switch_big_window, "field 'ivWatchVideoSwitchBigWindow'");
        target.cvContainerWatchView = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_container_watch_view, "field 'cvContainerWatchView'"), R.id.cv_container_watch_view, "field 'cvContainerWatchView'");
        // The bullet chat view is required here, and the holder's constructor calls it right after
        // binding, so a layout without bc_bullet_chat fails before the holder is usable.
        target.bcBulletChat = (BulletChatView) finder.castView((View) finder.findRequiredView(source, R.id.bc_bullet_chat, "field 'bcBulletChat'"), R.id.bc_bullet_chat, "field 'bcBulletChat'");
        target.txLiveVideoView = (TXCloudVideoView) finder.castView((View) finder.findRequiredView(source, R.id.tx_live_video_view, "field 'txLiveVideoView'"), R.id.tx_live_video_view, "field 'txLiveVideoView'");
        target.cvContainerLinkView = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_container_link_view, "field 'cvContainerLinkView'"), R.id.cv_container_link_view, "field 'cvContainerLinkView'");
        target.sdvAudioLiveAvatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_audio_live_avatar, "field 'sdvAudioLiveAvatar'"), R.id.sdv_audio_live_avatar, "field 'sdvAudioLiveAvatar'");
        target.tvAudioLiveName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audio_live_name, "field 'tvAudioLiveName'"), R.id.tv_audio_live_name, "field 'tvAudioLiveName'");
        target.cvContainerAudioLinkView = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_container_audio_link_view, "field 'cvContainerAudioLinkView'"), R.id.cv_container_audio_link_view, "field 'cvContainerAudioLinkView'");
        target.sdvAvatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvWatchCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_watch_count, "field 'tvWatchCount'"), R.id.tv_watch_count, "field 'tvWatchCount'");
        target.rlFellow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_fellow, "field 'rlFellow'"), R.id.rl_fellow, "field 'rlFellow'");
        target.llCurriculumInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_curriculum_info, "field 'llCurriculumInfo'"), R.id.ll_curriculum_info, "field 'llCurriculumInfo'");
        target.tvRanking = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'"), R.id.tv_ranking, "field 'tvRanking'");
        target.sdvNo3 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_no3, "field 'sdvNo3'"), R.id.sdv_no3, "field 'sdvNo3'");
        target.sdvNo2 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_no2, "field 'sdvNo2'"), R.id.sdv_no2, "field 'sdvNo2'");
        target.sdvNo1 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_no1, "field 'sdvNo1'"), R.id.sdv_no1, "field 'sdvNo1'");
        target.rlRanking = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_ranking, "field 'rlRanking'"), R.id.rl_ranking, "field 'rlRanking'");
        target.llMemberController = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_member_controller, "field 'llMemberController'"), R.id.ll_member_controller, "field 'llMemberController'");
        target.ivCloseVideo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close_video, "field 'ivCloseVideo'"), R.id.iv_close_video, "field 'ivCloseVideo'");
        target.ivWatchVideoSwitchSmallWindow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_watch_video_switch_small_window, "field 'ivWatchVideoSwitchSmallWindow'"), R.id.iv_watch_video_switch_small_window, "field 'ivWatchVideoSwitchSmallWindow'");
        target.etSaySomething = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_say_something, "field 'etSaySomething'"), R.id.et_say_something, "field 'etSaySomething'");
        target.ivToolCall = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_call, "field 'ivToolCall'"), R.id.iv_tool_call, "field 'ivToolCall'");
        target.tvToolLive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_live, "field 'tvToolLive'"), R.id.tv_tool_live, "field 'tvToolLive'");
        target.rlToolCall = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_tool_call, "field 'rlToolCall'"), R.id.rl_tool_call, "field 'rlToolCall'");
        target.ivToolShopping = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_shopping, "field 'ivToolShopping'"), R.id.iv_tool_shopping, "field 'ivToolShopping'");
        target.tvShoppingNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shopping_num, "field 'tvShoppingNum'"), R.id.tv_shopping_num, "field 'tvShoppingNum'");
        target.rlShopping = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_shopping, "field 'rlShopping'"), R.id.rl_shopping, "field 'rlShopping'");
        target.ivToolReward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_reward, "field 'ivToolReward'"), R.id.iv_tool_reward, "field 'ivToolReward'");
        target.ivToolMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
        target.llToolController = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tool_controller, "field 'llToolController'"), R.id.ll_tool_controller, "field 'llToolController'");
        target.ivTryLivePreview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_try_live_preview, "field 'ivTryLivePreview'"), R.id.iv_try_live_preview, "field 'ivTryLivePreview'");
        target.tvTrySignUp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_try_sign_up, "field 'tvTrySignUp'"), R.id.tv_try_sign_up, "field 'tvTrySignUp'");
        target.tvTryPreviewTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_try_preview_time, "field 'tvTryPreviewTime'"), R.id.tv_try_preview_time, "field 'tvTryPreviewTime'");
        target.llTryController = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_try_controller, "field 'llTryController'"), R.id.ll_try_controller, "field 'llTryController'");
        target.ivToolCancelClearScreen = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_cancel_clear_screen, "field 'ivToolCancelClearScreen'"), R.id.iv_tool_cancel_clear_screen, "field 'ivToolCancelClearScreen'");
        target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
        // The root ConstraintLayout of the item; the adapter resets its background and centres the
        // tip popup over it.
        target.clNewVideoWatchActivity = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_new_video_watch_activity, "field 'clNewVideoWatchActivity'"), R.id.cl_new_video_watch_activity, "field 'clNewVideoWatchActivity'");
        target.llStutasController = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stutas_controller, "field 'llStutasController'"), R.id.ll_stutas_controller, "field 'llStutasController'");
        target.tvLiveStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_live_status, "field 'tvLiveStatus'"), R.id.tv_live_status, "field 'tvLiveStatus'");
        target.tvSignUp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp'"), R.id.tv_sign_up, "field 'tvSignUp'");
        target.icClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ic_close, "field 'icClose'"), R.id.ic_close, "field 'icClose'");
        target.rlDialogPreviewEnd = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_dialog_preview_end, "field 'rlDialogPreviewEnd'"), R.id.rl_dialog_preview_end, "field 'rlDialogPreviewEnd'");
        target.ivSwitchVideoCamera = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_switch_video_camera, "field 'ivSwitchVideoCamera'"), R.id.iv_switch_video_camera, "field 'ivSwitchVideoCamera'");
        target.rlFilletOccludeWindow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_fillet_occlude_window, "field 'rlFilletOccludeWindow'"), R.id.rl_fillet_occlude_window, "field 'rlFilletOccludeWindow'");
        target.llWaitLinkMic = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_wait_link_mic, "field 'llWaitLinkMic'"), R.id.ll_wait_link_mic, "field 'llWaitLinkMic'");
        // rlGift and rlOut are separate views: rlGift is rl_gift, while rlOut is bound to
        // live_video_rl_gift despite its name.
        target.rlGift = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'"), R.id.rl_gift, "field 'rlGift'");
        target.rlOut = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.live_video_rl_gift, "field 'rlOut'"), R.id.live_video_rl_gift, "field 'rlOut'");
        // From here on several field names do not follow their ids: floatLikeView is
        // live_fl_barrage and liveClickLikeView is live_time, so look these up by id, not by name,
        // when editing the layout.
        target.floatLikeView = (FloatLikeView) finder.castView((View) finder.findRequiredView(source, R.id.live_fl_barrage, "field 'floatLikeView'"), R.id.live_fl_barrage, "field 'floatLikeView'");
        target.liveClickLikeView = (LiveClickLikeView) finder.castView((View) finder.findRequiredView(source, R.id.live_time, "field 'liveClickLikeView'"), R.id.live_time, "field 'liveClickLikeView'");
        target.groupTvHit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.group_tv_hit, "field 'groupTvHit'"), R.id.group_tv_hit, "field 'groupTvHit'");
        target.groupTvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.group_tv_count, "field 'groupTvCount'"), R.id.group_tv_count, "field 'groupTvCount'");
        target.groupLlGift = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.group_ll_gift, "field 'groupLlGift'"), R.id.group_ll_gift, "field 'groupLlGift'");
        // giftImg comes from main_img_gift and tvTip from group_tv_tip, again under names unlike
        // their ids.
        target.giftImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.main_img_gift, "field 'giftImg'"), R.id.main_img_gift, "field 'giftImg'");
        target.tvTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.group_tv_tip, "field 'tvTip'"), R.id.group_tv_tip, "field 'tvTip'");
        // Returned so the owner can later clear every field assigned above.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder, for example one whose
     * clearFields also clears extra fields. The returned object holds the target until unbind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder until unbind, then forgets it. The null target doubles as the
     * already-unbound flag.
     */
    protected static class InnerUnbinder<T extends LiveVideoPlayAdapter.ViewHolder> implements Unbinder {
        /**
         * Null only after unbind has run. It is never reassigned to a new holder, so each unbinder
         * works once.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind is rejected with an exception rather than ignored.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the reference is dropped, because clearFields needs the
            // holder to reach them.
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Nulls the same fields bind assigns, in the same order. A field added to bind must be
         * added here as well, or the holder keeps that view after unbind.
         */
        protected void clearFields(T target) {
            target.txWatchVideoView = null;
            target.ivWatchVideoSwitchBigWindow = null;
            target.cvContainerWatchView = null;
            target.bcBulletChat = null;
            target.txLiveVideoView = null;
            target.cvContainerLinkView = null;
            target.sdvAudioLiveAvatar = null;
            target.tvAudioLiveName = null;
            target.cvContainerAudioLinkView = null;
            target.sdvAvatar = null;
            target.tvTitle = null;
            target.tvWatchCount = null;
            target.rlFellow = null;
            target.llCurriculumInfo = null;
            target.tvRanking = null;
            target.sdvNo3 = null;
            target.sdvNo2 = null;
            target.sdvNo1 = null;
            target.rlRanking = null;
            target.llMemberController = null;
            target.ivCloseVideo = null;
            target.ivWatchVideoSwitchSmallWindow = null;
            target.etSaySomething = null;
            target.ivToolCall = null;
            target.tvToolLive = null;
            target.rlToolCall = null;
            target.ivToolShopping = null;
            target.tvShoppingNum = null;
            target.rlShopping = null;
            target.ivToolReward = null;
            target.ivToolMore = null;
            target.llToolController = null;
            target.ivTryLivePreview = null;
            target.tvTrySignUp = null;
            target.tvTryPreviewTime = null;
            target.llTryController = null;
            target.ivToolCancelClearScreen = null;
            target.llDialogLoading = null;
            target.clNewVideoWatchActivity = null;
            target.llStutasController = null;
            target.tvLiveStatus = null;
            target.tvSignUp = null;
            target.icClose = null;
            target.rlDialogPreviewEnd = null;
            target.ivSwitchVideoCamera = null;
            target.rlFilletOccludeWindow = null;
            target.llWaitLinkMic = null;
            target.rlGift = null;
            target.rlOut = null;
            target.floatLikeView = null;
            target.liveClickLikeView = null;
            target.groupTvHit = null;
            target.groupTvCount = null;
            target.groupLlGift = null;
            target.giftImg = null;
            target.tvTip = null;
        }
    }
}
