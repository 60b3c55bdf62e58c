/*
 * Binds the empty-row holder's image and text fields to iv_empty and tv_info and nulls both on
 * unbind. The adapter writes the no-coupon message into tvInfo when it binds this row, while
 * ivEmpty is bound but never written by the adapter.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ReceiceCouponDialog$CreateCouponListAdapter$EmptyViewHolder$$ViewBinder<T extends ReceiceCouponDialog.CreateCouponListAdapter.EmptyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivEmpty = finder.castView(
        (View) finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'"), R.id.iv_empty, "field 'ivEmpty'");
    target.tvInfo = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReceiceCouponDialog.CreateCouponListAdapter.EmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.ivEmpty = null;
      target.tvInfo = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind leaves target null, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
