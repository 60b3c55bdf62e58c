/*
 * Fills the five TextView fields of a lottery list row holder by finding each required ID under
 * the given source view and casting it to the field's type. The returned unbinder keeps the holder
 * until unbind nulls those fields. There are no click handlers here, so nothing else needs
 * releasing.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LotteryRecordListActivity$LotteryRecordListAdapter$ContentViewHolder$$ViewBinder<T extends LotteryRecordListActivity.LotteryRecordListAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails on a missing ID, and the quoted field name goes into the error message.
    view = finder.findRequiredView(source, R.id.tv_winning_list, "field 'tvWinningList'");
    target.tvWinningList = finder.castView(view, R.id.tv_winning_list, "field 'tvWinningList'");
    view = finder.findRequiredView(source, R.id.tv_winning_num, "field 'tvWinningNum'");
    target.tvWinningNum = finder.castView(view, R.id.tv_winning_num, "field 'tvWinningNum'");
    view = finder.findRequiredView(source, R.id.tv_winning_activity, "field 'tvWinningActivity'");
    target.tvWinningActivity = finder.castView(view, R.id.tv_winning_activity, "field 'tvWinningActivity'");
    view = finder.findRequiredView(source, R.id.tv_winning_time, "field 'tvWinningTime'");
    target.tvWinningTime = finder.castView(view, R.id.tv_winning_time, "field 'tvWinningTime'");
    view = finder.findRequiredView(source, R.id.tv_lottery_title, "field 'tvLotteryTitle'");
    target.tvLotteryTitle = finder.castView(view, R.id.tv_lottery_title, "field 'tvLotteryTitle'");
    // Returned to the caller, though ContentViewHolder's constructor does not keep it.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind, and the nulled target is what marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends LotteryRecordListActivity.LotteryRecordListAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind set, so a field added to bind must also be cleared
     * here.
     */
    protected void releaseViews(T target) {
      target.tvWinningList = null;
      target.tvWinningNum = null;
      target.tvWinningActivity = null;
      target.tvWinningTime = null;
      target.tvLotteryTitle = null;
    }
  }
}
