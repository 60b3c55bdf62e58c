/*
 * Fills the five views of one coupon row holder from a row view, and returns an unbinder that
 * nulls them once. The use and give buttons are stored as plain View because their fields have
 * that type; the price, name and date views are cast to the TextView type of their fields. Each
 * lookup fails with the quoted field name if the row layout lacks that id, and a second unbind
 * call throws.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ListCouponSelectDialog$ListSelectAdapter$ContentViewHolder$$ViewBinder<T extends ListCouponSelectDialog.ListSelectAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.use_tv, "field 'useTv'");
    // No cast is needed here, because the useTv field is a plain View.
    target.useTv = view;
    view = finder.findRequiredView(source, R.id.give_tv, "field 'giveTv'");
    target.giveTv = view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    // castView turns the found view into the TextView the field expects.
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ListCouponSelectDialog.ListSelectAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.useTv = null;
      target.giveTv = null;
      target.priceTv = null;
      target.nameTv = null;
      target.dateTv = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Nulling target after the first unbind is what makes a repeat call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
