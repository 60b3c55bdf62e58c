/*
 * Binds PushVideoDialog's add button and push list by resource id into its two fields, attaching
 * no listeners. It returns an unbinder that nulls both fields and can run only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PushVideoDialog$$ViewBinder<T extends PushVideoDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds only the target, since no listeners need detaching.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sl_add, "field 'slAdd'");
    target.slAdd = finder.castView(view, R.id.sl_add, "field 'slAdd'");
    view = finder.findRequiredView(source, R.id.rv_push, "field 'rvPush'");
    target.rvPush = finder.castView(view, R.id.rv_push, "field 'rvPush'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PushVideoDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.slAdd = null;
      target.rvPush = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
