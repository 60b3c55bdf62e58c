/*
 * Wires UserInfoMvpActivity's annotated view fields to the views of its layout, and routes taps on
 * fourteen of those views to the activity's single onClick. bind looks up each id through the
 * Finder and casts the view into the matching field. For each clickable view it also records the
 * view on an InnerUnbinder and attaches a debouncing listener. It ends by resolving one color
 * resource into an int field. The returned InnerUnbinder is the only record of the clickable
 * views: one unbind detaches every listener and nulls every view field, and a second unbind
 * throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Binder for UserInfoMvpActivity and any subclass the type bound allows. The binder has no fields,
 * so one instance can bind many targets; all per-target state lives on the InnerUnbinder that bind
 * returns.
 */
public class UserInfoMvpActivity$$ViewBinder<T extends UserInfoMvpActivity> implements ViewBinder<T> {
  /**
   * Runs every lookup in field order and returns the unbinder. Each view is required, so a layout
   * that lacks one of these ids, or holds a view of another type, makes bind fail with an
   * exception whose message carries the description string. Any fields bound before that point
   * stay set.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivBackground = finder.castView(finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'"), R.id.iv_background, "field 'ivBackground'");
    // Shared local for the clickable views. Each of them is used three times: as the cast field
    // value, as the view recorded on the unbinder, and as the host of the listener. Holding it
    // here avoids a second lookup.
    View view;
    // The description names both the field and the onClick method, because this one view serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    // Recorded on the unbinder because unbindViews removes the listener through this reference; it
    // never reads the field on the target.
    unbinder.ivAvatarClickView = view;
    // Each clickable view gets its own DebouncingOnClickListener, and every doClick forwards to
    // the same target.onClick, which tells the views apart by id. The debouncing base class
    // filters closely repeated taps before doClick runs. target is declared final so these
    // anonymous listeners can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; passing it on lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    // Views without a click binding only need the cast field. Nothing is recorded on the unbinder
    // for them, and unbindViews simply nulls their fields.
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.cvRegisterFlag = finder.castView(finder.findRequiredView(source, R.id.cv_register_flag, "field 'cvRegisterFlag'"), R.id.cv_register_flag, "field 'cvRegisterFlag'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction' and method 'onClick'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
    unbinder.tvIntroductionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserId = finder.castView(finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'"), R.id.tv_user_id, "field 'tvUserId'");
    target.tvPeopleCount = finder.castView(finder.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount'"), R.id.tv_people_count, "field 'tvPeopleCount'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_edit_btn, "field 'tvLiverInfoEditBtn' and method 'onClick'");
    target.tvLiverInfoEditBtn = finder.castView(view, R.id.tv_liver_info_edit_btn, "field 'tvLiverInfoEditBtn'");
    // The unbinder slot is named tvLiverInfoEditClickView while the target field is
    // tvLiverInfoEditBtn; both hold the same view.
    unbinder.tvLiverInfoEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list views are bound as fields only; the activity sets up their item clicks itself.
    target.lvColumnRecording = finder.castView(finder.findRequiredView(source, R.id.lv_column_recording, "field 'lvColumnRecording'"), R.id.lv_column_recording, "field 'lvColumnRecording'");
    target.lvUserInfoColumn = finder.castView(finder.findRequiredView(source, R.id.lv_user_info_column, "field 'lvUserInfoColumn'"), R.id.lv_user_info_column, "field 'lvUserInfoColumn'");
    target.lvUserInfoCourseFuture = finder.castView(finder.findRequiredView(source, R.id.lv_user_info_course_future, "field 'lvUserInfoCourseFuture'"), R.id.lv_user_info_course_future, "field 'lvUserInfoCourseFuture'");
    target.lvUserInfoCourseHistory = finder.castView(finder.findRequiredView(source, R.id.lv_user_info_course_history, "field 'lvUserInfoCourseHistory'"), R.id.lv_user_info_course_history, "field 'lvUserInfoCourseHistory'");
    target.tvAllHistoryCourse = finder.castView(finder.findRequiredView(source, R.id.tv_all_history_course, "field 'tvAllHistoryCourse'"), R.id.tv_all_history_course, "field 'tvAllHistoryCourse'");
    view = finder.findRequiredView(source, R.id.ll_goto_all_course, "field 'llGotoAllCourse' and method 'onClick'");
    target.llGotoAllCourse = finder.castView(view, R.id.ll_goto_all_course, "field 'llGotoAllCourse'");
    unbinder.llGotoAllCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvUserInfoService = finder.castView(finder.findRequiredView(source, R.id.lv_user_info_service, "field 'lvUserInfoService'"), R.id.lv_user_info_service, "field 'lvUserInfoService'");
    // The title bar's back and share icons follow the same clickable pattern and both lead to
    // onClick.
    view = finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onClick'");
    target.ivTitleBackIv = finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
    unbinder.ivTitleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onClick'");
    target.ivTitleShare = finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
    unbinder.ivTitleShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUserInfoRecordingList = finder.castView(finder.findRequiredView(source, R.id.ll_user_info_recording_list, "field 'llUserInfoRecordingList'"), R.id.ll_user_info_recording_list, "field 'llUserInfoRecordingList'");
    target.llUserInfoColumnList = finder.castView(finder.findRequiredView(source, R.id.ll_user_info_column_list, "field 'llUserInfoColumnList'"), R.id.ll_user_info_column_list, "field 'llUserInfoColumnList'");
    target.llUserInfoCourseList = finder.castView(finder.findRequiredView(source, R.id.ll_user_info_course_list, "field 'llUserInfoCourseList'"), R.id.ll_user_info_course_list, "field 'llUserInfoCourseList'");
    target.llUserInfoServiceList = finder.castView(finder.findRequiredView(source, R.id.ll_user_info_service_list, "field 'llUserInfoServiceList'"), R.id.ll_user_info_service_list, "field 'llUserInfoServiceList'");
    target.llUserInfoCourseFutureList = finder.castView(finder.findRequiredView(source, R.id.ll_user_info_course_future_list, "field 'llUserInfoCourseFutureList'"), R.id.ll_user_info_course_future_list, "field 'llUserInfoCourseFutureList'");
    target.llUserInfoCourseHistoryList = finder.castView(finder.findRequiredView(source, R.id.ll_user_info_course_history_list, "field 'llUserInfoCourseHistoryList'"), R.id.ll_user_info_course_history_list, "field 'llUserInfoCourseHistoryList'");
    // llDialogLoading, svUserChannel and srlColumnPager are bound like every other field. bind
    // either assigns them or fails, even though the activity null-checks some of them before use.
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.svUserChannel = finder.castView(finder.findRequiredView(source, R.id.sv_user_channel, "field 'svUserChannel'"), R.id.sv_user_channel, "field 'svUserChannel'");
    target.srlColumnPager = finder.castView(finder.findRequiredView(source, R.id.srl_column_pager, "field 'srlColumnPager'"), R.id.srl_column_pager, "field 'srlColumnPager'");
    target.tvNoDataTitle = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'"), R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTip = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'"), R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    target.rlNoData = finder.castView(finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
    target.cbLiverInfoFollowBtn = finder.castView(finder.findRequiredView(source, R.id.cb_liver_info_follow_btn, "field 'cbLiverInfoFollowBtn'"), R.id.cb_liver_info_follow_btn, "field 'cbLiverInfoFollowBtn'");
    target.tvTabColumn = finder.castView(finder.findRequiredView(source, R.id.tv_tab_column, "field 'tvTabColumn'"), R.id.tv_tab_column, "field 'tvTabColumn'");
    target.ivTabColumn = finder.castView(finder.findRequiredView(source, R.id.iv_tab_column, "field 'ivTabColumn'"), R.id.iv_tab_column, "field 'ivTabColumn'");
    // Only the three tab containers are clickable. Their text and indicator children above are
    // bound as plain fields and restyled by the activity.
    view = finder.findRequiredView(source, R.id.ll_tab_column, "field 'llTabColumn' and method 'onClick'");
    target.llTabColumn = finder.castView(view, R.id.ll_tab_column, "field 'llTabColumn'");
    unbinder.llTabColumnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTabCourse = finder.castView(finder.findRequiredView(source, R.id.tv_tab_course, "field 'tvTabCourse'"), R.id.tv_tab_course, "field 'tvTabCourse'");
    target.ivTabCourse = finder.castView(finder.findRequiredView(source, R.id.iv_tab_course, "field 'ivTabCourse'"), R.id.iv_tab_course, "field 'ivTabCourse'");
    view = finder.findRequiredView(source, R.id.ll_tab_course, "field 'llTabCourse' and method 'onClick'");
    target.llTabCourse = finder.castView(view, R.id.ll_tab_course, "field 'llTabCourse'");
    unbinder.llTabCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTabService = finder.castView(finder.findRequiredView(source, R.id.tv_tab_service, "field 'tvTabService'"), R.id.tv_tab_service, "field 'tvTabService'");
    target.ivTabService = finder.castView(finder.findRequiredView(source, R.id.iv_tab_service, "field 'ivTabService'"), R.id.iv_tab_service, "field 'ivTabService'");
    view = finder.findRequiredView(source, R.id.ll_tab_service, "field 'llTabService' and method 'onClick'");
    target.llTabService = finder.castView(view, R.id.ll_tab_service, "field 'llTabService'");
    unbinder.llTabServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTabs = finder.castView(finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'"), R.id.ll_tabs, "field 'llTabs'");
    // Like the tabs, each of the three create buttons gets its own listener instance but shares
    // the onClick target.
    view = finder.findRequiredView(source, R.id.tv_create_column, "field 'tvCreateColumn' and method 'onClick'");
    target.tvCreateColumn = finder.castView(view, R.id.tv_create_column, "field 'tvCreateColumn'");
    unbinder.tvCreateColumnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_create_course, "field 'tvCreateCourse' and method 'onClick'");
    target.tvCreateCourse = finder.castView(view, R.id.tv_create_course, "field 'tvCreateCourse'");
    unbinder.tvCreateCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_create_service, "field 'tvCreateService' and method 'onClick'");
    target.tvCreateService = finder.castView(view, R.id.tv_create_service, "field 'tvCreateService'");
    unbinder.tvCreateServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCreateService = finder.castView(finder.findRequiredView(source, R.id.rl_create_service, "field 'rlCreateService'"), R.id.rl_create_service, "field 'rlCreateService'");
    view = finder.findRequiredView(source, R.id.ll_goto_all_column, "field 'llGotoAllColumn' and method 'onClick'");
    target.llGotoAllColumn = finder.castView(view, R.id.ll_goto_all_column, "field 'llGotoAllColumn'");
    unbinder.llGotoAllColumnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goto_all_service, "field 'llGotoAllService' and method 'onClick'");
    target.llGotoAllService = finder.castView(view, R.id.ll_goto_all_service, "field 'llGotoAllService'");
    unbinder.llGotoAllServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The context comes from the same source object the views were found in. The color is resolved
    // through that context's resources and theme into a plain int.
    Context context = finder.getContext(source);
    // refreshRed holds a value, not a view, so unbindViews leaves it in place.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    // The caller must keep this unbinder to undo the bindings; nothing else holds the recorded
    // click views.
    return unbinder;
  }

  /**
   * A separate protected step, so a subclass of this binder can return its own InnerUnbinder
   * subclass; bind uses whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind. It also holds one reference to each of the fourteen views
   * that were given a click listener, all filled in by the outer bind.
   */
  protected static class InnerUnbinder<T extends UserInfoMvpActivity> implements Unbinder {
    /**
     * A non-null value means the bindings are live; unbind sets it to null to mark them cleared.
     */
    private T target;

