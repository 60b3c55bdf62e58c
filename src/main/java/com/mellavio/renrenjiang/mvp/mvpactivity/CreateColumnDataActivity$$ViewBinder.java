/*
 * Wires CreateColumnDataActivity's layout views into its fields, routes their clicks to
 * onViewClicked, and can undo that wiring on request. bind looks up each view by id in source,
 * casts it to the field's type and assigns it. For the ten clickable views it also records the
 * View in an InnerUnbinder and attaches a debouncing click listener. The returned InnerUnbinder
 * shares the target with bind. Its unbind detaches those ten listeners and nulls every bound
 * field, and it may run only once, because a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * T is bounded by the activity type so that a subclass of CreateColumnDataActivity can reuse this
 * binder. Every field written below must be non-private on that type, because it is assigned
 * directly.
 */
public class CreateColumnDataActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.CreateColumnDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be stored in it as soon as it is
    // found. If a later lookup throws, this unbinder is never returned.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    // findRequiredView fails with an exception that quotes the description string when the id is
    // absent from source, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    // castView converts the plain View to the field's declared type. If the layout's view has
    // another type, binding fails here, and the field name appears in the message.
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The View is kept apart from the target field so that clearViews can still reach it to remove
    // the listener, whatever the activity has done with its own field.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps. Like all ten listeners here, it forwards
    // to the single onViewClicked, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on unchanged, so onViewClicked receives the same instance
        // that was stored in the unbinder above.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found, cast and assigned in one expression. Nothing is
    // recorded in the unbinder because there is no listener to detach later.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleCenterBtnLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"), R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'"), R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.llTitleCenterBtn = finder.castView(finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.tvTitleFinish = finder.castView(finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'"), R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.tlbInvitedActivity = finder.castView(finder.findRequiredView(source, R.id.tlb_invited_activity, "field 'tlbInvitedActivity'"), R.id.tlb_invited_activity, "field 'tlbInvitedActivity'");
    view = finder.findRequiredView(source, R.id.tv_invited_activity, "field 'tvInvitedActivity' and method 'onViewClicked'");
    target.tvInvitedActivity = finder.castView(view, R.id.tv_invited_activity, "field 'tvInvitedActivity'");
    unbinder.invitedActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invited_activity, "field 'rlInvitedActivity' and method 'onViewClicked'");
    target.rlInvitedActivity = finder.castView(view, R.id.rl_invited_activity, "field 'rlInvitedActivity'");
    unbinder.invitedRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llInvitedActivity = finder.castView(finder.findRequiredView(source, R.id.ll_invited_activity, "field 'llInvitedActivity'"), R.id.ll_invited_activity, "field 'llInvitedActivity'");
    target.tlbShareScale = finder.castView(finder.findRequiredView(source, R.id.tlb_share_scale, "field 'tlbShareScale'"), R.id.tlb_share_scale, "field 'tlbShareScale'");
    target.edShareScale = finder.castView(finder.findRequiredView(source, R.id.ed_share_scale, "field 'edShareScale'"), R.id.ed_share_scale, "field 'edShareScale'");
    view = finder.findRequiredView(source, R.id.rl_share_scale, "field 'rlShareScale' and method 'onViewClicked'");
    target.rlShareScale = finder.castView(view, R.id.rl_share_scale, "field 'rlShareScale'");
    unbinder.shareScaleRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llShareScale = finder.castView(finder.findRequiredView(source, R.id.ll_share_scale, "field 'llShareScale'"), R.id.ll_share_scale, "field 'llShareScale'");
    target.tlbSmartColumn = finder.castView(finder.findRequiredView(source, R.id.tlb_smart_column, "field 'tlbSmartColumn'"), R.id.tlb_smart_column, "field 'tlbSmartColumn'");
    target.etSmartColumn = finder.castView(finder.findRequiredView(source, R.id.et_smart_column, "field 'etSmartColumn'"), R.id.et_smart_column, "field 'etSmartColumn'");
    target.llSmartColumn = finder.castView(finder.findRequiredView(source, R.id.ll_smart_column, "field 'llSmartColumn'"), R.id.ll_smart_column, "field 'llSmartColumn'");
    view = finder.findRequiredView(source, R.id.rl_smart_column, "field 'rlSmartColumn' and method 'onViewClicked'");
    target.rlSmartColumn = finder.castView(view, R.id.rl_smart_column, "field 'rlSmartColumn'");
    unbinder.smartColumnRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etProportions = finder.castView(finder.findRequiredView(source, R.id.et_proportions, "field 'etProportions'"), R.id.et_proportions, "field 'etProportions'");
    target.rlProportions = finder.castView(finder.findRequiredView(source, R.id.rl_proportions, "field 'rlProportions'"), R.id.rl_proportions, "field 'rlProportions'");
    target.llColumnContent = finder.castView(finder.findRequiredView(source, R.id.ll_column_content, "field 'llColumnContent'"), R.id.ll_column_content, "field 'llColumnContent'");
    view = finder.findRequiredView(source, R.id.rl_column_content, "field 'rlColumnContent' and method 'onViewClicked'");
    target.rlColumnContent = finder.castView(view, R.id.rl_column_content, "field 'rlColumnContent'");
    unbinder.columnContentRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_column_fit_people, "field 'rlColumnFitPeople' and method 'onViewClicked'");
    target.rlColumnFitPeople = finder.castView(view, R.id.rl_column_fit_people, "field 'rlColumnFitPeople'");
    unbinder.columnFitPeopleRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buy_kown, "field 'rlBuyKown' and method 'onViewClicked'");
    target.rlBuyKown = finder.castView(view, R.id.rl_buy_kown, "field 'rlBuyKown'");
    unbinder.buyKnownRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSmartColumnPrice = finder.castView(finder.findRequiredView(source, R.id.et_smart_column_price, "field 'etSmartColumnPrice'"), R.id.et_smart_column_price, "field 'etSmartColumnPrice'");
    target.llSmartColumnPrice = finder.castView(finder.findRequiredView(source, R.id.ll_smart_column_price, "field 'llSmartColumnPrice'"), R.id.ll_smart_column_price, "field 'llSmartColumnPrice'");
    target.etSmartColumnTitle = finder.castView(finder.findRequiredView(source, R.id.et_smart_column_title, "field 'etSmartColumnTitle'"), R.id.et_smart_column_title, "field 'etSmartColumnTitle'");
    target.llSmartColumnTitle = finder.castView(finder.findRequiredView(source, R.id.ll_smart_column_title, "field 'llSmartColumnTitle'"), R.id.ll_smart_column_title, "field 'llSmartColumnTitle'");
    // The id rl_smart_column_price is stored in the field rlCmartColumnPrice. This field name must
    // match the activity's declaration exactly, spelling included.
    view = finder.findRequiredView(source, R.id.rl_smart_column_price, "field 'rlCmartColumnPrice' and method 'onViewClicked'");
    target.rlCmartColumnPrice = finder.castView(view, R.id.rl_smart_column_price, "field 'rlCmartColumnPrice'");
    unbinder.smartColumnPriceRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    unbinder.sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The caller keeps this unbinder to undo the bindings later. Until then it holds a reference
    // to the target activity.
    return unbinder;
  }

  /**
   * Overridable hook: a subclass can return its own InnerUnbinder subclass and extend clearViews
   * to release extra bindings of its own.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the ten clickable views. A null target is the marker that unbind has
   * already run.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.CreateColumnDataActivity> implements Unbinder {
    private T target;

    /**
     * Package-private so that bind, in the enclosing class, can assign it directly. Each of these
     * View fields is set exactly once during bind.
     */
    View backButtonView;

    View invitedActivityView;

    View invitedRowView;

    View shareScaleRowView;

    View smartColumnRowView;

    View columnContentRowView;

    View columnFitPeopleRowView;

    View buyKnownRowView;

    View smartColumnPriceRowView;

    View sureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise pass a null target to clearViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);

      // Cleared last, after clearViews has finished, so the unbinder no longer keeps the activity
      // reachable.
      this.target = null;
    }

    /**
     * Follows the same order as bind: each listener is removed through its saved View field, and
     * each target field is set to null. Every saved View is dereferenced, so this relies on bind
     * having completed without throwing.
     */
    protected void clearViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tlbInvitedActivity = null;
      invitedActivityView.setOnClickListener(null);
      target.tvInvitedActivity = null;
      invitedRowView.setOnClickListener(null);
      target.rlInvitedActivity = null;
      target.llInvitedActivity = null;
      target.tlbShareScale = null;
      target.edShareScale = null;
      shareScaleRowView.setOnClickListener(null);
      target.rlShareScale = null;
      target.llShareScale = null;
      target.tlbSmartColumn = null;
      target.etSmartColumn = null;
      target.llSmartColumn = null;
      smartColumnRowView.setOnClickListener(null);
      target.rlSmartColumn = null;
      target.etProportions = null;
      target.rlProportions = null;
      target.llColumnContent = null;
      columnContentRowView.setOnClickListener(null);
      target.rlColumnContent = null;
      columnFitPeopleRowView.setOnClickListener(null);
      target.rlColumnFitPeople = null;
      buyKnownRowView.setOnClickListener(null);
      target.rlBuyKown = null;
      target.etSmartColumnPrice = null;
      target.llSmartColumnPrice = null;
      target.etSmartColumnTitle = null;
      target.llSmartColumnTitle = null;
      smartColumnPriceRowView.setOnClickListener(null);
      target.rlCmartColumnPrice = null;
      sureView.setOnClickListener(null);
      target.tvSure = null;
    }
  }
}
