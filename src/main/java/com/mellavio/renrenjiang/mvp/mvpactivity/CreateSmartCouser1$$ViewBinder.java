/*
 * Wires the layout's views into the activity's fields and sends clicks from eleven of them to the
 * activity's single onViewClicked handler, then undoes that wiring on request. bind looks up each
 * view by resource id, casts it to the field's type and stores it on the target. Each clickable
 * view is also recorded in the returned InnerUnbinder, which holds the target until unbind. unbind
 * detaches those listeners and nulls every bound field, and a second unbind call throws. Every
 * lookup is required, so bind must run only after the activity's layout has been inflated.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mellavio.renrenjiang.R;

// Generated code from Butter Knife. Do not modify!
public class CreateSmartCouser1$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.CreateSmartCouser1> implements butterknife.internal.ViewBinder<T> {
  /**
   * Each view goes through the same two steps: a required lookup in source, then a cast to the
   * declared field type. Butter Knife's required lookup throws if the id is absent, and the quoted
   * description names the field in that error. Clickable views get two more steps: the view is
   * saved in the unbinder, and a debouncing listener forwarding to onViewClicked is attached. The
   * order of assignments follows the field order only loosely and has no effect, because each step
   * touches a different field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description mentions both a field and a method, which marks this view as a click target
    // as well as a bound field.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The view itself is kept, not just the target field, so releaseViews can still reach the view
    // to remove its listener.
    unbinder.backButtonView = view;
    // Butter Knife's debouncing listener drops clicks that follow the first too quickly, so a fast
    // double tap reaches onViewClicked once instead of twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All eleven clickable views forward to this same method, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnLeft = finder.castView(view, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.tvTitleCenterBtnRight = finder.castView(view, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    view = finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.llTitleCenterBtn = finder.castView(view, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.tv_upload_poster, "field 'tvUploadPoster'");
    target.tvUploadPoster = finder.castView(view, R.id.tv_upload_poster, "field 'tvUploadPoster'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.rl_upload_background, "field 'rlUploadBackground' and method 'onViewClicked'");
    target.rlUploadBackground = finder.castView(view, R.id.rl_upload_background, "field 'rlUploadBackground'");
    // Same pattern as the back button: the view is recorded so its listener can be cleared during
    // unbind.
    unbinder.uploadBackgroundView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smart_couser_title, "field 'tvSmartCouserTitle'");
    target.tvSmartCouserTitle = finder.castView(view, R.id.tv_smart_couser_title, "field 'tvSmartCouserTitle'");
    view = finder.findRequiredView(source, R.id.et_smart_couser_title, "field 'etSmartCouserTitle'");
    target.etSmartCouserTitle = finder.castView(view, R.id.et_smart_couser_title, "field 'etSmartCouserTitle'");
    view = finder.findRequiredView(source, R.id.iv_goto_3, "field 'ivGoto3'");
    target.ivGoto3 = finder.castView(view, R.id.iv_goto_3, "field 'ivGoto3'");
    view = finder.findRequiredView(source, R.id.rl_smart_couser_title, "field 'rlSmartCouserTitle' and method 'onViewClicked'");
    target.rlSmartCouserTitle = finder.castView(view, R.id.rl_smart_couser_title, "field 'rlSmartCouserTitle'");
    unbinder.smartCouserTitleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smart_couser_select, "field 'tvSmartCouserSelect'");
    target.tvSmartCouserSelect = finder.castView(view, R.id.tv_smart_couser_select, "field 'tvSmartCouserSelect'");
    view = finder.findRequiredView(source, R.id.rl_smart_couser_select, "field 'rlSmartCouserSelect' and method 'onViewClicked'");
    target.rlSmartCouserSelect = finder.castView(view, R.id.rl_smart_couser_select, "field 'rlSmartCouserSelect'");
    unbinder.smartCouserSelectView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smart_oto_select, "field 'tvSmartOtoSelect'");
    target.tvSmartOtoSelect = finder.castView(view, R.id.tv_smart_oto_select, "field 'tvSmartOtoSelect'");
    view = finder.findRequiredView(source, R.id.rl_smart_oto_select, "field 'rlSmartOtoSelect' and method 'onViewClicked'");
    target.rlSmartOtoSelect = finder.castView(view, R.id.rl_smart_oto_select, "field 'rlSmartOtoSelect'");
    unbinder.smartOtoSelectView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smart_couser_describe, "field 'tvSmartCouserDescribe'");
    target.tvSmartCouserDescribe = finder.castView(view, R.id.tv_smart_couser_describe, "field 'tvSmartCouserDescribe'");
    view = finder.findRequiredView(source, R.id.et_smart_couser_describe, "field 'etSmartCouserDescribe'");
    target.etSmartCouserDescribe = finder.castView(view, R.id.et_smart_couser_describe, "field 'etSmartCouserDescribe'");
    view = finder.findRequiredView(source, R.id.rl_smart_couser_describe, "field 'rlSmartCouserDescribe' and method 'onViewClicked'");
    target.rlSmartCouserDescribe = finder.castView(view, R.id.rl_smart_couser_describe, "field 'rlSmartCouserDescribe'");
    unbinder.smartCouserDescribeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smart_couser_outline, "field 'tvSmartCouserOutline'");
    target.tvSmartCouserOutline = finder.castView(view, R.id.tv_smart_couser_outline, "field 'tvSmartCouserOutline'");
    view = finder.findRequiredView(source, R.id.et_smart_couser_outline, "field 'etSmartCouserOutline'");
    target.etSmartCouserOutline = finder.castView(view, R.id.et_smart_couser_outline, "field 'etSmartCouserOutline'");
    view = finder.findRequiredView(source, R.id.rl_smart_couser_outline, "field 'rlSmartCouserOutline' and method 'onViewClicked'");
    target.rlSmartCouserOutline = finder.castView(view, R.id.rl_smart_couser_outline, "field 'rlSmartCouserOutline'");
    unbinder.smartCouserOutlineView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_smart_couser_select, "field 'icSmartCouserSelect'");
    target.icSmartCouserSelect = finder.castView(view, R.id.ic_smart_couser_select, "field 'icSmartCouserSelect'");
    view = finder.findRequiredView(source, R.id.ic_smart_oto_select, "field 'icSmartOtoSelect'");
    target.icSmartOtoSelect = finder.castView(view, R.id.ic_smart_oto_select, "field 'icSmartOtoSelect'");
    // The delete text view is clickable here, but the activity shows it only in edit mode, through
    // its parent card's visibility.
    view = finder.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
    target.tvDelect = finder.castView(view, R.id.tv_delect, "field 'tvDelect'");
    unbinder.deleteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_create, "field 'tvCreate'");
    target.tvCreate = finder.castView(view, R.id.tv_create, "field 'tvCreate'");
    view = finder.findRequiredView(source, R.id.cd_create_next, "field 'cdCreateNext'");
    target.cdCreateNext = finder.castView(view, R.id.cd_create_next, "field 'cdCreateNext'");
    view = finder.findRequiredView(source, R.id.et_smart_couser_name, "field 'etSmartCouserName'");
    target.etSmartCouserName = finder.castView(view, R.id.et_smart_couser_name, "field 'etSmartCouserName'");
    view = finder.findRequiredView(source, R.id.rl_smart_couser_name, "field 'rlSmartCouserName' and method 'onViewClicked'");
    target.rlSmartCouserName = finder.castView(view, R.id.rl_smart_couser_name, "field 'rlSmartCouserName'");
    unbinder.smartCouserNameView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_active_classes, "field 'etActiveClasses'");
    target.etActiveClasses = finder.castView(view, R.id.et_active_classes, "field 'etActiveClasses'");
    view = finder.findRequiredView(source, R.id.rl_active_classes, "field 'rlActiveClasses'");
    target.rlActiveClasses = finder.castView(view, R.id.rl_active_classes, "field 'rlActiveClasses'");
    view = finder.findRequiredView(source, R.id.rl_tips_text, "field 'rlTipsText'");
    target.rlTipsText = finder.castView(view, R.id.rl_tips_text, "field 'rlTipsText'");
    view = finder.findRequiredView(source, R.id.cd_create_delect, "field 'cdCreateDelect'");
    target.cdCreateDelect = finder.castView(view, R.id.cd_create_delect, "field 'cdCreateDelect'");
    view = finder.findRequiredView(source, R.id.tv_column_distribution, "field 'tvColumnDistribution'");
    target.tvColumnDistribution = finder.castView(view, R.id.tv_column_distribution, "field 'tvColumnDistribution'");
    // This view is both a bound field and a click target, so tapping the value opens the same
    // ratio dialog as tapping its row.
    view = finder.findRequiredView(source, R.id.et_column_distribution, "field 'etColumnDistribution' and method 'onViewClicked'");
    target.etColumnDistribution = finder.castView(view, R.id.et_column_distribution, "field 'etColumnDistribution'");
    unbinder.columnDistributionView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ratio row is the second of the two views that open the share-ratio dialog.
    view = finder.findRequiredView(source, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio' and method 'onViewClicked'");
    target.rlEditColumnDistributionRatio = finder.castView(view, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio'");
    unbinder.distributionRatioView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_active_classes, "field 'tvActiveClasses'");
    target.tvActiveClasses = finder.castView(view, R.id.tv_active_classes, "field 'tvActiveClasses'");
    // The caller keeps this object and must call unbind on it to release the views and listeners.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass that
   * releases extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the clickable views until unbind. A non-null target means the
   * bindings are still live.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.CreateSmartCouser1> implements Unbinder {
    /**
     * This is set in the constructor and cleared by unbind, and it also serves as the guard
     * against a second unbind.
     */
    private T target;

    /**
     * Each of these eleven fields holds a view that got a click listener in bind. They are stored
     * apart from the target's fields so the listeners can be detached even after the fields are
     * nulled.
     */
    View backButtonView;

    View uploadBackgroundView;

    View smartCouserTitleView;

    View smartCouserSelectView;

    View smartOtoSelectView;

    View smartCouserDescribeView;

    View smartCouserOutlineView;

    View deleteView;

    View smartCouserNameView;

    View columnDistributionView;

    View distributionRatioView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final so the guard cannot be skipped. A second call finds target null and
     * throws IllegalStateException. Clearing target after releaseViews ensures the activity is no
     * longer referenced once unbinding succeeds.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Each clickable view has its listener set to null before the matching target field is
     * cleared, so a detached view no longer holds the activity through its listener. Every field
     * assigned in bind is nulled here, so any field added to bind needs a matching line here.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tvUploadPoster = null;
      target.ivBackground = null;
      uploadBackgroundView.setOnClickListener(null);
      target.rlUploadBackground = null;
      target.tvSmartCouserTitle = null;
      target.etSmartCouserTitle = null;
      target.ivGoto3 = null;
      smartCouserTitleView.setOnClickListener(null);
      target.rlSmartCouserTitle = null;
      target.tvSmartCouserSelect = null;
      smartCouserSelectView.setOnClickListener(null);
      target.rlSmartCouserSelect = null;
      target.tvSmartOtoSelect = null;
      smartOtoSelectView.setOnClickListener(null);
      target.rlSmartOtoSelect = null;
      target.tvSmartCouserDescribe = null;
      target.etSmartCouserDescribe = null;
      smartCouserDescribeView.setOnClickListener(null);
      target.rlSmartCouserDescribe = null;
      target.tvSmartCouserOutline = null;
      target.etSmartCouserOutline = null;
      smartCouserOutlineView.setOnClickListener(null);
      target.rlSmartCouserOutline = null;
      target.icSmartCouserSelect = null;
      target.icSmartOtoSelect = null;
      deleteView.setOnClickListener(null);
      target.tvDelect = null;
      target.tvCreate = null;
      target.cdCreateNext = null;
      target.etSmartCouserName = null;
      smartCouserNameView.setOnClickListener(null);
      target.rlSmartCouserName = null;
      target.etActiveClasses = null;
      target.rlActiveClasses = null;
      target.rlTipsText = null;
      target.cdCreateDelect = null;
      target.tvColumnDistribution = null;
      columnDistributionView.setOnClickListener(null);
      target.etColumnDistribution = null;
      distributionRatioView.setOnClickListener(null);
      target.rlEditColumnDistributionRatio = null;
      target.tvActiveClasses = null;
    }
  }
}
