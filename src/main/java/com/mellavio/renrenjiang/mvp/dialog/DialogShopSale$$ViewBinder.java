/*
 * Binds the dialog's list and three text views from its layout onto a DialogShopSale, and returns
 * an unbinder that clears them again. bind looks up each view by id in source, casts it to the
 * field's type and stores it on target. The unbinder keeps the target until unbind nulls the four
 * fields, and calling unbind a second time throws.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DialogShopSale$$ViewBinder<T extends DialogShopSale> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from source, so a
    // layout without one of these views stops binding here.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_compile, "field 'tvCompile'");
    target.tvCompile = finder.castView(view, R.id.tv_compile, "field 'tvCompile'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DialogShopSale> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.recyclerView = null;
      target.tvAdd = null;
      target.tvTitle = null;
      target.tvCompile = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target reference is the only record of whether unbind already ran, so a repeat call is
      // rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
