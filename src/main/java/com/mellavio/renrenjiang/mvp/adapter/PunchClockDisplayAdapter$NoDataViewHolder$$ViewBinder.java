/*
 * Binds NoDataViewHolder's single label to tv_no_data and returns an unbinder that nulls it again;
 * unbind works once, then throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PunchClockDisplayAdapter$NoDataViewHolder$$ViewBinder<T extends PunchClockDisplayAdapter.NoDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Throws if the inflated layout lacks a tv_no_data view, so the no-data layout must carry that
    // id.
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PunchClockDisplayAdapter.NoDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.tvNoData = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after clearing, so this check turns a repeat call into an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
