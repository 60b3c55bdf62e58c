/*
 * Fills the three text views of a cash order list row into a ViewHolder, finding each by id within
 * the row view passed as source. No clicks are bound, so the unbinder only nulls the three fields.
 * It holds the holder until the first unbind and throws on a repeat call.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CashOrderActivity$MyCashOrderAdapter$ViewHolder$$ViewBinder<T extends CashOrderActivity.MyCashOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws naming the quoted field when the row layout lacks this id. The item
    // layout and the holder's annotations must therefore change together.
    view = finder.findRequiredView(source, R.id.cash_order_description, "field 'cashOrderDescription'");
    target.cashOrderDescription = finder.castView(view, R.id.cash_order_description, "field 'cashOrderDescription'");
    view = finder.findRequiredView(source, R.id.cash_order_time, "field 'cashOrderTime'");
    target.cashOrderTime = finder.castView(view, R.id.cash_order_time, "field 'cashOrderTime'");
    view = finder.findRequiredView(source, R.id.cash_order_price, "field 'cashOrderPrice'");
    target.cashOrderPrice = finder.castView(view, R.id.cash_order_price, "field 'cashOrderPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CashOrderActivity.MyCashOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.cashOrderDescription = null;

      target.cashOrderTime = null;

      target.cashOrderPrice = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so this check turns a second call into an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
