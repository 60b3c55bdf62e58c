/*
 * Binds the single text field of the adapter's divider row holder and nulls it on unbind. A layout
 * without tv_info makes bind throw, and so does a second unbind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ReceiceCouponDialog$CreateCouponListAdapter$DividingLineViewHolder$$ViewBinder<T extends ReceiceCouponDialog.CreateCouponListAdapter.DividingLineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The adapter never writes to this view, so the divider shows whatever text its layout holds.
    target.tvInfo = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReceiceCouponDialog.CreateCouponListAdapter.DividingLineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.tvInfo = null;
    }

    @Override
    public final void unbind() {
      // Reading target once and nulling it after unbindViews is what lets the check catch a second
      // call.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
