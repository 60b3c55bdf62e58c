package com.mellavio.renrenjiang.mvp.mvpactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Assigns each annotated field of LiveErrorActivity from the view with the matching id. It returns
 * an unbinder that sets those fields back to null. It is generic over subclasses so they reuse
 * these bindings.
 */
public class LiveErrorActivity$$ViewBinder<T extends LiveErrorActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any field is set. It keeps a reference to the target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // When a view is renamed or removed, keep its id and its 'field ...' label in step with the
    // field name. Every field set here must also be cleared in clearFields.
    target.cvContainerWatchView = finder.a(finder.b(source, R.Id.cv_container_watch_view, "field 'cvContainerWatchView'"), R.Id.cv_container_watch_view, "field 'cvContainerWatchView'");
    target.tvLiveStatus = finder.a(finder.b(source, R.Id.tv_live_status, "field 'tvLiveStatus'"), R.Id.tv_live_status, "field 'tvLiveStatus'");
    target.llStutasController = finder.a(finder.b(source, R.Id.ll_stutas_controller, "field 'llStutasController'"), R.Id.ll_stutas_controller, "field 'llStutasController'");
    target.sdvAvatar = finder.a(finder.b(source, R.Id.sdv_avatar, "field 'sdvAvatar'"), R.Id.sdv_avatar, "field 'sdvAvatar'");
    target.tvTitle = finder.a(finder.b(source, R.Id.tv_title, "field 'tvTitle'"), R.Id.tv_title, "field 'tvTitle'");
    target.tvWatchCount = finder.a(finder.b(source, R.Id.tv_watch_count, "field 'tvWatchCount'"), R.Id.tv_watch_count, "field 'tvWatchCount'");
    target.rlFellow = finder.a(finder.b(source, R.Id.rl_fellow, "field 'rlFellow'"), R.Id.rl_fellow, "field 'rlFellow'");
    target.llCurriculumInfo = finder.a(finder.b(source, R.Id.ll_curriculum_info, "field 'llCurriculumInfo'"), R.Id.ll_curriculum_info, "field 'llCurriculumInfo'");
    target.tvRanking = finder.a(finder.b(source, R.Id.tv_ranking, "field 'tvRanking'"), R.Id.tv_ranking, "field 'tvRanking'");
    target.sdvNo3 = finder.a(finder.b(source, R.Id.sdv_no3, "field 'sdvNo3'"), R.Id.sdv_no3, "field 'sdvNo3'");
    target.sdvNo2 = finder.a(finder.b(source, R.Id.sdv_no2, "field 'sdvNo2'"), R.Id.sdv_no2, "field 'sdvNo2'");
    target.sdvNo1 = finder.a(finder.b(source, R.Id.sdv_no1, "field 'sdvNo1'"), R.Id.sdv_no1, "field 'sdvNo1'");
    target.rlRanking = finder.a(finder.b(source, R.Id.rl_ranking, "field 'rlRanking'"), R.Id.rl_ranking, "field 'rlRanking'");
    target.llMemberController = finder.a(finder.b(source, R.Id.ll_member_controller, "field 'llMemberController'"), R.Id.ll_member_controller, "field 'llMemberController'");
    target.ivCloseVideo = finder.a(finder.b(source, R.Id.iv_close_video, "field 'ivCloseVideo'"), R.Id.iv_close_video, "field 'ivCloseVideo'");
    target.etSaySomething = finder.a(finder.b(source, R.Id.et_say_something, "field 'etSaySomething'"), R.Id.et_say_something, "field 'etSaySomething'");
    target.ivToolMore = finder.a(finder.b(source, R.Id.iv_tool_more, "field 'ivToolMore'"), R.Id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolReward = finder.a(finder.b(source, R.Id.iv_tool_reward, "field 'ivToolReward'"), R.Id.iv_tool_reward, "field 'ivToolReward'");
    target.ivToolShopping = finder.a(finder.b(source, R.Id.iv_tool_shopping, "field 'ivToolShopping'"), R.Id.iv_tool_shopping, "field 'ivToolShopping'");
    target.tvShoppingNum = finder.a(finder.b(source, R.Id.tv_shopping_num, "field 'tvShoppingNum'"), R.Id.tv_shopping_num, "field 'tvShoppingNum'");
    target.rlShopping = finder.a(finder.b(source, R.Id.rl_shopping, "field 'rlShopping'"), R.Id.rl_shopping, "field 'rlShopping'");
    target.ivToolGift = finder.a(finder.b(source, R.Id.iv_tool_gift, "field 'ivToolGift'"), R.Id.iv_tool_gift, "field 'ivToolGift'");
    target.rlGift = finder.a(finder.b(source, R.Id.rl_gift, "field 'rlGift'"), R.Id.rl_gift, "field 'rlGift'");
    target.llToolController = finder.a(finder.b(source, R.Id.ll_tool_controller, "field 'llToolController'"), R.Id.ll_tool_controller, "field 'llToolController'");
    target.liveTime = finder.a(finder.b(source, R.Id.live_time, "field 'liveTime'"), R.Id.live_time, "field 'liveTime'");
    target.mainImgGift = finder.a(finder.b(source, R.Id.main_img_gift, "field 'mainImgGift'"), R.Id.main_img_gift, "field 'mainImgGift'");
    target.groupTvCount = finder.a(finder.b(source, R.Id.group_tv_count, "field 'groupTvCount'"), R.Id.group_tv_count, "field 'groupTvCount'");
    target.liveRlGift = finder.a(finder.b(source, R.Id.live_rl_gift, "field 'liveRlGift'"), R.Id.live_rl_gift, "field 'liveRlGift'");
    target.liveRlGiftOut = finder.a(finder.b(source, R.Id.live_rl_gift_out, "field 'liveRlGiftOut'"), R.Id.live_rl_gift_out, "field 'liveRlGiftOut'");
    target.groupTvTip = finder.a(finder.b(source, R.Id.group_tv_tip, "field 'groupTvTip'"), R.Id.group_tv_tip, "field 'groupTvTip'");
    target.ibMediaPause = finder.a(finder.b(source, R.Id.ib_media_pause, "field 'ibMediaPause'"), R.Id.ib_media_pause, "field 'ibMediaPause'");
    target.tvCurrentTime = finder.a(finder.b(source, R.Id.tv_current_time, "field 'tvCurrentTime'"), R.Id.tv_current_time, "field 'tvCurrentTime'");
    target.sbMediaProgress = finder.a(finder.b(source, R.Id.sb_media_progress, "field 'sbMediaProgress'"), R.Id.sb_media_progress, "field 'sbMediaProgress'");
    target.tvTotalTime = finder.a(finder.b(source, R.Id.tv_total_time, "field 'tvTotalTime'"), R.Id.tv_total_time, "field 'tvTotalTime'");
    target.tvDoubleSpeed = finder.a(finder.b(source, R.Id.tv_double_speed, "field 'tvDoubleSpeed'"), R.Id.tv_double_speed, "field 'tvDoubleSpeed'");
    target.llMediaController = finder.a(finder.b(source, R.Id.ll_media_controller, "field 'llMediaController'"), R.Id.ll_media_controller, "field 'llMediaController'");
    target.ivToolCancelClearScreen = finder.a(finder.b(source, R.Id.iv_tool_cancel_clear_screen, "field 'ivToolCancelClearScreen'"), R.Id.iv_tool_cancel_clear_screen, "field 'ivToolCancelClearScreen'");
    target.clNewVideoWatchActivity = finder.a(finder.b(source, R.Id.cl_new_video_watch_activity, "field 'clNewVideoWatchActivity'"), R.Id.cl_new_video_watch_activity, "field 'clNewVideoWatchActivity'");
    // All 38 fields have been assigned at this point.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder, for example one that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LiveErrorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Resets the same 38 fields that bind assigns, so the activity stops holding its views. A
     * field added to bind must be added here too.
     */
    protected void clearFields(T target) {
      target.cvContainerWatchView = null;
      target.tvLiveStatus = null;
      target.llStutasController = null;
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
      target.etSaySomething = null;
      target.ivToolMore = null;
      target.ivToolReward = null;
      target.ivToolShopping = null;
      target.tvShoppingNum = null;
      target.rlShopping = null;
      target.ivToolGift = null;
      target.rlGift = null;
      target.llToolController = null;
      target.liveTime = null;
      target.mainImgGift = null;
      target.groupTvCount = null;
      target.liveRlGift = null;
      target.liveRlGiftOut = null;
      target.groupTvTip = null;
      target.ibMediaPause = null;
      target.tvCurrentTime = null;
      target.sbMediaProgress = null;
      target.tvTotalTime = null;
      target.tvDoubleSpeed = null;
      target.llMediaController = null;
      target.ivToolCancelClearScreen = null;
      target.clNewVideoWatchActivity = null;
    }

    /**
     * Final, so the check that unbind runs only once cannot be bypassed. Subclasses override
     * clearFields instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call to unbind fails here because the first call nulled the reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Cleared after the fields are reset, so the unbinder no longer keeps the activity
      // reachable.
      this.target = null;
    }
  }
}
