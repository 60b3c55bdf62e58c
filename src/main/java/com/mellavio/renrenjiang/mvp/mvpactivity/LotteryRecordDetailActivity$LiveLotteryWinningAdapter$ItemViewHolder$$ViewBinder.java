/*
 * Binds the five winner views of one list row to the fields of an ItemViewHolder, looking each up
 * by id in source and casting it to its declared type. The returned InnerUnbinder keeps the holder
 * until unbind is called, then nulls each field; unbind may run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class LotteryRecordDetailActivity$LiveLotteryWinningAdapter$ItemViewHolder$$ViewBinder<T extends LotteryRecordDetailActivity.LiveLotteryWinningAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LotteryRecordDetailActivity$LiveLotteryWinningAdapter$ItemViewHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
    // findRequiredView fails rather than returning null, so the row layout must contain every one
    // of these ids, and castView fails if a view is not of the declared type.
    target.winnerAvatar = (SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.winner_avatar, "field 'winnerAvatar'"), R.id.winner_avatar, "field 'winnerAvatar'");
    target.winnerName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.winner_name, "field 'winnerName'"), R.id.winner_name, "field 'winnerName'");
    target.winnerRealName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.winner_real_name, "field 'winnerRealName'"), R.id.winner_real_name, "field 'winnerRealName'");
    target.winnerPhone = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.winner_phone, "field 'winnerPhone'"), R.id.winner_phone, "field 'winnerPhone'");
    target.winnerAddress = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.winner_address, "field 'winnerAddress'"), R.id.winner_address, "field 'winnerAddress'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own unbinder.
   */
  protected LotteryRecordDetailActivity$LiveLotteryWinningAdapter$ItemViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new LotteryRecordDetailActivity$LiveLotteryWinningAdapter$ItemViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LotteryRecordDetailActivity.LiveLotteryWinningAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * bind set no listeners, so clearing the field references is all the undo needed.
     */
    protected void clearFields(T target) {
      target.winnerAvatar = null;
      target.winnerName = null;
      target.winnerRealName = null;
      target.winnerPhone = null;
      target.winnerAddress = null;
    }

    @Override
    public final void unbind() {
      Object target = this.target;
      // On a second unbind the target was already nulled by the first call, so this throws
      // IllegalStateException.
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields((T) target);
        this.target = null;
      }
    }
  }
}
