/*
 * Binds the empty-state row of the column list. bind finds the info text and the add button by id
 * within the row and stores them in the holder, and the returned unbinder nulls both fields once,
 * throwing on any later unbind. The adapter attaches the add button's listener itself, so no click
 * wiring or listener removal happens here.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SelectorColumnDialog$SelectColumnAdapter$EmptyHeadViewHolder$$ViewBinder<T extends SelectorColumnDialog.SelectColumnAdapter.EmptyHeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // If either lookup throws, the caller never receives this unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectorColumnDialog.SelectColumnAdapter.EmptyHeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.tvInfo = null;
      target.tvAdd = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }
  }
}
