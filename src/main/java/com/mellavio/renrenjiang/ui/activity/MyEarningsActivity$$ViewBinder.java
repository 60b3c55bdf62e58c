/*
 * Connects a MyEarningsActivity's title bar and the three amount text views to its fields. It
 * sends clicks on four views, the back button, the right title button and the income and expense
 * record entries, to onViewClicked. bind looks up each required id and casts it into its field.
 * For each clickable view, the unbinder keeps its own reference so that releaseViews can detach
 * the listener even for views that have no field. unbind may run only once: it clears the target
 * afterwards, and a second call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyEarningsActivity$$ViewBinder<T extends MyEarningsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back button is both a field and a click source, so the unbinder keeps the view for later
    // listener removal.
    unbinder.backClickView = view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = finder.castView(view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleCenterBtnLeft = finder.castView(view = finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"), R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    // The right title button gets the same dual treatment as the back button.
    unbinder.rightBtnClickView = view = finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight' and method 'onViewClicked'");
    target.tvTitleCenterBtnRight = finder.castView(view, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleCenterBtn = finder.castView(view = finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.tvCashMoney = finder.castView(view = finder.findRequiredView(source, R.id.tv_cash_money, "field 'tvCashMoney'"), R.id.tv_cash_money, "field 'tvCashMoney'");
    target.tvCashDrew = finder.castView(view = finder.findRequiredView(source, R.id.tv_cash_drew, "field 'tvCashDrew'"), R.id.tv_cash_drew, "field 'tvCashDrew'");
    target.tvCashTotalIncome = finder.castView(view = finder.findRequiredView(source, R.id.tv_cash_total_income, "field 'tvCashTotalIncome'"), R.id.tv_cash_total_income, "field 'tvCashTotalIncome'");
    // The income record entry is only a click source with no field, so the unbinder's reference is
    // the sole handle kept on it.
    unbinder.incomeRecordClickView = view = finder.findRequiredView(source, R.id.income_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the income entry, the expense record entry has a click handler but no field.
    unbinder.expendRecordClickView = view = finder.findRequiredView(source, R.id.expend_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four views whose listeners call back into it, until unbind runs.
   */
  protected static class InnerUnbinder<T extends MyEarningsActivity> implements Unbinder {
    private T target;

    View backClickView;

    View rightBtnClickView;

    View incomeRecordClickView;

    View expendRecordClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      // Detaching the listeners drops the anonymous classes that hold the target.
      backClickView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      rightBtnClickView.setOnClickListener(null);
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvCashMoney = null;
      target.tvCashDrew = null;
      target.tvCashTotalIncome = null;
      // These two views have no target field to null, so removing the listener is the only release
      // step.
      incomeRecordClickView.setOnClickListener(null);
      expendRecordClickView.setOnClickListener(null);
    }

    @Override public final void unbind() {
      T target = this.target;
      // The target is null only after an earlier unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
