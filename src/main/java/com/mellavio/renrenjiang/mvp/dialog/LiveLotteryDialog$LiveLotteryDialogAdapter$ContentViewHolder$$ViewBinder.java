/*
 * Binds the nine views of one lottery row into a ContentViewHolder's fields and clears them again
 * on unbind. bind fetches each required view by id from the source and casts it to the field's
 * type. A missing id or a wrong view class stops binding with an error that names the field. No
 * click listeners are set here, because the adapter attaches them in onBindViewHolder. As a result
 * the unbinder stores no views and only nulls fields, and it may run once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LiveLotteryDialog$LiveLotteryDialogAdapter$ContentViewHolder$$ViewBinder<T extends LiveLotteryDialog.LiveLotteryDialogAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every view below is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_winning_list, "field 'tvWinningList'");
    target.tvWinningList = finder.castView(view, R.id.tv_winning_list, "field 'tvWinningList'");
    view = finder.findRequiredView(source, R.id.tv_winning_num, "field 'tvWinningNum'");
    target.tvWinningNum = finder.castView(view, R.id.tv_winning_num, "field 'tvWinningNum'");
    view = finder.findRequiredView(source, R.id.tv_winning_object, "field 'tvWinningObject'");
    target.tvWinningObject = finder.castView(view, R.id.tv_winning_object, "field 'tvWinningObject'");
    view = finder.findRequiredView(source, R.id.tv_winning_time, "field 'tvWinningTime'");
    target.tvWinningTime = finder.castView(view, R.id.tv_winning_time, "field 'tvWinningTime'");
    view = finder.findRequiredView(source, R.id.tv_delete_lottery, "field 'tvDeleteLottery'");
    target.tvDeleteLottery = finder.castView(view, R.id.tv_delete_lottery, "field 'tvDeleteLottery'");
    view = finder.findRequiredView(source, R.id.tv_edit_lottery, "field 'tvEditLottery'");
    target.tvEditLottery = finder.castView(view, R.id.tv_edit_lottery, "field 'tvEditLottery'");
    view = finder.findRequiredView(source, R.id.tv_goto_lottery, "field 'tvGotoLottery'");
    target.tvGotoLottery = finder.castView(view, R.id.tv_goto_lottery, "field 'tvGotoLottery'");
    // llLotteryMenu is the container the adapter shows for unfinished lotteries and hides for
    // finished ones.
    view = finder.findRequiredView(source, R.id.ll_lottery_menu, "field 'llLotteryMenu'");
    target.llLotteryMenu = finder.castView(view, R.id.ll_lottery_menu, "field 'llLotteryMenu'");
    view = finder.findRequiredView(source, R.id.tv_lottery_title, "field 'tvLotteryTitle'");
    target.tvLotteryTitle = finder.castView(view, R.id.tv_lottery_title, "field 'tvLotteryTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps only the target, because none of the bound views carry listeners that need removing.
   */
  protected static class InnerUnbinder<T extends LiveLotteryDialog.LiveLotteryDialogAdapter.ContentViewHolder> implements Unbinder {
    private T target;



    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls all nine fields set by bind, so the holder no longer references the row's views.
     */
    protected void unbindViews(T target) {

      target.tvWinningList = null;
      target.tvWinningNum = null;
      target.tvWinningObject = null;
      target.tvWinningTime = null;
      target.tvDeleteLottery = null;
      target.tvEditLottery = null;
      target.tvGotoLottery = null;
      target.llLotteryMenu = null;
      target.tvLotteryTitle = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Only the first unbind succeeds. Later calls throw, since the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }


}
