/*
 * Wires a FavorFragment's layout into the fragment: each view is found by resource id and stored
 * in a field of the fragment, and clicks on seventeen of those views are routed to the fragment's
 * single onClick method. bind does the lookups through the supplied Finder and source, and returns
 * an InnerUnbinder that later undoes every assignment and listener. The unbinder and the fragment
 * share the clickable view references, because the unbinder keeps its own copy of each one. The
 * intended order is one bind followed by at most one unbind; a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Type parameter T allows any FavorFragment subclass to be bound, because every assignment goes
 * through public-enough fields declared on FavorFragment itself.
 */
public class FavorFragment$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.FavorFragment> implements ViewBinder<T> {
  /**
   * Bindings are made strictly in the order written; if findRequiredView fails for one id, the
   * fields and listeners set before it stay in place and no unbinder is returned, so the caller
   * has nothing to undo them with.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it at
    // the moment its listener is attached; going through createUnbinder lets a subclass supply its
    // own InnerUnbinder.
    com.mellavio.renrenjiang.mvp.mvpfragment.FavorFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // One local is reused for every clickable view; it only needs to live long enough to reach the
    // field, the unbinder and the listener.
    View view;
    // The description names both the field and the method, so a missing id in the layout produces
    // an error that says which binding needed it.
    view = finder.findRequiredView(source, R.id.tv_say_something_v2, "field 'tvSaySomethingV2' and method 'onClick'");
    target.tvSaySomethingV2 = finder.castView(view, R.id.tv_say_something_v2, "field 'tvSaySomethingV2'");
    // Without this copy clearFields could not detach the listener, since it clears the fragment's
    // field and never reads it back.
    unbinder.viewTvSaySomethingV2 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click's
    // re-enable is still pending, so a fast double tap calls onClick once rather than twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, so the fragment must tell them apart by the
        // passed view, typically by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_say_something_v2, "field 'llSaySomethingV2' and method 'onClick'");
    target.llSaySomethingV2 = finder.castView(view, R.id.ll_say_something_v2, "field 'llSaySomethingV2'");
    unbinder.viewLlSaySomethingV2 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression, and no copy is kept in
    // the unbinder because there is no listener to remove later.
    target.tvVideoOnlineAudiencesV2 = finder.castView(finder.findRequiredView(source, R.id.tv_video_online_audiences_v2, "field 'tvVideoOnlineAudiencesV2'"), R.id.tv_video_online_audiences_v2, "field 'tvVideoOnlineAudiencesV2'");
    target.rlAudienceCountV2 = finder.castView(finder.findRequiredView(source, R.id.rl_audience_count_v2, "field 'rlAudienceCountV2'"), R.id.rl_audience_count_v2, "field 'rlAudienceCountV2'");
    target.ivFavorHeart = finder.castView(finder.findRequiredView(source, R.id.iv_favor_heart, "field 'ivFavorHeart'"), R.id.iv_favor_heart, "field 'ivFavorHeart'");
    target.tvFavorHeartnum = finder.castView(finder.findRequiredView(source, R.id.tv_favor_heartnum, "field 'tvFavorHeartnum'"), R.id.tv_favor_heartnum, "field 'tvFavorHeartnum'");
    target.llFavorFavorlayout = finder.castView(finder.findRequiredView(source, R.id.ll_favor_favorlayout, "field 'llFavorFavorlayout'"), R.id.ll_favor_favorlayout, "field 'llFavorFavorlayout'");
    target.rlFavorFavorlayout = finder.castView(finder.findRequiredView(source, R.id.rl_favor_favorlayout, "field 'rlFavorFavorlayout'"), R.id.rl_favor_favorlayout, "field 'rlFavorFavorlayout'");
    target.rlRecordFavorV2 = finder.castView(finder.findRequiredView(source, R.id.rl_record_favor_v2, "field 'rlRecordFavorV2'"), R.id.rl_record_favor_v2, "field 'rlRecordFavorV2'");
    target.rlSvContainerV2 = finder.castView(finder.findRequiredView(source, R.id.rl_sv_container_v2, "field 'rlSvContainerV2'"), R.id.rl_sv_container_v2, "field 'rlSvContainerV2'");
    view = finder.findRequiredView(source, R.id.iv_service_shopping, "field 'ivServiceShopping' and method 'onClick'");
    target.ivServiceShopping = finder.castView(view, R.id.iv_service_shopping, "field 'ivServiceShopping'");
    unbinder.viewIvServiceShopping = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named LvVideoCommet while the id is lv_video_comment; the binding depends only
    // on the id, so renaming one side means updating this line.
    target.LvVideoCommet = finder.castView(finder.findRequiredView(source, R.id.lv_video_comment, "field 'LvVideoCommet'"), R.id.lv_video_comment, "field 'LvVideoCommet'");
    view = finder.findRequiredView(source, R.id.iv_video_favor_barrage, "field 'ivVideoFavorBarrage' and method 'onClick'");
    target.ivVideoFavorBarrage = finder.castView(view, R.id.iv_video_favor_barrage, "field 'ivVideoFavorBarrage'");
    unbinder.viewIvVideoFavorBarrage = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_favor_newmessage, "field 'tvFavorNewmessage' and method 'onClick'");
    target.tvFavorNewmessage = finder.castView(view, R.id.tv_favor_newmessage, "field 'tvFavorNewmessage'");
    unbinder.viewTvFavorNewmessage = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // RflistComment gets both a field and a click listener, exactly like the smaller views above.
    view = finder.findRequiredView(source, R.id.rf_list_comment, "field 'RflistComment' and method 'onClick'");
    target.RflistComment = finder.castView(view, R.id.rf_list_comment, "field 'RflistComment'");
    unbinder.viewRflistComment = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flFavar is bound to fl_favorfragment; field and id names differ here too, so searches by
    // either name alone will miss this line.
    target.flFavar = finder.castView(finder.findRequiredView(source, R.id.fl_favorfragment, "field 'flFavar'"), R.id.fl_favorfragment, "field 'flFavar'");
    target.tvFavorfouse = finder.castView(finder.findRequiredView(source, R.id.tv_favorfouces, "field 'tvFavorfouse'"), R.id.tv_favorfouces, "field 'tvFavorfouse'");
    target.tvVideoFavorBarrage = finder.castView(finder.findRequiredView(source, R.id.tv_video_favor_barrage, "field 'tvVideoFavorBarrage'"), R.id.tv_video_favor_barrage, "field 'tvVideoFavorBarrage'");
    // This field keeps underscores in its name, and the description strings copy it exactly, so
    // error messages show the same spelling.
    target.iv_video_comment_line = finder.castView(finder.findRequiredView(source, R.id.iv_video_comment_line, "field 'iv_video_comment_line'"), R.id.iv_video_comment_line, "field 'iv_video_comment_line'");
    view = finder.findRequiredView(source, R.id.rl_send, "field 'rlSend' and method 'onClick'");
    target.rlSend = finder.castView(view, R.id.rl_send, "field 'rlSend'");
    unbinder.viewRlSend = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSend = finder.castView(finder.findRequiredView(source, R.id.iv_send, "field 'ivSend'"), R.id.iv_send, "field 'ivSend'");
    target.ivWatchWatermark = finder.castView(finder.findRequiredView(source, R.id.iv_watch_watermark, "field 'ivWatchWatermark'"), R.id.iv_watch_watermark, "field 'ivWatchWatermark'");
    target.tvWatchName = finder.castView(finder.findRequiredView(source, R.id.tv_watch_name, "field 'tvWatchName'"), R.id.tv_watch_name, "field 'tvWatchName'");
    target.RlFavorBackgroud = finder.castView(finder.findRequiredView(source, R.id.rl_favor_backgroud, "field 'RlFavorBackgroud'"), R.id.rl_favor_backgroud, "field 'RlFavorBackgroud'");
    view = finder.findRequiredView(source, R.id.iv_reward, "field 'ivReward' and method 'onClick'");
    target.ivReward = finder.castView(view, R.id.iv_reward, "field 'ivReward'");
    unbinder.viewIvReward = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_panel, "field 'ivSharePanel' and method 'onClick'");
    target.ivSharePanel = finder.castView(view, R.id.iv_share_panel, "field 'ivSharePanel'");
    unbinder.viewIvSharePanel = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMenu1 = finder.castView(finder.findRequiredView(source, R.id.ll_menu1, "field 'llMenu1'"), R.id.ll_menu1, "field 'llMenu1'");
    target.llMenu2 = finder.castView(finder.findRequiredView(source, R.id.ll_menu2, "field 'llMenu2'"), R.id.ll_menu2, "field 'llMenu2'");
    view = finder.findRequiredView(source, R.id.iv_favor_close_v2, "field 'ivFavorCloseV2' and method 'onClick'");
    target.ivFavorCloseV2 = finder.castView(view, R.id.iv_favor_close_v2, "field 'ivFavorCloseV2'");
    unbinder.viewIvFavorCloseV2 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The suffixed ids are separate views from iv_service_shopping, iv_reward and iv_share_panel;
    // each one needs its own lookup, field, unbinder copy and listener.
    view = finder.findRequiredView(source, R.id.iv_service_shopping1, "field 'ivServiceShopping1' and method 'onClick'");
    target.ivServiceShopping1 = finder.castView(view, R.id.iv_service_shopping1, "field 'ivServiceShopping1'");
    unbinder.viewIvServiceShopping1 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reward1, "field 'ivReward1' and method 'onClick'");
    target.ivReward1 = finder.castView(view, R.id.iv_reward1, "field 'ivReward1'");
    unbinder.viewIvReward1 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_panel1, "field 'ivSharePanel1' and method 'onClick'");
    target.ivSharePanel1 = finder.castView(view, R.id.iv_share_panel1, "field 'ivSharePanel1'");
    unbinder.viewIvSharePanel1 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSignUp follows the same clickable pattern; adding a new clickable view means repeating all
    // four steps here and adding both a field and a clear line in InnerUnbinder.
    view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onClick'");
    target.tvSignUp = finder.castView(view, R.id.tv_sign_up, "field 'tvSignUp'");
    unbinder.viewTvSignUp = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLivePreview = finder.castView(finder.findRequiredView(source, R.id.iv_live_preview, "field 'ivLivePreview'"), R.id.iv_live_preview, "field 'ivLivePreview'");
    target.tvPreviewTime = finder.castView(finder.findRequiredView(source, R.id.tv_preview_time, "field 'tvPreviewTime'"), R.id.tv_preview_time, "field 'tvPreviewTime'");
    view = finder.findRequiredView(source, R.id.ll_video_favor_barrage, "field 'llVideoFavorBarrage' and method 'onClick'");
    target.llVideoFavorBarrage = finder.castView(view, R.id.ll_video_favor_barrage, "field 'llVideoFavorBarrage'");
    unbinder.viewLlVideoFavorBarrage = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sdvAvatar = finder.castView(finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
    target.rlFellow = finder.castView(finder.findRequiredView(source, R.id.rl_fellow, "field 'rlFellow'"), R.id.rl_fellow, "field 'rlFellow'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvWatchCount = finder.castView(finder.findRequiredView(source, R.id.tv_watch_count, "field 'tvWatchCount'"), R.id.tv_watch_count, "field 'tvWatchCount'");
    target.rlCurriculumInfo = finder.castView(finder.findRequiredView(source, R.id.rl_curriculum_info, "field 'rlCurriculumInfo'"), R.id.rl_curriculum_info, "field 'rlCurriculumInfo'");
    // The three sdvNo views are bound in descending order; each lookup is independent, so the
    // order only affects which field is already set if a later lookup fails.
    target.sdvNo3 = finder.castView(finder.findRequiredView(source, R.id.sdv_no3, "field 'sdvNo3'"), R.id.sdv_no3, "field 'sdvNo3'");
    target.sdvNo2 = finder.castView(finder.findRequiredView(source, R.id.sdv_no2, "field 'sdvNo2'"), R.id.sdv_no2, "field 'sdvNo2'");
    target.sdvNo1 = finder.castView(finder.findRequiredView(source, R.id.sdv_no1, "field 'sdvNo1'"), R.id.sdv_no1, "field 'sdvNo1'");
    target.rlRanking = finder.castView(finder.findRequiredView(source, R.id.rl_ranking, "field 'rlRanking'"), R.id.rl_ranking, "field 'rlRanking'");
    target.tvShoppingNum1 = finder.castView(finder.findRequiredView(source, R.id.tv_shopping_num1, "field 'tvShoppingNum1'"), R.id.tv_shopping_num1, "field 'tvShoppingNum1'");
    target.tvShoppingNum2 = finder.castView(finder.findRequiredView(source, R.id.tv_shopping_num2, "field 'tvShoppingNum2'"), R.id.tv_shopping_num2, "field 'tvShoppingNum2'");
    target.rlShopping = finder.castView(finder.findRequiredView(source, R.id.rl_shopping, "field 'rlShopping'"), R.id.rl_shopping, "field 'rlShopping'");
    target.rlShopping1 = finder.castView(finder.findRequiredView(source, R.id.rl_shopping1, "field 'rlShopping1'"), R.id.rl_shopping1, "field 'rlShopping1'");
    // The lottery list container and its close icon are both clickable and both reach the same
    // onClick as every other view.
    view = finder.findRequiredView(source, R.id.rl_lottery_win_list, "field 'rlLotteryWinList' and method 'onClick'");
    target.rlLotteryWinList = finder.castView(view, R.id.rl_lottery_win_list, "field 'rlLotteryWinList'");
    unbinder.viewRlLotteryWinList = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close_lottery_win_list, "field 'ivCloseLotteryWinList' and method 'onClick'");
    target.ivCloseLotteryWinList = finder.castView(view, R.id.iv_close_lottery_win_list, "field 'ivCloseLotteryWinList'");
    unbinder.viewIvCloseLotteryWinList = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned only after every required view was found, so a caller holding an unbinder knows all
    // fields and listeners below were set.
    return unbinder;
  }

  /**
   * Returns a fresh unbinder tied to this target; overriding it is the hook for adding extra
   * cleanup in clearFields.
   */
  protected com.mellavio.renrenjiang.mvp.mvpfragment.FavorFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new com.mellavio.renrenjiang.mvp.mvpfragment.FavorFragment$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment plus one reference per clickable view, and clears both when unbind is
   * called.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.FavorFragment> implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a repeated call.
     */
    private T target;

