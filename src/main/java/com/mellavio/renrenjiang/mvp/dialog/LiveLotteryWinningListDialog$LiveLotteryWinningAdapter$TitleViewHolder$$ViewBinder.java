/*
 * Assigns the single text view of the list's title row to its holder and nulls it on unbind, which
 * may be called only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LiveLotteryWinningListDialog$LiveLotteryWinningAdapter$TitleViewHolder$$ViewBinder<T extends LiveLotteryWinningListDialog.LiveLotteryWinningAdapter.TitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // This fails with an error naming tvTitleName if the title layout lacks the id or the view is
    // not a TextView.
    target.tvTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LiveLotteryWinningListDialog.LiveLotteryWinningAdapter.TitleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.tvTitleName = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A cleared target marks the bindings as released, so a repeated unbind throws instead of
      // silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
