/*
 * Binds the four TextView fields of ClassStudentFullAdapter.ViewHolder to their ids in a row and
 * returns an Unbinder that nulls the same fields. bind fails with an error naming the field when a
 * view is missing or has the wrong type. bind and clearFields must cover the same fields, and
 * unbind can be called only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ClassStudentFullAdapter$ViewHolder$$ViewBinder<T extends ClassStudentFullAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.id_class_status, "field 'idClassStatus'");
    target.idClassStatus = finder.castView(view, R.id.id_class_status, "field 'idClassStatus'");
    view = finder.findRequiredView(source, R.id.tv_flage, "field 'tvFlage'");
    target.tvFlage = finder.castView(view, R.id.tv_flage, "field 'tvFlage'");
    view = finder.findRequiredView(source, R.id.id_class_num, "field 'idClassNum'");
    target.idClassNum = finder.castView(view, R.id.id_class_num, "field 'idClassNum'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClassStudentFullAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.tvTitle = null;
      target.idClassStatus = null;
      target.tvFlage = null;
      target.idClassNum = null;
    }

    @Override
    public final void unbind() {
      // The second call throws, because the first call has already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
