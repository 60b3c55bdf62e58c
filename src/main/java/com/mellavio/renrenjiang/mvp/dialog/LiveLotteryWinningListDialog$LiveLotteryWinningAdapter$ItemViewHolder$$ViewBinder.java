/*
 * Assigns the four views of one winner row to the row holder's fields and clears them again on
 * unbind. Each view is looked up by resource id in the row's view and cast to its field's type. No
 * click listeners are set, so the unbinder keeps only the holder.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class LiveLotteryWinningListDialog$LiveLotteryWinningAdapter$ItemViewHolder$$ViewBinder<T extends LiveLotteryWinningListDialog.LiveLotteryWinningAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // Each lookup fails with an error naming the field if the row layout lacks the id or the
    // view's type does not match. The avatar field must be a SimpleDraweeView.
    target.ivLiveLotteryItemBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_live_lottery_item_background, "field 'ivLiveLotteryItemBackground'"), R.id.iv_live_lottery_item_background, "field 'ivLiveLotteryItemBackground'");
    target.tvItemName = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'"), R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_phone, "field 'tvItemPhone'"), R.id.tv_item_phone, "field 'tvItemPhone'");
    target.tvItemCertificate = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_certificate, "field 'tvItemCertificate'"), R.id.tv_item_certificate, "field 'tvItemCertificate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LiveLotteryWinningListDialog.LiveLotteryWinningAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the fields are nulled. The views themselves are left as they are, since no listeners
     * were attached.
     */
    protected void releaseViews(T target) {
      target.ivLiveLotteryItemBackground = null;
      target.tvItemName = null;
      target.tvItemPhone = null;
      target.tvItemCertificate = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind may run once. A second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
