/*
 * Connects the lecturer-center activity's fields to the views of its inflated layout and sends the
 * clicks of selected views into the activity's single onClick method. bind looks up each id
 * through the Finder and casts the view into the target's field. For a clickable view it also
 * keeps the view in an InnerUnbinder field and attaches a debouncing listener. The returned
 * InnerUnbinder is what undoes this: its unbind detaches each listener it holds and nulls each
 * field bind set. bind must run before any bound field is read, and unbind may be called once per
 * bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * Generic over T so the same binder serves the activity or any subclass of it; the subclass's own
 * fields would need their own binder.
 */
public class NewLecturerCenterActivity$$ViewBinder<T extends NewLecturerCenterActivity> implements ViewBinder<T> {
  /**
   * Binds views in a fixed order; findRequiredView throws with the given description when an id is
   * missing from the source, so one absent view aborts bind partway, leaving the earlier fields
   * set on the target and returning no unbinder to clear them.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused scratch slot for every clickable view; each value is copied into its own unbinder
    // field before the slot is overwritten.
    View view;
    // The description names both the field and the onClick method, so a lookup failure message
    // shows every use of this id.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Held only so unbindViews can remove the listener; the target's own field is nulled
    // separately.
    unbinder.titleBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still being handled, so a fast double tap, even on two different entries, triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged; the activity tells the entries apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    // Display-only view: lookup and cast happen in one expression, and nothing goes into the
    // unbinder because there is no listener to detach.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    // castView fails with an exception naming the field if the layout's view under this id is not
    // a SimpleDraweeView.
    target.ivUserProfile = finder.castView(finder.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile'"), R.id.iv_user_profile, "field 'ivUserProfile'");
    target.tvUserProfileName = finder.castView(finder.findRequiredView(source, R.id.tv_user_profile_name, "field 'tvUserProfileName'"), R.id.tv_user_profile_name, "field 'tvUserProfileName'");
    view = finder.findRequiredView(source, R.id.ll_channel_manage, "field 'llChannelManage' and method 'onClick'");
    target.llChannelManage = finder.castView(view, R.id.ll_channel_manage, "field 'llChannelManage'");
    unbinder.channelManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalIncome = finder.castView(finder.findRequiredView(source, R.id.tv_total_income, "field 'tvTotalIncome'"), R.id.tv_total_income, "field 'tvTotalIncome'");
    target.tvTotalCashWithdrawal = finder.castView(finder.findRequiredView(source, R.id.tv_total_cash_withdrawal, "field 'tvTotalCashWithdrawal'"), R.id.tv_total_cash_withdrawal, "field 'tvTotalCashWithdrawal'");
    // A TextView that also acts as a clickable entry; the activity handles its id in the same case
    // as the trailer entry.
    view = finder.findRequiredView(source, R.id.tv_total_course, "field 'tvTotalCourse' and method 'onClick'");
    target.tvTotalCourse = finder.castView(view, R.id.tv_total_course, "field 'tvTotalCourse'");
    unbinder.courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_manage, "field 'llServiceManage' and method 'onClick'");
    target.llServiceManage = finder.castView(view, R.id.ll_service_manage, "field 'llServiceManage'");
    unbinder.serviceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_manage, "field 'llMemberManage' and method 'onClick'");
    target.llMemberManage = finder.castView(view, R.id.ll_member_manage, "field 'llMemberManage'");
    unbinder.memberManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_manage, "field 'llOrderManage' and method 'onClick'");
    target.llOrderManage = finder.castView(view, R.id.ll_order_manage, "field 'llOrderManage'");
    unbinder.orderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_video, "field 'llUploadVideo' and method 'onClick'");
    target.llUploadVideo = finder.castView(view, R.id.ll_upload_video, "field 'llUploadVideo'");
    unbinder.uploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onClick'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    unbinder.incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_distribution, "field 'llDistribution' and method 'onClick'");
    target.llDistribution = finder.castView(view, R.id.ll_distribution, "field 'llDistribution'");
    unbinder.distributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onClick'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'");
    unbinder.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Contact text views filled later by showLecturerCenter and showContacts; binding them here is
    // what lets those callbacks write without lookups.
    target.tvWechatExplain = finder.castView(finder.findRequiredView(source, R.id.tv_wechat_explain, "field 'tvWechatExplain'"), R.id.tv_wechat_explain, "field 'tvWechatExplain'");
    target.tvWechatName = finder.castView(finder.findRequiredView(source, R.id.tv_wechat_name, "field 'tvWechatName'"), R.id.tv_wechat_name, "field 'tvWechatName'");
    target.tvName2 = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'"), R.id.tv_name2, "field 'tvName2'");
    target.tvPhone2 = finder.castView(finder.findRequiredView(source, R.id.tv_phone2, "field 'tvPhone2'"), R.id.tv_phone2, "field 'tvPhone2'");
    // Clickable count text; the activity handles it in the same case as the column entry.
    view = finder.findRequiredView(source, R.id.tv_total_columns, "field 'tvTotalColumns' and method 'onClick'");
    target.tvTotalColumns = finder.castView(view, R.id.tv_total_columns, "field 'tvTotalColumns'");
    unbinder.totalColumnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalFans = finder.castView(finder.findRequiredView(source, R.id.tv_total_fans, "field 'tvTotalFans'"), R.id.tv_total_fans, "field 'tvTotalFans'");
    view = finder.findRequiredView(source, R.id.iv_cash_withdrawal, "field 'ivCashWithdrawal' and method 'onClick'");
    target.ivCashWithdrawal = finder.castView(view, R.id.iv_cash_withdrawal, "field 'ivCashWithdrawal'");
    unbinder.cashWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_revenue_record, "field 'ivRevenueRecord' and method 'onClick'");
    target.ivRevenueRecord = finder.castView(view, R.id.iv_revenue_record, "field 'ivRevenueRecord'");
    unbinder.revenueRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_trailer, "field 'rlMyTrailer' and method 'onClick'");
    target.rlMyTrailer = finder.castView(view, R.id.rl_my_trailer, "field 'rlMyTrailer'");
    unbinder.trailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_short_video, "field 'llMyShortVideo' and method 'onClick'");
    target.llMyShortVideo = finder.castView(view, R.id.ll_my_short_video, "field 'llMyShortVideo'");
    unbinder.shortVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_column, "field 'rlMyColumn' and method 'onClick'");
    target.rlMyColumn = finder.castView(view, R.id.rl_my_column, "field 'rlMyColumn'");
    unbinder.myColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_privatetea, "field 'rlPrivatetea' and method 'onClick'");
    target.rlPrivatetea = finder.castView(view, R.id.rl_privatetea, "field 'rlPrivatetea'");
    unbinder.privateTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onClick'");
    target.rlMyWallet = finder.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'");
    unbinder.myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_coupon, "field 'rlMyCoupon' and method 'onClick'");
    target.rlMyCoupon = finder.castView(view, R.id.rl_my_coupon, "field 'rlMyCoupon'");
    unbinder.myCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class_promotion, "field 'llClassPromotion' and method 'onClick'");
    target.llClassPromotion = finder.castView(view, R.id.ll_class_promotion, "field 'llClassPromotion'");
    unbinder.classPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_package_promotion, "field 'llPackagePromotion' and method 'onClick'");
    target.llPackagePromotion = finder.castView(view, R.id.ll_package_promotion, "field 'llPackagePromotion'");
    unbinder.packagePromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_homepage_management, "field 'llHomepageManagement' and method 'onClick'");
    target.llHomepageManagement = finder.castView(view, R.id.ll_homepage_management, "field 'llHomepageManagement'");
    unbinder.homepageManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_distribution_statistics, "field 'llDistributionStatistics' and method 'onClick'");
    target.llDistributionStatistics = finder.castView(view, R.id.ll_distribution_statistics, "field 'llDistributionStatistics'");
    unbinder.distributionStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_computer_live_broadcast, "field 'llComputerLiveBroadcast' and method 'onClick'");
    target.llComputerLiveBroadcast = finder.castView(view, R.id.ll_computer_live_broadcast, "field 'llComputerLiveBroadcast'");
    unbinder.computerLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_problem_feedback, "field 'llProblemFeedback' and method 'onClick'");
    target.llProblemFeedback = finder.castView(view, R.id.ll_problem_feedback, "field 'llProblemFeedback'");
    unbinder.problemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_work_personnel, "field 'ivAddWorkPersonnel' and method 'onClick'");
    target.ivAddWorkPersonnel = finder.castView(view, R.id.iv_add_work_personnel, "field 'ivAddWorkPersonnel'");
    unbinder.addWorkPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound between two clickable entries, but as a display-only view it has no unbinder field.
    target.tvTodayIncome = finder.castView(finder.findRequiredView(source, R.id.tv_today_income, "field 'tvTodayIncome'"), R.id.tv_today_income, "field 'tvTodayIncome'");
    view = finder.findRequiredView(source, R.id.ll_lottery, "field 'llLottery' and method 'onClick'");
    target.llLottery = finder.castView(view, R.id.ll_lottery, "field 'llLottery'");
    unbinder.lotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object and call unbind once; it is the only place the
    // listener-bearing views are remembered.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder subclass, for example
   * one whose unbindViews also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each clickable view from bind; a non-null target means the bindings are
   * still live.
   */
  protected static class InnerUnbinder<T extends NewLecturerCenterActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; the null is what makes a second unbind throw.
     */
    private T target;

