/*
 * Binds the three views of the delete-confirmation dialog onto a CouponCodeListActivity.ViewHolder
 * and returns an Unbinder that clears them, the same way the activity's own binder handles the
 * screen's views.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CouponCodeListActivity$ViewHolder$$ViewBinder<T extends CouponCodeListActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Here the source is the inflated dialog view that the holder's constructor passes to
    // ButterKnife.bind, so all three IDs must exist in that dialog layout.
    view = finder.findRequiredView(source, R.id.btn_dialog_negative, "field 'btnNegative'");
    target.btnNegative = finder.castView(view, R.id.btn_dialog_negative, "field 'btnNegative'");
    view = finder.findRequiredView(source, R.id.btn_dialog_positive, "field 'btnPositive'");
    target.btnPositive = finder.castView(view, R.id.btn_dialog_positive, "field 'btnPositive'");
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.castView(view, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CouponCodeListActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call nulls target after releasing the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Clears the same three fields that bind assigned.
     */
    protected void releaseViews(T target) {
      target.btnNegative = null;
      target.btnPositive = null;
      target.tvNoticeTitle = null;
    }
  }
}