    /**
     * Each ClickView field is written only by the outer bind, right after its view was found.
     */
    View ivAvatarClickView;

    View tvIntroductionClickView;

    View tvLiverInfoEditClickView;

    View llGotoAllCourseClickView;

    View ivTitleBackClickView;

    View ivTitleShareClickView;

    View llTabColumnClickView;

    View llTabCourseClickView;

    View llTabServiceClickView;

    View tvCreateColumnClickView;

    View tvCreateCourseClickView;

    View tvCreateServiceClickView;

    View llGotoAllColumnClickView;

    View llGotoAllServiceClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears bindings in the order bind made them. For each clickable view it first detaches the
     * listener through the recorded view and then nulls the target field; plain fields are only
     * nulled. It expects all fourteen recorded views to be set, which holds once bind has returned
     * normally.
     */
    protected void unbindViews(T target) {
      target.ivBackground = null;
      // Removing the listener drops the anonymous listener, and the target it captured, from the
      // view.
      ivAvatarClickView.setOnClickListener(null);
      target.ivAvatar = null;
      target.tvNickname = null;
      target.cvRegisterFlag = null;
      tvIntroductionClickView.setOnClickListener(null);
      target.tvIntroduction = null;
      target.tvUserId = null;
      target.tvPeopleCount = null;
      tvLiverInfoEditClickView.setOnClickListener(null);
      target.tvLiverInfoEditBtn = null;
      target.lvColumnRecording = null;
      target.lvUserInfoColumn = null;
      target.lvUserInfoCourseFuture = null;
      target.lvUserInfoCourseHistory = null;
      target.tvAllHistoryCourse = null;
      llGotoAllCourseClickView.setOnClickListener(null);
      target.llGotoAllCourse = null;
      target.lvUserInfoService = null;
      ivTitleBackClickView.setOnClickListener(null);
      target.ivTitleBackIv = null;
      target.tvTitleName = null;
      ivTitleShareClickView.setOnClickListener(null);
      target.ivTitleShare = null;
      target.llUserInfoRecordingList = null;
      target.llUserInfoColumnList = null;
      target.llUserInfoCourseList = null;
      target.llUserInfoServiceList = null;
      target.llUserInfoCourseFutureList = null;
      target.llUserInfoCourseHistoryList = null;
      target.llDialogLoading = null;
      target.svUserChannel = null;
      target.srlColumnPager = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
      target.cbLiverInfoFollowBtn = null;
      target.tvTabColumn = null;
      target.ivTabColumn = null;
      llTabColumnClickView.setOnClickListener(null);
      target.llTabColumn = null;
      target.tvTabCourse = null;
      target.ivTabCourse = null;
      llTabCourseClickView.setOnClickListener(null);
      target.llTabCourse = null;
      target.tvTabService = null;
      target.ivTabService = null;
      llTabServiceClickView.setOnClickListener(null);
      target.llTabService = null;
      target.llTabs = null;
      tvCreateColumnClickView.setOnClickListener(null);
      target.tvCreateColumn = null;
      tvCreateCourseClickView.setOnClickListener(null);
      target.tvCreateCourse = null;
      tvCreateServiceClickView.setOnClickListener(null);
      target.tvCreateService = null;
      target.rlCreateService = null;
      llGotoAllColumnClickView.setOnClickListener(null);
      target.llGotoAllColumn = null;
      llGotoAllServiceClickView.setOnClickListener(null);
      target.llGotoAllService = null;
    }

    /**
     * Being final, this check cannot be overridden by a subclass. A second call finds the target
     * null and throws IllegalStateException instead of clearing again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews returns, so if that call throws, the target stays set and
      // unbind can be tried again.
      this.target = null;
    }
  }
}
