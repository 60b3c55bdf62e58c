/*
 * Binds the single introduction TextView of ColumnSelectActivity.ViewHolder from the given source
 * view and returns an Unbinder that nulls that field. It follows the same bind-then-clear pattern
 * as the activity's binder, but it sets no listeners and so stores no views.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ColumnSelectActivity$ViewHolder$$ViewBinder<T extends ColumnSelectActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvBindColumnIntroduction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bind_column_introduction, "field 'tvBindColumnIntroduction'"), R.id.tv_bind_column_introduction, "field 'tvBindColumnIntroduction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColumnSelectActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearBindings(T target) {
      target.tvBindColumnIntroduction = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbind is single use: the target reference is dropped after clearing, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
