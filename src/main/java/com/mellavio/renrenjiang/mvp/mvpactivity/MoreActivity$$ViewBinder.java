/*
 * Binds the fields of a MoreActivity to views in its layout by resource id, attaches a click
 * listener that forwards to target.onClick for each clickable view, and returns an Unbinder that
 * reverses both steps. bind looks up each view through the Finder and casts it to the field's
 * type. It also records each clickable view in an InnerUnbinder, so unbind can later clear those
 * listeners without reading the target's fields. The returned Unbinder is meant to be used once:
 * unbind clears all bindings and then drops the target, and a second call throws.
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

import com.mellavio.renrenjiang.R;

/**
 * One binder serves any MoreActivity subtype, because every write goes through fields and the
 * onClick method declared on MoreActivity itself.
 */
public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every clickable view, because the field cast, the unbinder record and the
    // listener must all refer to the same instance.
    View view;
    // The description names both the field and the click method, so a lookup failure points to
    // whichever of the two declared the id.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // The unbinder keeps its own reference because unbind nulls target.ivTitleSignupBackButton
    // before it would otherwise be able to reach the view to clear its listener.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener delivers a click to doClick only while clicks are enabled, and it
    // re-enables them after the current click has been handled, so a rapid double tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's single onClick can choose an action
        // by view id.
        target.onClick(p0);
      }
    });
    // Display-only views get a nested find and cast; they have no listener, so nothing about them
    // is stored in the unbinder.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvDayIncome = finder.castView(finder.findRequiredView(source, R.id.tv_day_income, "field 'tvDayIncome'"), R.id.tv_day_income, "field 'tvDayIncome'");
    target.tvTotalCourse = finder.castView(finder.findRequiredView(source, R.id.tv_total_course, "field 'tvTotalCourse'"), R.id.tv_total_course, "field 'tvTotalCourse'");
    // This row shares onClick with every other clickable row; the activity tells them apart only
    // by id.
    view = finder.findRequiredView(source, R.id.ll_total_course, "field 'llTotalCourse' and method 'onClick'");
    target.llTotalCourse = finder.castView(view, R.id.ll_total_course, "field 'llTotalCourse'");
    unbinder.totalCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalIncome = finder.castView(finder.findRequiredView(source, R.id.tv_total_income, "field 'tvTotalIncome'"), R.id.tv_total_income, "field 'tvTotalIncome'");
    view = finder.findRequiredView(source, R.id.ll_total_income, "field 'llTotalIncome' and method 'onClick'");
    target.llTotalIncome = finder.castView(view, R.id.ll_total_income, "field 'llTotalIncome'");
    unbinder.totalIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalOrder = finder.castView(finder.findRequiredView(source, R.id.tv_total_order, "field 'tvTotalOrder'"), R.id.tv_total_order, "field 'tvTotalOrder'");
    view = finder.findRequiredView(source, R.id.ll_total_order, "field 'llTotalOrder' and method 'onClick'");
    target.llTotalOrder = finder.castView(view, R.id.ll_total_order, "field 'llTotalOrder'");
    unbinder.totalOrderView = view;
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
    view = finder.findRequiredView(source, R.id.ll_service_manage, "field 'llServiceManage' and method 'onClick'");
    target.llServiceManage = finder.castView(view, R.id.ll_service_manage, "field 'llServiceManage'");
    unbinder.serviceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_channel_manage, "field 'llChannelManage' and method 'onClick'");
    target.llChannelManage = finder.castView(view, R.id.ll_channel_manage, "field 'llChannelManage'");
    unbinder.channelManageView = view;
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
    view = finder.findRequiredView(source, R.id.ll_member_manage, "field 'llMemberManage' and method 'onClick'");
    target.llMemberManage = finder.castView(view, R.id.ll_member_manage, "field 'llMemberManage'");
    unbinder.memberManageView = view;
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
    view = finder.findRequiredView(source, R.id.ll_record_guide, "field 'llRecordGuide' and method 'onClick'");
    target.llRecordGuide = finder.castView(view, R.id.ll_record_guide, "field 'llRecordGuide'");
    unbinder.recordGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_record_virtual, "field 'llRecordVirtual' and method 'onClick'");
    target.llRecordVirtual = finder.castView(view, R.id.ll_record_virtual, "field 'llRecordVirtual'");
    unbinder.recordVirtualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the help row, the views are plain layouts and text fields with no click
    // handling.
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.tvWechatName = finder.castView(finder.findRequiredView(source, R.id.tv_wechat_name, "field 'tvWechatName'"), R.id.tv_wechat_name, "field 'tvWechatName'");
    target.tvName1 = finder.castView(finder.findRequiredView(source, R.id.tv_name1, "field 'tvName1'"), R.id.tv_name1, "field 'tvName1'");
    target.tvPhone1 = finder.castView(finder.findRequiredView(source, R.id.tv_phone1, "field 'tvPhone1'"), R.id.tv_phone1, "field 'tvPhone1'");
    target.tvName2 = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'"), R.id.tv_name2, "field 'tvName2'");
    target.tvPhone2 = finder.castView(finder.findRequiredView(source, R.id.tv_phone2, "field 'tvPhone2'"), R.id.tv_phone2, "field 'tvPhone2'");
    // The help row is the last clickable view, and the last view bound before the unbinder is
    // returned.
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onClick'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'");
    unbinder.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object to release the bindings; the binder itself holds no state.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own InnerUnbinder while reusing bind
   * unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus one reference to each view that received a click listener
   * in bind.
   */
  protected static class InnerUnbinder<T extends MoreActivity> implements Unbinder {
    /**
     * A null target means the bindings have already been cleared; unbind relies on this as its
     * only guard.
     */
    private T target;

    /**
     * These fields are package-private so bind can assign them directly; each is set exactly once
     * per bind call.
     */
    View titleBackView;

    View totalCourseView;

    View totalIncomeView;

    View totalOrderView;

    View orderManageView;

    View serviceManageView;

    View channelManageView;

    View incomeView;

    View distributionView;

    View memberManageView;

    View uploadVideoView;

    View recordGuideView;

    View recordVirtualView;

    View helpView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Expects every stored view to be non-null, which holds only after bind has returned; it
     * clears listeners and fields in the same order bind set them.
     */
    protected void unbindViews(T target) {
      // Removing the listener drops the anonymous class that captures target, so the view no
      // longer keeps the activity reachable.
      titleBackView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.tvDayIncome = null;
      target.tvTotalCourse = null;
      totalCourseView.setOnClickListener(null);
      target.llTotalCourse = null;
      target.tvTotalIncome = null;
      totalIncomeView.setOnClickListener(null);
      target.llTotalIncome = null;
      target.tvTotalOrder = null;
      totalOrderView.setOnClickListener(null);
      target.llTotalOrder = null;
      orderManageView.setOnClickListener(null);
      target.llOrderManage = null;
      serviceManageView.setOnClickListener(null);
      target.llServiceManage = null;
      channelManageView.setOnClickListener(null);
      target.llChannelManage = null;
      incomeView.setOnClickListener(null);
      target.llIncome = null;
      distributionView.setOnClickListener(null);
      target.llDistribution = null;
      memberManageView.setOnClickListener(null);
      target.llMemberManage = null;
      uploadVideoView.setOnClickListener(null);
      target.llUploadVideo = null;
      recordGuideView.setOnClickListener(null);
      target.llRecordGuide = null;
      recordVirtualView.setOnClickListener(null);
      target.llRecordVirtual = null;
      // Views bound without listeners only need their fields nulled.
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tvWechatName = null;
      target.tvName1 = null;
      target.tvPhone1 = null;
      target.tvName2 = null;
      target.tvPhone2 = null;
      helpView.setOnClickListener(null);
      target.llHelp = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // For example, calling unbind twice makes the second call fail here, because the first call
      // set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Cleared only after unbindViews succeeds, so if clearing throws, the target is still
      // recorded.
      this.target = null;
    }
  }
}