    // Views with click listeners, kept so the listeners can be removed on unbind
    View viewTvSaySomethingV2;

    View viewLlSaySomethingV2;

    View viewIvServiceShopping;

    View viewIvVideoFavorBarrage;

    View viewTvFavorNewmessage;

    View viewRflistComment;

    View viewRlSend;

    View viewIvReward;

    View viewIvSharePanel;

    View viewIvFavorCloseV2;

    View viewIvServiceShopping1;

    View viewIvReward1;

    View viewIvSharePanel1;

    View viewTvSignUp;

    View viewLlVideoFavorBarrage;

    View viewRlLotteryWinList;

    View viewIvCloseLotteryWinList;

    /**
     * Only stores the target; the view fields are filled in by bind as each listener is attached.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view the listener is removed through the unbinder's own reference before
     * the fragment's field is nulled; the other fields are simply set to null. Each reference is
     * dereferenced without a check, so this relies on bind having completed.
     */
    protected void clearFields(T target) {
      // Removing the listener drops the anonymous listener, which holds the target, so the view no
      // longer keeps the fragment reachable.
      viewTvSaySomethingV2.setOnClickListener(null);
      target.tvSaySomethingV2 = null;
      viewLlSaySomethingV2.setOnClickListener(null);
      target.llSaySomethingV2 = null;
      target.tvVideoOnlineAudiencesV2 = null;
      target.rlAudienceCountV2 = null;
      target.ivFavorHeart = null;
      target.tvFavorHeartnum = null;
      target.llFavorFavorlayout = null;
      target.rlFavorFavorlayout = null;
      target.rlRecordFavorV2 = null;
      target.rlSvContainerV2 = null;
      viewIvServiceShopping.setOnClickListener(null);
      target.ivServiceShopping = null;
      // Plain fields only need nulling, which lets the fragment drop its references to views it no
      // longer shows.
      target.LvVideoCommet = null;
      viewIvVideoFavorBarrage.setOnClickListener(null);
      target.ivVideoFavorBarrage = null;
      viewTvFavorNewmessage.setOnClickListener(null);
      target.tvFavorNewmessage = null;
      viewRflistComment.setOnClickListener(null);
      target.RflistComment = null;
      target.flFavar = null;
      target.tvFavorfouse = null;
      target.tvVideoFavorBarrage = null;
      target.iv_video_comment_line = null;
      viewRlSend.setOnClickListener(null);
      target.rlSend = null;
      target.ivSend = null;
      target.ivWatchWatermark = null;
      target.tvWatchName = null;
      target.RlFavorBackgroud = null;
      viewIvReward.setOnClickListener(null);
      target.ivReward = null;
      viewIvSharePanel.setOnClickListener(null);
      target.ivSharePanel = null;
      target.llMenu1 = null;
      target.llMenu2 = null;
      viewIvFavorCloseV2.setOnClickListener(null);
      target.ivFavorCloseV2 = null;
      viewIvServiceShopping1.setOnClickListener(null);
      target.ivServiceShopping1 = null;
      viewIvReward1.setOnClickListener(null);
      target.ivReward1 = null;
      viewIvSharePanel1.setOnClickListener(null);
      target.ivSharePanel1 = null;
      viewTvSignUp.setOnClickListener(null);
      target.tvSignUp = null;
      target.ivLivePreview = null;
      target.tvPreviewTime = null;
      viewLlVideoFavorBarrage.setOnClickListener(null);
      target.llVideoFavorBarrage = null;
      target.sdvAvatar = null;
      target.rlFellow = null;
      target.tvTitle = null;
      target.tvWatchCount = null;
      target.rlCurriculumInfo = null;
      target.sdvNo3 = null;
      target.sdvNo2 = null;
      target.sdvNo1 = null;
      target.rlRanking = null;
      target.tvShoppingNum1 = null;
      target.tvShoppingNum2 = null;
      target.rlShopping = null;
      target.rlShopping1 = null;
      // The lottery views are cleared last, matching the order they were bound in.
      viewRlLotteryWinList.setOnClickListener(null);
      target.rlLotteryWinList = null;
      viewIvCloseLotteryWinList.setOnClickListener(null);
      target.ivCloseLotteryWinList = null;
    }

    /**
     * Final so subclasses change cleanup by overriding clearFields rather than this guard.
     */
    @Override
    public final void unbind() {
      // Reading the field into a local once means clearFields and the null check both act on the
      // same instance.
      T target = this.target;
      // A second call finds target already null and throws, so callers must not unbind twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before target is nulled, so if clearFields throws, target is still set and unbind can
      // be called again.
      clearFields(target);
      // From here on the unbinder holds no reference to the fragment, and any further unbind call
      // fails at the check above.
      this.target = null;
    }
  }
}
