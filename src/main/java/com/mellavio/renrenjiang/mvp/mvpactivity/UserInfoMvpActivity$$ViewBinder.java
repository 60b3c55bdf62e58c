package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserInfoMvpActivity$$ViewBinder<T extends UserInfoMvpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivBackground = finder.a(finder.b(source, R.id.iv_background, "field 'ivBackground'"), R.id.iv_background, "field 'ivBackground'");
    View view;
    // A view that also has a click handler is looked up once, assigned to its field, and kept on
    // the unbinder so its listener can be removed later.
    view = finder.b(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.a(view, R.id.iv_avatar, "field 'ivAvatar'");
    unbinder.ivAvatarClickView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to the
    // shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickname = finder.a(finder.b(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.cvRegisterFlag = finder.a(finder.b(source, R.id.cv_register_flag, "field 'cvRegisterFlag'"), R.id.cv_register_flag, "field 'cvRegisterFlag'");
    view = finder.b(source, R.id.tv_introduction, "field 'tvIntroduction' and method 'onClick'");
    target.tvIntroduction = finder.a(view, R.id.tv_introduction, "field 'tvIntroduction'");
    unbinder.tvIntroductionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserId = finder.a(finder.b(source, R.id.tv_user_id, "field 'tvUserId'"), R.id.tv_user_id, "field 'tvUserId'");
    target.tvPeopleCount = finder.a(finder.b(source, R.id.tv_people_count, "field 'tvPeopleCount'"), R.id.tv_people_count, "field 'tvPeopleCount'");
    view = finder.b(source, R.id.tv_liver_info_edit_btn, "field 'tvLiverInfoEditBtn' and method 'onClick'");
    target.tvLiverInfoEditBtn = finder.a(view, R.id.tv_liver_info_edit_btn, "field 'tvLiverInfoEditBtn'");
    unbinder.tvLiverInfoEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvColumnRecording = finder.a(finder.b(source, R.id.lv_column_recording, "field 'lvColumnRecording'"), R.id.lv_column_recording, "field 'lvColumnRecording'");
    target.lvUserInfoColumn = finder.a(finder.b(source, R.id.lv_user_info_column, "field 'lvUserInfoColumn'"), R.id.lv_user_info_column, "field 'lvUserInfoColumn'");
    target.lvUserInfoCourseFuture = finder.a(finder.b(source, R.id.lv_user_info_course_future, "field 'lvUserInfoCourseFuture'"), R.id.lv_user_info_course_future, "field 'lvUserInfoCourseFuture'");
    target.lvUserInfoCourseHistory = finder.a(finder.b(source, R.id.lv_user_info_course_history, "field 'lvUserInfoCourseHistory'"), R.id.lv_user_info_course_history, "field 'lvUserInfoCourseHistory'");
    target.tvAllHistoryCourse = finder.a(finder.b(source, R.id.tv_all_history_course, "field 'tvAllHistoryCourse'"), R.id.tv_all_history_course, "field 'tvAllHistoryCourse'");
    view = finder.b(source, R.id.ll_goto_all_course, "field 'llGotoAllCourse' and method 'onClick'");
    target.llGotoAllCourse = finder.a(view, R.id.ll_goto_all_course, "field 'llGotoAllCourse'");
    unbinder.llGotoAllCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvUserInfoService = finder.a(finder.b(source, R.id.lv_user_info_service, "field 'lvUserInfoService'"), R.id.lv_user_info_service, "field 'lvUserInfoService'");
    view = finder.b(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onClick'");
    target.ivTitleBackIv = finder.a(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
    unbinder.ivTitleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = finder.a(finder.b(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.b(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onClick'");
    target.ivTitleShare = finder.a(view, R.id.iv_title_share, "field 'ivTitleShare'");
    unbinder.ivTitleShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUserInfoRecordingList = finder.a(finder.b(source, R.id.ll_user_info_recording_list, "field 'llUserInfoRecordingList'"), R.id.ll_user_info_recording_list, "field 'llUserInfoRecordingList'");
    target.llUserInfoColumnList = finder.a(finder.b(source, R.id.ll_user_info_column_list, "field 'llUserInfoColumnList'"), R.id.ll_user_info_column_list, "field 'llUserInfoColumnList'");
    target.llUserInfoCourseList = finder.a(finder.b(source, R.id.ll_user_info_course_list, "field 'llUserInfoCourseList'"), R.id.ll_user_info_course_list, "field 'llUserInfoCourseList'");
    target.llUserInfoServiceList = finder.a(finder.b(source, R.id.ll_user_info_service_list, "field 'llUserInfoServiceList'"), R.id.ll_user_info_service_list, "field 'llUserInfoServiceList'");
    target.llUserInfoCourseFutureList = finder.a(finder.b(source, R.id.ll_user_info_course_future_list, "field 'llUserInfoCourseFutureList'"), R.id.ll_user_info_course_future_list, "field 'llUserInfoCourseFutureList'");
    target.llUserInfoCourseHistoryList = finder.a(finder.b(source, R.id.ll_user_info_course_history_list, "field 'llUserInfoCourseHistoryList'"), R.id.ll_user_info_course_history_list, "field 'llUserInfoCourseHistoryList'");
    target.llDialogLoading = finder.a(finder.b(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.svUserChannel = finder.a(finder.b(source, R.id.sv_user_channel, "field 'svUserChannel'"), R.id.sv_user_channel, "field 'svUserChannel'");
    target.srlColumnPager = finder.a(finder.b(source, R.id.srl_column_pager, "field 'srlColumnPager'"), R.id.srl_column_pager, "field 'srlColumnPager'");
    target.tvNoDataTitle = finder.a(finder.b(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'"), R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTip = finder.a(finder.b(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'"), R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    target.rlNoData = finder.a(finder.b(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
    target.cbLiverInfoFollowBtn = finder.a(finder.b(source, R.id.cb_liver_info_follow_btn, "field 'cbLiverInfoFollowBtn'"), R.id.cb_liver_info_follow_btn, "field 'cbLiverInfoFollowBtn'");
    target.tvTabColumn = finder.a(finder.b(source, R.id.tv_tab_column, "field 'tvTabColumn'"), R.id.tv_tab_column, "field 'tvTabColumn'");
    target.ivTabColumn = finder.a(finder.b(source, R.id.iv_tab_column, "field 'ivTabColumn'"), R.id.iv_tab_column, "field 'ivTabColumn'");
    view = finder.b(source, R.id.ll_tab_column, "field 'llTabColumn' and method 'onClick'");
    target.llTabColumn = finder.a(view, R.id.ll_tab_column, "field 'llTabColumn'");
    unbinder.llTabColumnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTabCourse = finder.a(finder.b(source, R.id.tv_tab_course, "field 'tvTabCourse'"), R.id.tv_tab_course, "field 'tvTabCourse'");
    target.ivTabCourse = finder.a(finder.b(source, R.id.iv_tab_course, "field 'ivTabCourse'"), R.id.iv_tab_course, "field 'ivTabCourse'");
    view = finder.b(source, R.id.ll_tab_course, "field 'llTabCourse' and method 'onClick'");
    target.llTabCourse = finder.a(view, R.id.ll_tab_course, "field 'llTabCourse'");
    unbinder.llTabCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTabService = finder.a(finder.b(source, R.id.tv_tab_service, "field 'tvTabService'"), R.id.tv_tab_service, "field 'tvTabService'");
    target.ivTabService = finder.a(finder.b(source, R.id.iv_tab_service, "field 'ivTabService'"), R.id.iv_tab_service, "field 'ivTabService'");
    view = finder.b(source, R.id.ll_tab_service, "field 'llTabService' and method 'onClick'");
    target.llTabService = finder.a(view, R.id.ll_tab_service, "field 'llTabService'");
    unbinder.llTabServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTabs = finder.a(finder.b(source, R.id.ll_tabs, "field 'llTabs'"), R.id.ll_tabs, "field 'llTabs'");
    view = finder.b(source, R.id.tv_create_column, "field 'tvCreateColumn' and method 'onClick'");
    target.tvCreateColumn = finder.a(view, R.id.tv_create_column, "field 'tvCreateColumn'");
    unbinder.tvCreateColumnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.b(source, R.id.tv_create_course, "field 'tvCreateCourse' and method 'onClick'");
    target.tvCreateCourse = finder.a(view, R.id.tv_create_course, "field 'tvCreateCourse'");
    unbinder.tvCreateCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.b(source, R.id.tv_create_service, "field 'tvCreateService' and method 'onClick'");
    target.tvCreateService = finder.a(view, R.id.tv_create_service, "field 'tvCreateService'");
    unbinder.tvCreateServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCreateService = finder.a(finder.b(source, R.id.rl_create_service, "field 'rlCreateService'"), R.id.rl_create_service, "field 'rlCreateService'");
    view = finder.b(source, R.id.ll_goto_all_column, "field 'llGotoAllColumn' and method 'onClick'");
    target.llGotoAllColumn = finder.a(view, R.id.ll_goto_all_column, "field 'llGotoAllColumn'");
    unbinder.llGotoAllColumnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.b(source, R.id.ll_goto_all_service, "field 'llGotoAllService' and method 'onClick'");
    target.llGotoAllService = finder.a(view, R.id.ll_goto_all_service, "field 'llGotoAllService'");
    unbinder.llGotoAllServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The colour is resolved last, from the source's resources and theme. initSwipeRefresh reads
    // refreshRed and srlColumnPager, so both hold values only after this binder has run.
    Context context = finder.a(source);
    target.refreshRed = Utils.a(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that was given a click listener. unbind can then detach the
   * listeners even though the target's fields get nulled.
   */
  protected static class InnerUnbinder<T extends UserInfoMvpActivity> implements Unbinder {
    private T target;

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
     * Listeners are detached before the matching fields are nulled. Views without a click handler
     * are only nulled. Afterwards every bound field on the activity is null, which the null checks
     * in methods such as showLoading and hideLoading depend on.
     */
    protected void unbindViews(T target) {
      target.ivBackground = null;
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

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // A null target is what marks the bindings as cleared.
      this.target = null;
    }
  }
}