    /**
     * These View fields are package-visible so bind can fill them directly; each is non-null after
     * a completed bind, which unbindViews relies on.
     */
    View titleBackView;

    View channelManageView;

    View courseView;

    View serviceManageView;

    View memberManageView;

    View orderManageView;

    View uploadVideoView;

    View incomeView;

    View distributionView;

    View helpView;

    View totalColumnsView;

    View cashWithdrawalView;

    View revenueRecordView;

    View trailerView;

    View shortVideoView;

    View myColumnView;

    View privateTeacherView;

    View myWalletView;

    View myCouponView;

    View classPromotionView;

    View packagePromotionView;

    View homepageManagementView;

    View distributionStatisticsView;

    View computerLiveView;

    View problemFeedbackView;

    View addWorkPersonnelView;

    View lotteryView;

    /**
     * Stores the target only; the view fields are filled afterwards by bind.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Walks the same order as bind, removing each listener before nulling its field; removing the
     * listener drops the view's reference to the activity through the captured target.
     */
    protected void unbindViews(T target) {
      // A NullPointerException here would mean bind did not finish, because every view field is
      // assigned during a completed bind.
      titleBackView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.ivUserProfile = null;
      target.tvUserProfileName = null;
      channelManageView.setOnClickListener(null);
      target.llChannelManage = null;
      target.tvTotalIncome = null;
      target.tvTotalCashWithdrawal = null;
      courseView.setOnClickListener(null);
      target.tvTotalCourse = null;
      serviceManageView.setOnClickListener(null);
      target.llServiceManage = null;
      memberManageView.setOnClickListener(null);
      target.llMemberManage = null;
      orderManageView.setOnClickListener(null);
      target.llOrderManage = null;
      uploadVideoView.setOnClickListener(null);
      target.llUploadVideo = null;
      incomeView.setOnClickListener(null);
      target.llIncome = null;
      distributionView.setOnClickListener(null);
      target.llDistribution = null;
      helpView.setOnClickListener(null);
      target.llHelp = null;
      target.tvWechatExplain = null;
      target.tvWechatName = null;
      target.tvName2 = null;
      target.tvPhone2 = null;
      totalColumnsView.setOnClickListener(null);
      target.tvTotalColumns = null;
      target.tvTotalFans = null;
      cashWithdrawalView.setOnClickListener(null);
      target.ivCashWithdrawal = null;
      revenueRecordView.setOnClickListener(null);
      target.ivRevenueRecord = null;
      trailerView.setOnClickListener(null);
      target.rlMyTrailer = null;
      shortVideoView.setOnClickListener(null);
      target.llMyShortVideo = null;
      myColumnView.setOnClickListener(null);
      target.rlMyColumn = null;
      privateTeacherView.setOnClickListener(null);
      target.rlPrivatetea = null;
      myWalletView.setOnClickListener(null);
      target.rlMyWallet = null;
      myCouponView.setOnClickListener(null);
      target.rlMyCoupon = null;
      classPromotionView.setOnClickListener(null);
      target.llClassPromotion = null;
      packagePromotionView.setOnClickListener(null);
      target.llPackagePromotion = null;
      homepageManagementView.setOnClickListener(null);
      target.llHomepageManagement = null;
      distributionStatisticsView.setOnClickListener(null);
      target.llDistributionStatistics = null;
      computerLiveView.setOnClickListener(null);
      target.llComputerLiveBroadcast = null;
      problemFeedbackView.setOnClickListener(null);
      target.llProblemFeedback = null;
      addWorkPersonnelView.setOnClickListener(null);
      target.ivAddWorkPersonnel = null;
      target.tvTodayIncome = null;
      lotteryView.setOnClickListener(null);
      target.llLottery = null;
    }

    /**
     * Final so subclasses change clean-up only through unbindViews, never the once-only check.
     */
    @Override
    public final void unbind() {
      // Copied to a local so the null check and the call use the same reference.
      T target = this.target;
      // Guards against double unbind, for example if both an activity and a base class call it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews returns, so if clearing throws, the target is kept and
      // unbind can be called again.
      this.target = null;
    }
  }
}
