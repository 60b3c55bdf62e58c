/*
 * Binds the single LinearLayout of the coupon-entry row to GoTOCouponViewHolder.llGotoCouponDialog
 * and returns an unbinder that sets it back to null. bind throws if the layout lacks that id or
 * the view is not a LinearLayout, and unbind may be called only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShoppingCartDialogAdapter$GoTOCouponViewHolder$$ViewBinder<T extends ShoppingCartDialogAdapter.GoTOCouponViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_goto_coupon_dialog, "field 'llGotoCouponDialog'");
    target.llGotoCouponDialog = (LinearLayout) finder.castView(view, R.id.ll_goto_coupon_dialog, "field 'llGotoCouponDialog'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShoppingCartDialogAdapter.GoTOCouponViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means release already ran, so a second unbind throws instead of nulling
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.llGotoCouponDialog = null;
    }
  }
}
