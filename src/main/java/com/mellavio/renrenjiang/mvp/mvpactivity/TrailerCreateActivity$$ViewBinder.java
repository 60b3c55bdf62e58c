/*
 * Generated ButterKnife binding for the trailer-creation screen: bind looks up every annotated
 * view in the given source, casts it into the matching field on the target activity and attaches
 * click forwarding for the clickable ones. The returned InnerUnbinder keeps the clickable views so
 * their listeners can be removed later, and it holds the target until unbind is called. All clicks
 * go to the single target.onClick(View), which tells views apart by id. The binding must run after
 * the layout is inflated, because each lookup is required and fails fast if the id is absent.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class TrailerCreateActivity$$ViewBinder<T extends TrailerCreateActivity> implements ViewBinder<T> {
  /**
   * Walks the layout in a fixed sequence; the description strings are only used in error messages
   * when a view is missing or has the wrong type. The first such failure aborts binding, so fields
   * later in the sequence stay unset.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any view is looked up so each clickable view can be stored in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id that has both a field and a click method is fetched once into the shared local and
    // reused for the cast, the unbinder slot and the listener.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'mBackBtn' and method 'onClick'");
    // castView checks the found view against the field's declared type, so a layout change that
    // swaps the widget class fails here rather than at first use.
    target.mBackBtn = finder.castView(view, R.id.iv_title_back_button, "field 'mBackBtn'");
    // Kept so unbindViews can clear the listener even after the activity's own field has been
    // nulled.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap reaches
    // target.onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast inline and are not kept in the unbinder,
    // since there is no listener to clear.
    target.mTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'mTitleName'"), R.id.tv_title_name, "field 'mTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'mTitleRightBtn' and method 'onClick'");
    target.mTitleRightBtn = finder.castView(view, R.id.tv_title_finish, "field 'mTitleRightBtn'");
    unbinder.titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_create_trailer_background, "field 'trailerBackgroundIV' and method 'onClick'");
    target.trailerBackgroundIV = finder.castView(view, R.id.iv_create_trailer_background, "field 'trailerBackgroundIV'");
    unbinder.backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_create_trailer_take_photo, "field 'changeBackgroundIV' and method 'onClick'");
    target.changeBackgroundIV = finder.castView(view, R.id.iv_create_trailer_take_photo, "field 'changeBackgroundIV'");
    unbinder.takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_create_trailer_date, "field 'activityDateTV' and method 'onClick'");
    target.activityDateTV = finder.castView(view, R.id.tv_create_trailer_date, "field 'activityDateTV'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three toggle switches are bound as fields only; their change listeners are attached by
    // the activity itself.
    target.chargeSwitch = finder.castView(finder.findRequiredView(source, R.id.switch_trailer_charge, "field 'chargeSwitch'"), R.id.switch_trailer_charge, "field 'chargeSwitch'");
    target.passwordSwitch = finder.castView(finder.findRequiredView(source, R.id.switch_trailer_password, "field 'passwordSwitch'"), R.id.switch_trailer_password, "field 'passwordSwitch'");
    target.activityPriceET = finder.castView(finder.findRequiredView(source, R.id.et_activity_price, "field 'activityPriceET'"), R.id.et_activity_price, "field 'activityPriceET'");
    target.activityPasswordET = finder.castView(finder.findRequiredView(source, R.id.et_activity_password, "field 'activityPasswordET'"), R.id.et_activity_password, "field 'activityPasswordET'");
    view = finder.findRequiredView(source, R.id.tv_create_trailer_description, "field 'activityDescriptionTV' and method 'onClick'");
    target.activityDescriptionTV = finder.castView(view, R.id.tv_create_trailer_description, "field 'activityDescriptionTV'");
    unbinder.descriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_create_trailer_description_visible, "field 'activityDescriptionVisibleTV' and method 'onClick'");
    target.activityDescriptionVisibleTV = finder.castView(view, R.id.tv_create_trailer_description_visible, "field 'activityDescriptionVisibleTV'");
    unbinder.descriptionVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_edit_user_description, "field 'activityDescriptionRL' and method 'onClick'");
    target.activityDescriptionRL = finder.castView(view, R.id.rl_setting_edit_user_description, "field 'activityDescriptionRL'");
    unbinder.descriptionRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.priceInputView = finder.castView(finder.findRequiredView(source, R.id.ll_activity_price_input, "field 'priceInputView'"), R.id.ll_activity_price_input, "field 'priceInputView'");
    target.passwordInputView = finder.castView(finder.findRequiredView(source, R.id.ll_activity_password_input, "field 'passwordInputView'"), R.id.ll_activity_password_input, "field 'passwordInputView'");
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.tv_delete_trailer, "field 'tvDeleteTrailer' and method 'onClick'");
    target.tvDeleteTrailer = finder.castView(view, R.id.tv_delete_trailer, "field 'tvDeleteTrailer'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_create_trailer_advanced, "field 'rlCreateTrailerAdvanced' and method 'onClick'");
    target.rlCreateTrailerAdvanced = finder.castView(view, R.id.rl_create_trailer_advanced, "field 'rlCreateTrailerAdvanced'");
    unbinder.advancedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCreateCourseBelongColumn = finder.castView(finder.findRequiredView(source, R.id.tv_create_course_belong_column, "field 'tvCreateCourseBelongColumn'"), R.id.tv_create_course_belong_column, "field 'tvCreateCourseBelongColumn'");
    target.tvChosenColumn = finder.castView(finder.findRequiredView(source, R.id.tv_chosen_column, "field 'tvChosenColumn'"), R.id.tv_chosen_column, "field 'tvChosenColumn'");
    target.ivGotoChosenColumn = finder.castView(finder.findRequiredView(source, R.id.iv_goto_chosen_column, "field 'ivGotoChosenColumn'"), R.id.iv_goto_chosen_column, "field 'ivGotoChosenColumn'");
    view = finder.findRequiredView(source, R.id.rl_create_course_belong_column, "field 'rlCreateCourseBelongColumn' and method 'onClick'");
    target.rlCreateCourseBelongColumn = finder.castView(view, R.id.rl_create_course_belong_column, "field 'rlCreateCourseBelongColumn'");
    unbinder.belongColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.switchTrailerBenefit = finder.castView(finder.findRequiredView(source, R.id.switch_trailer_benefit, "field 'switchTrailerBenefit'"), R.id.switch_trailer_benefit, "field 'switchTrailerBenefit'");
    target.rlBenefitRatio = finder.castView(finder.findRequiredView(source, R.id.rl_benefit_ratio, "field 'rlBenefitRatio'"), R.id.rl_benefit_ratio, "field 'rlBenefitRatio'");
    target.etBenefitRatio = finder.castView(finder.findRequiredView(source, R.id.et_benefit_ratio, "field 'etBenefitRatio'"), R.id.et_benefit_ratio, "field 'etBenefitRatio'");
    target.llBenefitRatioInput = finder.castView(finder.findRequiredView(source, R.id.ll_benefit_ratio_input, "field 'llBenefitRatioInput'"), R.id.ll_benefit_ratio_input, "field 'llBenefitRatioInput'");
    target.activityTitleET = finder.castView(finder.findRequiredView(source, R.id.et_create_trailer_edit_title, "field 'activityTitleET'"), R.id.et_create_trailer_edit_title, "field 'activityTitleET'");
    target.ivNewFeatures = finder.castView(finder.findRequiredView(source, R.id.iv_new_features, "field 'ivNewFeatures'"), R.id.iv_new_features, "field 'ivNewFeatures'");
    // The returned unbinder is the only handle for releasing these bindings.
    return unbinder;
  }

  /**
   * Kept as a separate hook so a binder for a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrailerCreateActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that marks the bindings as cleared.
     */
    private T target;

    /**
     * Each of the following View fields is filled during bind and used only to clear its click
     * listener.
     */
    View backButtonView;

    View titleFinishView;

    View backgroundView;

    View takePhotoView;

    View dateView;

    View descriptionView;

    View descriptionVisibleView;

    View descriptionRowView;

    View deleteView;

    View advancedView;

    View belongColumnView;

    /**
     * Only the target is stored here; the view slots are filled by bind afterwards.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears each stored listener next to the field it belongs to, so the views no longer
     * reference the activity through the forwarding lambdas. Every bound field on the target is
     * set to null, which is why the activity's loading helpers check for null.
     */
    protected void unbindViews(T target) {
      // Relies on bind having completed; a slot left unset by an aborted bind would be null here.
      backButtonView.setOnClickListener(null);
      target.mBackBtn = null;
      target.mTitleName = null;
      titleFinishView.setOnClickListener(null);
      target.mTitleRightBtn = null;
      backgroundView.setOnClickListener(null);
      target.trailerBackgroundIV = null;
      takePhotoView.setOnClickListener(null);
      target.changeBackgroundIV = null;
      dateView.setOnClickListener(null);
      target.activityDateTV = null;
      target.chargeSwitch = null;
      target.passwordSwitch = null;
      target.activityPriceET = null;
      target.activityPasswordET = null;
      descriptionView.setOnClickListener(null);
      target.activityDescriptionTV = null;
      descriptionVisibleView.setOnClickListener(null);
      target.activityDescriptionVisibleTV = null;
      descriptionRowView.setOnClickListener(null);
      target.activityDescriptionRL = null;
      target.priceInputView = null;
      target.passwordInputView = null;
      target.llDialogLoading = null;
      deleteView.setOnClickListener(null);
      target.tvDeleteTrailer = null;
      advancedView.setOnClickListener(null);
      target.rlCreateTrailerAdvanced = null;
      target.tvCreateCourseBelongColumn = null;
      target.tvChosenColumn = null;
      target.ivGotoChosenColumn = null;
      belongColumnView.setOnClickListener(null);
      target.rlCreateCourseBelongColumn = null;
      target.switchTrailerBenefit = null;
      target.rlBenefitRatio = null;
      target.etBenefitRatio = null;
      target.llBenefitRatioInput = null;
      target.activityTitleET = null;
      target.ivNewFeatures = null;
    }

    /**
     * Final so subclasses extend unbindViews instead of changing the single-use check.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call is rejected rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before the target reference is dropped, because the clearing needs the target.
      unbindViews(target);
      // Dropping the reference lets the activity be collected even if this unbinder is still held.
      this.target = null;
    }
  }
}
