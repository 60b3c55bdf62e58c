/*
 * Looks up every view of the video watch screen by resource id, casts it to the type of the
 * matching field on the target activity, and stores it there. Eighteen of those views also get a
 * click listener that forwards to the target's onViewClicked. bind does the lookups through the
 * passed Finder, records each clickable view on an InnerUnbinder, and returns that unbinder to the
 * caller. That unbinder holds the only references used to detach the listeners, so unbind must run
 * on the instance bind returned. unbind nulls every field bind set and removes each listener, and
 * it succeeds only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BulletChatView;
import com.mellavio.renrenjiang.ui.widget.ViewPagerSlide;
import com.mellavio.renrenjiang.utils.gift.FloatLikeView;
import com.mellavio.renrenjiang.utils.gift.LiveClickLikeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * T is bounded to NewVideoWatchActivity so that every target field assignment and onViewClicked
 * call below compiles against that class; a subclass of the activity can use this binder
 * unchanged.
 */
public class NewVideoWatchActivity$$ViewBinder<T extends NewVideoWatchActivity> implements ViewBinder<T> {
  /**
   * Every lookup here is required: findRequiredView throws with the description string, such as
   * field 'tvTitle', when the id is absent from source. Lookups run one after another, so a layout
   * missing an id stops binding at that id and leaves the earlier fields already set. The unbinder
   * is created first so clickable views can be stored on it as they are found.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder subclass
    // with extended cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView infers its return type from the field being assigned, so the cast goes to the
    // declared type of clNewVideoWatchActivity. A view of another class under this id is reported
    // with the description text rather than as a bare ClassCastException.
    target.clNewVideoWatchActivity = finder.castView(finder.findRequiredView(source, R.id.cl_new_video_watch_activity, "field 'clNewVideoWatchActivity'"), R.id.cl_new_video_watch_activity, "field 'clNewVideoWatchActivity'");
    target.rlFilletOccludeWindow = finder.castView(finder.findRequiredView(source, R.id.rl_fillet_occlude_window, "field 'rlFilletOccludeWindow'"), R.id.rl_fillet_occlude_window, "field 'rlFilletOccludeWindow'");
    target.cvContainerWatchView = finder.castView(finder.findRequiredView(source, R.id.cv_container_watch_view, "field 'cvContainerWatchView'"), R.id.cv_container_watch_view, "field 'cvContainerWatchView'");
    target.txWatchVideoView = finder.castView(finder.findRequiredView(source, R.id.tx_watch_video_view, "field 'txWatchVideoView'"), R.id.tx_watch_video_view, "field 'txWatchVideoView'");
    // Clickable views follow a fixed three-step pattern: keep the raw View on the unbinder, cast
    // it into the target field, then attach the listener. clearFields later removes the listener
    // through the unbinder copy, not through the target field.
    unbinder.closeVideoView = finder.findRequiredView(source, R.id.iv_close_video, "field 'ivCloseVideo' and method 'onViewClicked'");
    target.ivCloseVideo = finder.castView(unbinder.closeVideoView, R.id.iv_close_video, "field 'ivCloseVideo'");
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick. A second
    // click delivered before the listener re-enables itself is dropped, so onViewClicked is not
    // entered twice for it.
    unbinder.closeVideoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on unchanged. All eighteen listeners in bind call this
        // same single handler on the target.
        target.onViewClicked(p0);
      }
    });
    target.txLiveVideoView = finder.castView(finder.findRequiredView(source, R.id.tx_live_video_view, "field 'txLiveVideoView'"), R.id.tx_live_video_view, "field 'txLiveVideoView'");
    // The field is named cvContainerVideoLinkView, while the id and the unbinder slot use link
    // view names. Error messages show the description string, which carries the field name.
    unbinder.linkView = finder.findRequiredView(source, R.id.cv_container_link_view, "field 'cvContainerVideoLinkView' and method 'onViewClicked'");
    target.cvContainerVideoLinkView = finder.castView(unbinder.linkView, R.id.cv_container_link_view, "field 'cvContainerVideoLinkView'");
    unbinder.linkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSaySomething = finder.castView(finder.findRequiredView(source, R.id.et_say_something, "field 'etSaySomething'"), R.id.et_say_something, "field 'etSaySomething'");
    // ivToolCall is bound as a plain field with no listener. The click for the call tool is
    // attached to rlToolCall further down instead.
    target.ivToolCall = finder.castView(finder.findRequiredView(source, R.id.iv_tool_call, "field 'ivToolCall'"), R.id.iv_tool_call, "field 'ivToolCall'");
    unbinder.toolShoppingView = finder.findRequiredView(source, R.id.iv_tool_shopping, "field 'ivToolShopping' and method 'onViewClicked'");
    target.ivToolShopping = finder.castView(unbinder.toolShoppingView, R.id.iv_tool_shopping, "field 'ivToolShopping'");
    unbinder.toolShoppingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.toolRewardView = finder.findRequiredView(source, R.id.iv_tool_reward, "field 'ivToolReward' and method 'onViewClicked'");
    target.ivToolReward = finder.castView(unbinder.toolRewardView, R.id.iv_tool_reward, "field 'ivToolReward'");
    unbinder.toolRewardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.toolMoreView = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore' and method 'onViewClicked'");
    target.ivToolMore = finder.castView(unbinder.toolMoreView, R.id.iv_tool_more, "field 'ivToolMore'");
    unbinder.toolMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llToolController = finder.castView(finder.findRequiredView(source, R.id.ll_tool_controller, "field 'llToolController'"), R.id.ll_tool_controller, "field 'llToolController'");
    // ibMediaPause, the seek bar and the time labels get no listener in this binder, so their
    // events do not pass through onViewClicked.
    target.ibMediaPause = finder.castView(finder.findRequiredView(source, R.id.ib_media_pause, "field 'ibMediaPause'"), R.id.ib_media_pause, "field 'ibMediaPause'");
    target.tvCurrentTime = finder.castView(finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'"), R.id.tv_current_time, "field 'tvCurrentTime'");
    target.sbMediaProgress = finder.castView(finder.findRequiredView(source, R.id.sb_media_progress, "field 'sbMediaProgress'"), R.id.sb_media_progress, "field 'sbMediaProgress'");
    target.tvTotalTime = finder.castView(finder.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'"), R.id.tv_total_time, "field 'tvTotalTime'");
    target.tvDoubleSpeed = finder.castView(finder.findRequiredView(source, R.id.tv_double_speed, "field 'tvDoubleSpeed'"), R.id.tv_double_speed, "field 'tvDoubleSpeed'");
    target.llMediaController = finder.castView(finder.findRequiredView(source, R.id.ll_media_controller, "field 'llMediaController'"), R.id.ll_media_controller, "field 'llMediaController'");
    unbinder.toolCancelClearScreenView = finder.findRequiredView(source, R.id.iv_tool_cancel_clear_screen, "field 'ivToolCancelClearScreen' and method 'onViewClicked'");
    target.ivToolCancelClearScreen = finder.castView(unbinder.toolCancelClearScreenView, R.id.iv_tool_cancel_clear_screen, "field 'ivToolCancelClearScreen'");
    unbinder.toolCancelClearScreenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.tvLoadingMsg = finder.castView(finder.findRequiredView(source, R.id.tv_loading_msg, "field 'tvLoadingMsg'"), R.id.tv_loading_msg, "field 'tvLoadingMsg'");
    target.sdvAvatar = finder.castView(finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvWatchCount = finder.castView(finder.findRequiredView(source, R.id.tv_watch_count, "field 'tvWatchCount'"), R.id.tv_watch_count, "field 'tvWatchCount'");
    unbinder.fellowView = finder.findRequiredView(source, R.id.rl_fellow, "field 'rlFellow' and method 'onViewClicked'");
    target.rlFellow = finder.castView(unbinder.fellowView, R.id.rl_fellow, "field 'rlFellow'");
    unbinder.fellowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.rankingView = finder.findRequiredView(source, R.id.rl_ranking, "field 'rlRanking' and method 'onViewClicked'");
    target.rlRanking = finder.castView(unbinder.rankingView, R.id.rl_ranking, "field 'rlRanking'");
    unbinder.rankingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ranking avatars are looked up in the order No3, No2, No1. Each lookup is
    // independent, so this order only decides which missing id is reported first.
    target.sdvNo3 = finder.castView(finder.findRequiredView(source, R.id.sdv_no3, "field 'sdvNo3'"), R.id.sdv_no3, "field 'sdvNo3'");
    target.sdvNo2 = finder.castView(finder.findRequiredView(source, R.id.sdv_no2, "field 'sdvNo2'"), R.id.sdv_no2, "field 'sdvNo2'");
    target.sdvNo1 = finder.castView(finder.findRequiredView(source, R.id.sdv_no1, "field 'sdvNo1'"), R.id.sdv_no1, "field 'sdvNo1'");
    target.tvToolLive = finder.castView(finder.findRequiredView(source, R.id.tv_tool_live, "field 'tvToolLive'"), R.id.tv_tool_live, "field 'tvToolLive'");
    // rlToolCall, not the ivToolCall image bound earlier, receives the click for this tool.
    unbinder.toolCallView = finder.findRequiredView(source, R.id.rl_tool_call, "field 'rlToolCall' and method 'onViewClicked'");
    target.rlToolCall = finder.castView(unbinder.toolCallView, R.id.rl_tool_call, "field 'rlToolCall'");
    unbinder.toolCallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMemberController = finder.castView(finder.findRequiredView(source, R.id.ll_member_controller, "field 'llMemberController'"), R.id.ll_member_controller, "field 'llMemberController'");
    target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'"), R.id.pb_loading, "field 'pbLoading'");
    target.vpPptAudioView = finder.castView(finder.findRequiredView(source, R.id.vp_ppt_audio_view, "field 'vpPptAudioView'"), R.id.vp_ppt_audio_view, "field 'vpPptAudioView'");
    target.tvAudioPPTIndex = finder.castView(finder.findRequiredView(source, R.id.tv_audio_ppt_index, "field 'tvAudioPPTIndex'"), R.id.tv_audio_ppt_index, "field 'tvAudioPPTIndex'");
    unbinder.pptAudioSwitchLeftView = finder.findRequiredView(source, R.id.iv_ppt_audio_switch_left, "field 'ivPptAudioSwitchLeft' and method 'onViewClicked'");
    target.ivPptAudioSwitchLeft = finder.castView(unbinder.pptAudioSwitchLeftView, R.id.iv_ppt_audio_switch_left, "field 'ivPptAudioSwitchLeft'");
    unbinder.pptAudioSwitchLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.pptAudioSwitchRightView = finder.findRequiredView(source, R.id.iv_ppt_audio_switch_right, "field 'ivPptAudioSwitchRight' and method 'onViewClicked'");
    target.ivPptAudioSwitchRight = finder.castView(unbinder.pptAudioSwitchRightView, R.id.iv_ppt_audio_switch_right, "field 'ivPptAudioSwitchRight'");
    unbinder.pptAudioSwitchRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContainerPptAudio = finder.castView(finder.findRequiredView(source, R.id.rl_container_ppt_audio, "field 'rlContainerPptAudio'"), R.id.rl_container_ppt_audio, "field 'rlContainerPptAudio'");
    target.rlShopping = finder.castView(finder.findRequiredView(source, R.id.rl_shopping, "field 'rlShopping'"), R.id.rl_shopping, "field 'rlShopping'");
    target.tvShoppingNum = finder.castView(finder.findRequiredView(source, R.id.tv_shopping_num, "field 'tvShoppingNum'"), R.id.tv_shopping_num, "field 'tvShoppingNum'");
    target.tvRanking = finder.castView(finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'"), R.id.tv_ranking, "field 'tvRanking'");
    unbinder.trySignUpView = finder.findRequiredView(source, R.id.tv_try_sign_up, "field 'tvTrySignUp' and method 'onViewClicked'");
    target.tvTrySignUp = finder.castView(unbinder.trySignUpView, R.id.tv_try_sign_up, "field 'tvTrySignUp'");
    unbinder.trySignUpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTryPreviewTime = finder.castView(finder.findRequiredView(source, R.id.tv_try_preview_time, "field 'tvTryPreviewTime'"), R.id.tv_try_preview_time, "field 'tvTryPreviewTime'");
    target.ivTryLivePreview = finder.castView(finder.findRequiredView(source, R.id.iv_try_live_preview, "field 'ivTryLivePreview'"), R.id.iv_try_live_preview, "field 'ivTryLivePreview'");
    unbinder.audioLinkView = finder.findRequiredView(source, R.id.cv_container_audio_link_view, "field 'cvContainerAudioLinkView' and method 'onViewClicked'");
    target.cvContainerAudioLinkView = finder.castView(unbinder.audioLinkView, R.id.cv_container_audio_link_view, "field 'cvContainerAudioLinkView'");
    unbinder.audioLinkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sdvAudioLiveAvatar = finder.castView(finder.findRequiredView(source, R.id.sdv_audio_live_avatar, "field 'sdvAudioLiveAvatar'"), R.id.sdv_audio_live_avatar, "field 'sdvAudioLiveAvatar'");
    target.tvAudioLiveName = finder.castView(finder.findRequiredView(source, R.id.tv_audio_live_name, "field 'tvAudioLiveName'"), R.id.tv_audio_live_name, "field 'tvAudioLiveName'");
    target.llTryController = finder.castView(finder.findRequiredView(source, R.id.ll_try_controller, "field 'llTryController'"), R.id.ll_try_controller, "field 'llTryController'");
    target.bcBulletChat = finder.castView(finder.findRequiredView(source, R.id.bc_bullet_chat, "field 'bcBulletChat'"), R.id.bc_bullet_chat, "field 'bcBulletChat'");
    unbinder.curriculumInfoView = finder.findRequiredView(source, R.id.ll_curriculum_info, "field 'llCurriculumInfo' and method 'onViewClicked'");
    target.llCurriculumInfo = finder.castView(unbinder.curriculumInfoView, R.id.ll_curriculum_info, "field 'llCurriculumInfo'");
    unbinder.curriculumInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The big-window and small-window switch buttons are separate views with separate listeners,
    // yet both call the same onViewClicked.
    unbinder.watchVideoSwitchBigWindowView = finder.findRequiredView(source, R.id.iv_watch_video_switch_big_window, "field 'ivWatchVideoSwitchBigWindow' and method 'onViewClicked'");
    target.ivWatchVideoSwitchBigWindow = finder.castView(unbinder.watchVideoSwitchBigWindowView, R.id.iv_watch_video_switch_big_window, "field 'ivWatchVideoSwitchBigWindow'");
    unbinder.watchVideoSwitchBigWindowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.watchVideoSwitchSmallWindowView = finder.findRequiredView(source, R.id.iv_watch_video_switch_small_window, "field 'ivWatchVideoSwitchSmallWindow' and method 'onViewClicked'");
    target.ivWatchVideoSwitchSmallWindow = finder.castView(unbinder.watchVideoSwitchSmallWindowView, R.id.iv_watch_video_switch_small_window, "field 'ivWatchVideoSwitchSmallWindow'");
    unbinder.watchVideoSwitchSmallWindowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGestureTime = finder.castView(finder.findRequiredView(source, R.id.tv_gesture_time, "field 'tvGestureTime'"), R.id.tv_gesture_time, "field 'tvGestureTime'");
    unbinder.switchVideoCameraView = finder.findRequiredView(source, R.id.iv_switch_video_camera, "field 'ivSwitchVideoCamera' and method 'onViewClicked'");
    target.ivSwitchVideoCamera = finder.castView(unbinder.switchVideoCameraView, R.id.iv_switch_video_camera, "field 'ivSwitchVideoCamera'");
    unbinder.switchVideoCameraView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWaitLinkMic = finder.castView(finder.findRequiredView(source, R.id.ll_wait_link_mic, "field 'llWaitLinkMic'"), R.id.ll_wait_link_mic, "field 'llWaitLinkMic'");
    // From here on, ids do not follow the field names: live_rl_gift_out feeds rlOut,
    // live_fl_barrage feeds floatLikeView, live_time feeds liveClickLikeView, main_img_gift feeds
    // giftImg, and group_tv_tip feeds tvTip. When renaming an id or a field, change the pairing
    // and its description string together.
    target.rlOut = finder.castView(finder.findRequiredView(source, R.id.live_rl_gift_out, "field 'rlOut'"), R.id.live_rl_gift_out, "field 'rlOut'");
    target.floatLikeView = finder.castView(finder.findRequiredView(source, R.id.live_fl_barrage, "field 'floatLikeView'"), R.id.live_fl_barrage, "field 'floatLikeView'");
    target.liveClickLikeView = finder.castView(finder.findRequiredView(source, R.id.live_time, "field 'liveClickLikeView'"), R.id.live_time, "field 'liveClickLikeView'");
    target.groupTvHit = finder.castView(finder.findRequiredView(source, R.id.group_tv_hit, "field 'groupTvHit'"), R.id.group_tv_hit, "field 'groupTvHit'");
    target.groupTvCount = finder.castView(finder.findRequiredView(source, R.id.group_tv_count, "field 'groupTvCount'"), R.id.group_tv_count, "field 'groupTvCount'");
    target.groupLlGift = finder.castView(finder.findRequiredView(source, R.id.group_ll_gift, "field 'groupLlGift'"), R.id.group_ll_gift, "field 'groupLlGift'");
    target.giftImg = finder.castView(finder.findRequiredView(source, R.id.main_img_gift, "field 'giftImg'"), R.id.main_img_gift, "field 'giftImg'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.group_tv_tip, "field 'tvTip'"), R.id.group_tv_tip, "field 'tvTip'");
    // rl_gift is looked up only for its click. No target field receives it, so the unbinder's
    // giftView is its only reference here, and the description names just the method.
    unbinder.giftView = finder.findRequiredView(source, R.id.rl_gift, "method 'onViewClicked'");
    unbinder.giftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the caller's handle for cleanup. If it is discarded, this binder
    // offers no other path to remove the listeners it attached.
    return unbinder;
  }

  /**
   * Called once at the start of bind, before any view lookup, so the returned object must accept
   * the clickable-view assignments that follow.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and one View per clickable view so unbind can detach exactly the listeners
   * bind attached. The View fields are package-private because bind, in the enclosing class,
   * writes them directly.
   */
  protected static class InnerUnbinder<T extends NewVideoWatchActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by the first successful unbind. A null value marks the
     * bindings as already cleared.
     */
    private T target;

