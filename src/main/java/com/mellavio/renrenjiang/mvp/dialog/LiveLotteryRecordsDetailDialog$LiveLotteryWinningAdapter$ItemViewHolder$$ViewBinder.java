/*
 * Binds the five text and image views of one winner row to the holder's fields by id, casting each
 * to its declared type. No listeners are attached, so the unbinder only has to null the fields.
 * Its unbind works once and throws IllegalStateException if it is called again.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class LiveLotteryRecordsDetailDialog$LiveLotteryWinningAdapter$ItemViewHolder$$ViewBinder<T extends LiveLotteryRecordsDetailDialog.LiveLotteryWinningAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so the row layout must contain all five ids or the binding fails.
    view = (View) finder.findRequiredView(source, R.id.iv_winner_avatar, "field 'winnerAvatar'");
    target.winnerAvatar = (SimpleDraweeView) finder.castView(view, R.id.iv_winner_avatar, "field 'winnerAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_winner_name, "field 'winnerName'");
    target.winnerName = (TextView) finder.castView(view, R.id.tv_winner_name, "field 'winnerName'");
    view = (View) finder.findRequiredView(source, R.id.tv_winner_real_name, "field 'winnerRealName'");
    target.winnerRealName = (TextView) finder.castView(view, R.id.tv_winner_real_name, "field 'winnerRealName'");
    view = (View) finder.findRequiredView(source, R.id.tv_winner_phone, "field 'winnerPhone'");
    target.winnerPhone = (TextView) finder.castView(view, R.id.tv_winner_phone, "field 'winnerPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_winner_address, "field 'winnerAddress'");
    target.winnerAddress = (TextView) finder.castView(view, R.id.tv_winner_address, "field 'winnerAddress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * This unbinder keeps only the holder, because there are no listeners to detach.
   */
  protected static class InnerUnbinder<T extends LiveLotteryRecordsDetailDialog.LiveLotteryWinningAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling the fields drops the holder's references to the row views.
     */
    protected void clearViews(T target) {
      target.winnerAvatar = null;
      target.winnerName = null;
      target.winnerRealName = null;
      target.winnerPhone = null;
      target.winnerAddress = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The guard makes a second unbind fail instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
