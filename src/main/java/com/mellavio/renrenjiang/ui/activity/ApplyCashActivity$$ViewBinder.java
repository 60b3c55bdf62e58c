/*
 * Connects ApplyCashActivity's fields to the views of its layout and routes clicks from four of
 * those views to its onClick. bind looks up each required view by resource ID and casts it into
 * the matching target field. For the back, finish, edit and apply views it also attaches a
 * debouncing click listener and records the view in an InnerUnbinder. The unbinder it returns
 * later removes those four listeners and nulls every bound field, and it can be used only once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.EditText;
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
 * Generic over T so a subclass of ApplyCashActivity can be bound with the same code. Every field
 * it writes is package-visible in the activity.
 */
@SuppressWarnings("all") 
public class ApplyCashActivity$$ViewBinder<T extends com.mellavio.renrenjiang.ui.activity.ApplyCashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the description string if the ID is missing from
    // the source. A layout without this view therefore stops binding here rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The view is kept so clearFields can detach its listener without another lookup.
    unbinder.backButtonView = view;
    // Butter Knife's debouncing listener drops clicks that follow one another too quickly. All
    // four wrapped views end up in the same target.onClick, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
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
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    unbinder.finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.tv_cash_money, "field 'tvCashMoney'");
    target.tvCashMoney = finder.castView(view, R.id.tv_cash_money, "field 'tvCashMoney'");
    view = finder.findRequiredView(source, R.id.tv_cash_drew, "field 'tvCashDrew'");
    target.tvCashDrew = finder.castView(view, R.id.tv_cash_drew, "field 'tvCashDrew'");
    view = finder.findRequiredView(source, R.id.tv_cash_total_income, "field 'tvCashTotalIncome'");
    target.tvCashTotalIncome = finder.castView(view, R.id.tv_cash_total_income, "field 'tvCashTotalIncome'");
    view = finder.findRequiredView(source, R.id.et_cash_money, "field 'etCashMoney'");
    target.etCashMoney = finder.castView(view, R.id.et_cash_money, "field 'etCashMoney'");
    view = finder.findRequiredView(source, R.id.tv_applycash_realname, "field 'tvApplycashRealname'");
    target.tvApplycashRealname = finder.castView(view, R.id.tv_applycash_realname, "field 'tvApplycashRealname'");
    view = finder.findRequiredView(source, R.id.tv_applycash_edite, "field 'tvApplycashEdite' and method 'onClick'");
    target.tvApplycashEdite = finder.castView(view, R.id.tv_applycash_edite, "field 'tvApplycashEdite'");
    unbinder.editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cash_apply, "field 'tvCashApply' and method 'onClick'");
    target.tvCashApply = finder.castView(view, R.id.tv_cash_apply, "field 'tvCashApply'");
    unbinder.applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash_detail, "field 'llCashDetail'");
    target.llCashDetail = finder.castView(view, R.id.ll_cash_detail, "field 'llCashDetail'");
    // Each bind call returns a new unbinder, so every binding of a target has its own one-shot
    // cleanup.
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs, plus the four views whose listeners bind installed.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.activity.ApplyCashActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View finishButtonView;

    View editButtonView;

    View applyButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches the four click listeners and nulls every field bind assigned, so the activity no
     * longer refers to those views. It depends on bind having filled all four view fields; a
     * subclass that overrides it should do the same clearing.
     */
    protected void clearFields(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      finishButtonView.setOnClickListener(null);
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tvCashMoney = null;
      target.tvCashDrew = null;
      target.tvCashTotalIncome = null;
      target.etCashMoney = null;
      target.tvApplycashRealname = null;
      editButtonView.setOnClickListener(null);
      target.tvApplycashEdite = null;
      applyButtonView.setOnClickListener(null);
      target.tvCashApply = null;
      target.llCashDetail = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target is what turns any later call into the already-cleared error above.
      this.target = null;
    }
  }
}
