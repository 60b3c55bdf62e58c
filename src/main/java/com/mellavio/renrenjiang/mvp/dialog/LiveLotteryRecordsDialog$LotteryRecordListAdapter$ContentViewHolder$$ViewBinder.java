/*
 * Binds a lottery record row's card container and two text views into a ContentViewHolder by
 * resource id, attaching no listeners. It returns an unbinder that nulls those three fields and
 * can run only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LiveLotteryRecordsDialog$LotteryRecordListAdapter$ContentViewHolder$$ViewBinder<T extends LiveLotteryRecordsDialog.LotteryRecordListAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before the lookups and holds only the target, since no listeners need
    // detaching.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.all_lottery_reccords, "field 'allLotteryReccordsContainer'");
    target.allLotteryReccordsContainer = finder.castView(view, R.id.all_lottery_reccords, "field 'allLotteryReccordsContainer'");
    view = finder.findRequiredView(source, R.id.tv_winning_activity, "field 'tvWinningActivity'");
    target.tvWinningActivity = finder.castView(view, R.id.tv_winning_activity, "field 'tvWinningActivity'");
    view = finder.findRequiredView(source, R.id.tv_winning_time, "field 'tvWinningTime'");
    target.tvWinningTime = finder.castView(view, R.id.tv_winning_time, "field 'tvWinningTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LiveLotteryRecordsDialog.LotteryRecordListAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only nulls fields; the adapter's per-row click listener on the container is left on the
     * view.
     */
    protected void clearFields(T target) {
      target.allLotteryReccordsContainer = null;
      target.tvWinningActivity = null;
      target.tvWinningTime = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