    /**
     * A completed bind sets all eighteen View fields. clearFields relies on that, because it calls
     * setOnClickListener on each of them with no null check.
     */
    View closeVideoView;

    View linkView;

    View toolShoppingView;

    View toolRewardView;

    View toolMoreView;

    View toolCancelClearScreenView;

    View fellowView;

    View rankingView;

    View toolCallView;

    View pptAudioSwitchLeftView;

    View pptAudioSwitchRightView;

    View trySignUpView;

    View audioLinkView;

    View curriculumInfoView;

    View watchVideoSwitchBigWindowView;

    View watchVideoSwitchSmallWindowView;

    View switchVideoCameraView;

    /**
     * giftView is the only slot with no matching field on the target.
     */
    View giftView;

    /**
     * The target passed in must be the same object that bind then fills, since clearFields later
     * nulls fields on it.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot bypass the once-only guard; they change cleanup by overriding
     * clearFields instead. Example: the first call clears the fields and sets target to null, and
     * a second call finds null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      // Read into a local so the null check and the clearFields call see the same reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // This is nulled only after clearFields returns. If clearFields throws, target stays set and
      // the unbinder is not marked as cleared.
      this.target = null;
    }

    /**
     * Walks the bindings in the same order bind made them, removing each listener from its stored
     * View next to nulling its field. The anonymous listeners capture the final target, so
     * replacing them with null stops those views from keeping the activity reachable through them.
     */
    protected void clearFields(T target) {
      target.clNewVideoWatchActivity = null;
      target.rlFilletOccludeWindow = null;
      target.cvContainerWatchView = null;
      target.txWatchVideoView = null;
      // Removal goes through closeVideoView rather than target.ivCloseVideo, so it does not depend
      // on the target field, which is nulled on the next line.
      closeVideoView.setOnClickListener(null);
      target.ivCloseVideo = null;
      target.txLiveVideoView = null;
      linkView.setOnClickListener(null);
      target.cvContainerVideoLinkView = null;
      target.etSaySomething = null;
      target.ivToolCall = null;
      toolShoppingView.setOnClickListener(null);
      target.ivToolShopping = null;
      toolRewardView.setOnClickListener(null);
      target.ivToolReward = null;
      toolMoreView.setOnClickListener(null);
      target.ivToolMore = null;
      target.llToolController = null;
      target.ibMediaPause = null;
      target.tvCurrentTime = null;
      target.sbMediaProgress = null;
      target.tvTotalTime = null;
      target.tvDoubleSpeed = null;
      target.llMediaController = null;
      toolCancelClearScreenView.setOnClickListener(null);
      target.ivToolCancelClearScreen = null;
      target.llDialogLoading = null;
      target.tvLoadingMsg = null;
      target.sdvAvatar = null;
      target.tvTitle = null;
      target.tvWatchCount = null;
      fellowView.setOnClickListener(null);
      target.rlFellow = null;
      rankingView.setOnClickListener(null);
      target.rlRanking = null;
      target.sdvNo3 = null;
      target.sdvNo2 = null;
      target.sdvNo1 = null;
      target.tvToolLive = null;
      toolCallView.setOnClickListener(null);
      target.rlToolCall = null;
      target.llMemberController = null;
      target.pbLoading = null;
      target.vpPptAudioView = null;
      target.tvAudioPPTIndex = null;
      pptAudioSwitchLeftView.setOnClickListener(null);
      target.ivPptAudioSwitchLeft = null;
      pptAudioSwitchRightView.setOnClickListener(null);
      target.ivPptAudioSwitchRight = null;
      target.rlContainerPptAudio = null;
      target.rlShopping = null;
      target.tvShoppingNum = null;
      target.tvRanking = null;
      trySignUpView.setOnClickListener(null);
      target.tvTrySignUp = null;
      target.tvTryPreviewTime = null;
      target.ivTryLivePreview = null;
      audioLinkView.setOnClickListener(null);
      target.cvContainerAudioLinkView = null;
      target.sdvAudioLiveAvatar = null;
      target.tvAudioLiveName = null;
      target.llTryController = null;
      target.bcBulletChat = null;
      curriculumInfoView.setOnClickListener(null);
      target.llCurriculumInfo = null;
      watchVideoSwitchBigWindowView.setOnClickListener(null);
      target.ivWatchVideoSwitchBigWindow = null;
      watchVideoSwitchSmallWindowView.setOnClickListener(null);
      target.ivWatchVideoSwitchSmallWindow = null;
      target.tvGestureTime = null;
      switchVideoCameraView.setOnClickListener(null);
      target.ivSwitchVideoCamera = null;
      target.llWaitLinkMic = null;
      target.rlOut = null;
      target.floatLikeView = null;
      target.liveClickLikeView = null;
      target.groupTvHit = null;
      target.groupTvCount = null;
      target.groupLlGift = null;
      target.giftImg = null;
      target.tvTip = null;
      // giftView has no target field to null, so removing its listener is its whole cleanup.
      giftView.setOnClickListener(null);
    }
  }
}
