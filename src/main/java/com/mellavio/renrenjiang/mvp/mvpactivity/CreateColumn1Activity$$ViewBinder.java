/*
 * Binds the fields of CreateColumn1Activity to views found by id, and routes clicks on four of
 * those views to the activity's onViewClicked. bind looks up each required view through the
 * Finder, casts it to the field's type and stores it on the target. For the four clickable views
 * it also keeps the view in an InnerUnbinder, so the listener can be removed later without reading
 * the activity's fields. The returned InnerUnbinder holds the target until unbind, which clears
 * those listeners, nulls every bound field and then drops the target, so a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * T is bounded by CreateColumn1Activity, so the binder can also fill a subclass's inherited
 * fields.
 */
public class CreateColumn1Activity$$ViewBinder<T extends CreateColumn1Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // This single local is reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string is
    // what it reports. It names the method as well because this view also gets a click handler.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type before it is stored.
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The view is kept on the unbinder because unbind nulls the target field and still needs this
    // reference to detach the listener.
    unbinder.titleBackView = view;
    // A debouncing listener drops a click that arrives right after another debounced click, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click handlers call the same method, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need no unbinder record, so lookup, cast and assignment happen
    // in one expression.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleCenterBtnLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"), R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'"), R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.llTitleCenterBtn = finder.castView(finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.tvTitleFinish = finder.castView(finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'"), R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.tvColumnTitle = finder.castView(finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'"), R.id.tv_column_title, "field 'tvColumnTitle'");
    target.etColumnTitle = finder.castView(finder.findRequiredView(source, R.id.et_column_title, "field 'etColumnTitle'"), R.id.et_column_title, "field 'etColumnTitle'");
    target.ivGoto = finder.castView(finder.findRequiredView(source, R.id.iv_goto, "field 'ivGoto'"), R.id.iv_goto, "field 'ivGoto'");
    // Same find, cast, record and listen sequence as the back button, for the title edit row.
    view = finder.findRequiredView(source, R.id.rl_edit_column_title, "field 'rlEditColumnTitle' and method 'onViewClicked'");
    target.rlEditColumnTitle = finder.castView(view, R.id.rl_edit_column_title, "field 'rlEditColumnTitle'");
    unbinder.editTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvColumnIntroduction = finder.castView(finder.findRequiredView(source, R.id.tv_column_introduction, "field 'tvColumnIntroduction'"), R.id.tv_column_introduction, "field 'tvColumnIntroduction'");
    target.etColumnIntroduction = finder.castView(finder.findRequiredView(source, R.id.et_column_introduction, "field 'etColumnIntroduction'"), R.id.et_column_introduction, "field 'etColumnIntroduction'");
    target.ivGoto2 = finder.castView(finder.findRequiredView(source, R.id.iv_goto_2, "field 'ivGoto2'"), R.id.iv_goto_2, "field 'ivGoto2'");
    // Same sequence again, for the introduction edit row.
    view = finder.findRequiredView(source, R.id.rl_edit_column_introduction, "field 'rlEditColumnIntroduction' and method 'onViewClicked'");
    target.rlEditColumnIntroduction = finder.castView(view, R.id.rl_edit_column_introduction, "field 'rlEditColumnIntroduction'");
    unbinder.editIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchColumnSmartActivity = finder.castView(finder.findRequiredView(source, R.id.switch_column_smart_activity, "field 'switchColumnSmartActivity'"), R.id.switch_column_smart_activity, "field 'switchColumnSmartActivity'");
    target.tvColumnPeople = finder.castView(finder.findRequiredView(source, R.id.tv_column_people, "field 'tvColumnPeople'"), R.id.tv_column_people, "field 'tvColumnPeople'");
    target.edColumnPeople = finder.castView(finder.findRequiredView(source, R.id.ed_column_people, "field 'edColumnPeople'"), R.id.ed_column_people, "field 'edColumnPeople'");
    target.tvPeople = finder.castView(finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'"), R.id.tv_people, "field 'tvPeople'");
    target.rlEditColumnPeople = finder.castView(finder.findRequiredView(source, R.id.rl_edit_column_people, "field 'rlEditColumnPeople'"), R.id.rl_edit_column_people, "field 'rlEditColumnPeople'");
    target.tvSmartColumnPrice = finder.castView(finder.findRequiredView(source, R.id.tv_smart_column_price, "field 'tvSmartColumnPrice'"), R.id.tv_smart_column_price, "field 'tvSmartColumnPrice'");
    target.etSmartColumnPrice = finder.castView(finder.findRequiredView(source, R.id.et_smart_column_price, "field 'etSmartColumnPrice'"), R.id.et_smart_column_price, "field 'etSmartColumnPrice'");
    target.ivGoto5 = finder.castView(finder.findRequiredView(source, R.id.iv_goto_5, "field 'ivGoto5'"), R.id.iv_goto_5, "field 'ivGoto5'");
    target.rlEditSmartColumnPrice = finder.castView(finder.findRequiredView(source, R.id.rl_edit_smart_column_price, "field 'rlEditSmartColumnPrice'"), R.id.rl_edit_smart_column_price, "field 'rlEditSmartColumnPrice'");
    target.switchColumn = finder.castView(finder.findRequiredView(source, R.id.switch_column, "field 'switchColumn'"), R.id.switch_column, "field 'switchColumn'");
    target.tvColumnDistribution = finder.castView(finder.findRequiredView(source, R.id.tv_column_distribution, "field 'tvColumnDistribution'"), R.id.tv_column_distribution, "field 'tvColumnDistribution'");
    target.etColumnShareScale = finder.castView(finder.findRequiredView(source, R.id.et_column_share_scale, "field 'etColumnShareScale'"), R.id.et_column_share_scale, "field 'etColumnShareScale'");
    target.ivGoto6 = finder.castView(finder.findRequiredView(source, R.id.iv_goto_6, "field 'ivGoto6'"), R.id.iv_goto_6, "field 'ivGoto6'");
    target.rlEditColumnDistributionRatio = finder.castView(finder.findRequiredView(source, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio'"), R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio'");
    // The fourth and last clickable view; its handler leads to the activity's validation step.
    view = finder.findRequiredView(source, R.id.cd_create_next, "field 'cdCreateNext' and method 'onViewClicked'");
    target.cdCreateNext = finder.castView(view, R.id.cd_create_next, "field 'cdCreateNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must hold on to this unbinder, because it is the only object that can reverse
    // these bindings.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static nested class, so it keeps a reference only to the target and not to the binder.
   */
  protected static class InnerUnbinder<T extends CreateColumn1Activity> implements Unbinder {
    /**
     * Set to null by unbind and used as the "already unbound" flag.
     */
    private T target;

    /**
     * The four saved views below match the four listeners attached in bind.
     */
    View titleBackView;

    View editTitleView;

    View editIntroView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Undoes bind in the same order: each listener is detached through its saved view, then each
     * field is set to null. After this runs, the activity must not touch any bound field.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tvColumnTitle = null;
      target.etColumnTitle = null;
      target.ivGoto = null;
      editTitleView.setOnClickListener(null);
      target.rlEditColumnTitle = null;
      target.tvColumnIntroduction = null;
      target.etColumnIntroduction = null;
      target.ivGoto2 = null;
      editIntroView.setOnClickListener(null);
      target.rlEditColumnIntroduction = null;
      target.switchColumnSmartActivity = null;
      target.tvColumnPeople = null;
      target.edColumnPeople = null;
      target.tvPeople = null;
      target.rlEditColumnPeople = null;
      target.tvSmartColumnPrice = null;
      target.etSmartColumnPrice = null;
      target.ivGoto5 = null;
      target.rlEditSmartColumnPrice = null;
      target.switchColumn = null;
      target.tvColumnDistribution = null;
      target.etColumnShareScale = null;
      target.ivGoto6 = null;
      target.rlEditColumnDistributionRatio = null;
      nextView.setOnClickListener(null);
      target.cdCreateNext = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind throws instead of touching views that have already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after every field has been reset, which marks the bindings as
      // gone.
      this.target = null;
    }
  }
}
