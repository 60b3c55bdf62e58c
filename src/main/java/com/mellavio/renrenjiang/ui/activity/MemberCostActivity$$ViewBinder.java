/*
 * Connects a MemberCostActivity to the views in its content. bind looks up each required view by
 * id, casts it to the field's type and stores it on the activity. For the back, finish and preview
 * views it also installs a click listener that forwards to the activity's onClick. bind returns an
 * InnerUnbinder that keeps those three clickable views, so unbind can later detach their listeners
 * and null every view field on the activity. unbind may run once per bind; a second call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MemberCostActivity$$ViewBinder<T extends MemberCostActivity> implements ViewBinder<T> {

  /**
   * Kept as a separate protected step so a subclass binder can supply its own unbinder. bind calls
   * it before any lookup so the clickable views can be recorded on it as they are found.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // layout missing this view stops binding instead of leaving a null field.
    View backButton = (View) finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = (ImageView) finder.castView(backButton, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backButtonView = backButton;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap on back reaches onClick once.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    View finishButton = (View) finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = (TextView) finder.castView(finishButton, R.id.tv_title_finish, "field 'tvTitleFinish'");
    // Recorded on the unbinder so releaseViews can still reach the view and detach its listener.
    unbinder.finishView = finishButton;
    finishButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.etMemberCostMoney = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_member_cost_money, "field 'etMemberCostMoney'"), R.id.et_member_cost_money, "field 'etMemberCostMoney'");
    target.etMemberPeriod = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_member_period, "field 'etMemberPeriod'"), R.id.et_member_period, "field 'etMemberPeriod'");
    target.rbAlwaysValid = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.rb_always_valid, "field 'rbAlwaysValid'"), R.id.rb_always_valid, "field 'rbAlwaysValid'");
    target.etMemeberDescription = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_memeber_description, "field 'etMemeberDescription'"), R.id.et_memeber_description, "field 'etMemeberDescription'");
    target.etMemberRule = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_member_rule, "field 'etMemberRule'"), R.id.et_member_rule, "field 'etMemberRule'");
    target.tvMemberSettingMonth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_member_setting_month, "field 'tvMemberSettingMonth'"), R.id.tv_member_setting_month, "field 'tvMemberSettingMonth'");
    View previewButton = (View) finder.findRequiredView(source, R.id.iv_member_preview, "field 'ivMemberPreview' and method 'onClick'");
    target.ivMemberPreview = (ImageView) finder.castView(previewButton, R.id.iv_member_preview, "field 'ivMemberPreview'");
    unbinder.previewView = previewButton;
    previewButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvMemberBenefitPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_member_benefit_percent, "field 'tvMemberBenefitPercent'"), R.id.tv_member_benefit_percent, "field 'tvMemberBenefitPercent'");
    return unbinder;
  }

  /**
   * Holds the bound activity until unbind; a null target marks the bindings as already released.
   */
  protected static class InnerUnbinder<T extends MemberCostActivity> implements Unbinder {
    private T target;

     View backButtonView;

     View finishView;

     View previewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches the three click listeners through the stored views, so those views no longer
     * reference the activity, then nulls every bound field on the activity.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      finishView.setOnClickListener(null);
      target.tvTitleFinish = null;
      target.etMemberCostMoney = null;
      target.etMemberPeriod = null;
      target.rbAlwaysValid = null;
      target.etMemeberDescription = null;
      target.etMemberRule = null;
      target.tvMemberSettingMonth = null;
      previewView.setOnClickListener(null);
      target.ivMemberPreview = null;
      target.tvMemberBenefitPercent = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here instead of releasing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Cleared after releasing, so the unbinder stops holding the activity and the check above
      // trips on any later call.
      this.target = null;
    }
  }
}
