/*
 * Wires the views of the LiveErrorActivity layout into that activity's fields and releases them
 * again. bind looks up each view by its resource id in the source, casts it to the field's
 * declared type and stores it on the target. It then returns an InnerUnbinder that holds the same
 * target. Calling unbind on that object nulls each field that bind set and drops its reference to
 * the target, so each bind allows one unbind. Every lookup is required, so bind must run after the
 * layout is in place.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * T is bounded by LiveErrorActivity so the binder can assign that class's package-private view
 * fields directly, without reflection.
 */
public class LiveErrorActivity$$ViewBinder<T extends LiveErrorActivity> implements ViewBinder<T> {
  /**
   * source is the object that finder searches for ids. The unbinder is created before any lookup
   * but reaches the caller only if all 38 lookups below succeed.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return an InnerUnbinder
    // subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description if the id is absent from the source.
    // castView fails with the same text if the found view is not the field's type. The string
    // names the field so the error points at it, and every line below follows this pattern.
    target.cvContainerWatchView = finder.castView(finder.findRequiredView(source, R.id.cv_container_watch_view, "field 'cvContainerWatchView'"), R.id.cv_container_watch_view, "field 'cvContainerWatchView'");
    target.tvLiveStatus = finder.castView(finder.findRequiredView(source, R.id.tv_live_status, "field 'tvLiveStatus'"), R.id.tv_live_status, "field 'tvLiveStatus'");
    target.llStutasController = finder.castView(finder.findRequiredView(source, R.id.ll_stutas_controller, "field 'llStutasController'"), R.id.ll_stutas_controller, "field 'llStutasController'");
    target.sdvAvatar = finder.castView(finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvWatchCount = finder.castView(finder.findRequiredView(source, R.id.tv_watch_count, "field 'tvWatchCount'"), R.id.tv_watch_count, "field 'tvWatchCount'");
    target.rlFellow = finder.castView(finder.findRequiredView(source, R.id.rl_fellow, "field 'rlFellow'"), R.id.rl_fellow, "field 'rlFellow'");
    target.llCurriculumInfo = finder.castView(finder.findRequiredView(source, R.id.ll_curriculum_info, "field 'llCurriculumInfo'"), R.id.ll_curriculum_info, "field 'llCurriculumInfo'");
    target.tvRanking = finder.castView(finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'"), R.id.tv_ranking, "field 'tvRanking'");
    target.sdvNo3 = finder.castView(finder.findRequiredView(source, R.id.sdv_no3, "field 'sdvNo3'"), R.id.sdv_no3, "field 'sdvNo3'");
    target.sdvNo2 = finder.castView(finder.findRequiredView(source, R.id.sdv_no2, "field 'sdvNo2'"), R.id.sdv_no2, "field 'sdvNo2'");
    target.sdvNo1 = finder.castView(finder.findRequiredView(source, R.id.sdv_no1, "field 'sdvNo1'"), R.id.sdv_no1, "field 'sdvNo1'");
    target.rlRanking = finder.castView(finder.findRequiredView(source, R.id.rl_ranking, "field 'rlRanking'"), R.id.rl_ranking, "field 'rlRanking'");
    target.llMemberController = finder.castView(finder.findRequiredView(source, R.id.ll_member_controller, "field 'llMemberController'"), R.id.ll_member_controller, "field 'llMemberController'");
    target.ivCloseVideo = finder.castView(finder.findRequiredView(source, R.id.iv_close_video, "field 'ivCloseVideo'"), R.id.iv_close_video, "field 'ivCloseVideo'");
    target.etSaySomething = finder.castView(finder.findRequiredView(source, R.id.et_say_something, "field 'etSaySomething'"), R.id.et_say_something, "field 'etSaySomething'");
    target.ivToolMore = finder.castView(finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolReward = finder.castView(finder.findRequiredView(source, R.id.iv_tool_reward, "field 'ivToolReward'"), R.id.iv_tool_reward, "field 'ivToolReward'");
    target.ivToolShopping = finder.castView(finder.findRequiredView(source, R.id.iv_tool_shopping, "field 'ivToolShopping'"), R.id.iv_tool_shopping, "field 'ivToolShopping'");
    target.tvShoppingNum = finder.castView(finder.findRequiredView(source, R.id.tv_shopping_num, "field 'tvShoppingNum'"), R.id.tv_shopping_num, "field 'tvShoppingNum'");
    target.rlShopping = finder.castView(finder.findRequiredView(source, R.id.rl_shopping, "field 'rlShopping'"), R.id.rl_shopping, "field 'rlShopping'");
    target.ivToolGift = finder.castView(finder.findRequiredView(source, R.id.iv_tool_gift, "field 'ivToolGift'"), R.id.iv_tool_gift, "field 'ivToolGift'");
    target.rlGift = finder.castView(finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'"), R.id.rl_gift, "field 'rlGift'");
    target.llToolController = finder.castView(finder.findRequiredView(source, R.id.ll_tool_controller, "field 'llToolController'"), R.id.ll_tool_controller, "field 'llToolController'");
    // The layout entry for live_time must be a LiveClickLikeView or a subclass of it, or this cast
    // fails.
    target.liveTime = finder.castView(finder.findRequiredView(source, R.id.live_time, "field 'liveTime'"), R.id.live_time, "field 'liveTime'");
    target.mainImgGift = finder.castView(finder.findRequiredView(source, R.id.main_img_gift, "field 'mainImgGift'"), R.id.main_img_gift, "field 'mainImgGift'");
    target.groupTvCount = finder.castView(finder.findRequiredView(source, R.id.group_tv_count, "field 'groupTvCount'"), R.id.group_tv_count, "field 'groupTvCount'");
    target.liveRlGift = finder.castView(finder.findRequiredView(source, R.id.live_rl_gift, "field 'liveRlGift'"), R.id.live_rl_gift, "field 'liveRlGift'");
    target.liveRlGiftOut = finder.castView(finder.findRequiredView(source, R.id.live_rl_gift_out, "field 'liveRlGiftOut'"), R.id.live_rl_gift_out, "field 'liveRlGiftOut'");
    target.groupTvTip = finder.castView(finder.findRequiredView(source, R.id.group_tv_tip, "field 'groupTvTip'"), R.id.group_tv_tip, "field 'groupTvTip'");
    target.ibMediaPause = finder.castView(finder.findRequiredView(source, R.id.ib_media_pause, "field 'ibMediaPause'"), R.id.ib_media_pause, "field 'ibMediaPause'");
    target.tvCurrentTime = finder.castView(finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'"), R.id.tv_current_time, "field 'tvCurrentTime'");
    target.sbMediaProgress = finder.castView(finder.findRequiredView(source, R.id.sb_media_progress, "field 'sbMediaProgress'"), R.id.sb_media_progress, "field 'sbMediaProgress'");
    target.tvTotalTime = finder.castView(finder.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'"), R.id.tv_total_time, "field 'tvTotalTime'");
    target.tvDoubleSpeed = finder.castView(finder.findRequiredView(source, R.id.tv_double_speed, "field 'tvDoubleSpeed'"), R.id.tv_double_speed, "field 'tvDoubleSpeed'");
    target.llMediaController = finder.castView(finder.findRequiredView(source, R.id.ll_media_controller, "field 'llMediaController'"), R.id.ll_media_controller, "field 'llMediaController'");
    target.ivToolCancelClearScreen = finder.castView(finder.findRequiredView(source, R.id.iv_tool_cancel_clear_screen, "field 'ivToolCancelClearScreen'"), R.id.iv_tool_cancel_clear_screen, "field 'ivToolCancelClearScreen'");
    // A field added to the activity needs a matching line here and a matching null assignment in
    // clearFields. Otherwise it stays unbound, or keeps its view after unbind.
    target.clNewVideoWatchActivity = finder.castView(finder.findRequiredView(source, R.id.cl_new_video_watch_activity, "field 'clNewVideoWatchActivity'"), R.id.cl_new_video_watch_activity, "field 'clNewVideoWatchActivity'");
    return unbinder;
  }

  /**
   * This default factory wraps the target so that unbind knows which activity to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so it keeps no reference to the binder instance, only to the target.
   */
  protected static class InnerUnbinder<T extends LiveErrorActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards as the sign that the bindings
     * are cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same 38 fields that bind assigns, so the activity stops holding its views. It is
     * protected and takes the target as a parameter, so a subclass can extend what gets cleared.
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
     * Final, so subclasses can change only what is cleared and not the once-only check.
     */
    @Override public final void unbind() {
      // Read into a local so that the null check and clearFields act on the same reference.
      T target = this.target;
      // A second unbind on the same object finds a null target and throws rather than doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Cleared last so that any later call hits the check above.
      this.target = null;
    }
  }
}
