/*
 * Binds the single tvTitleName field of BindingSaleAdapter.TitleViewHolder by id and returns an
 * Unbinder that nulls it, throwing IllegalStateException if unbind is called twice.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BindingSaleAdapter$TitleViewHolder$$ViewBinder<T extends BindingSaleAdapter.TitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    // Throws if the title layout has no view with this id or the view is not a TextView.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindingSaleAdapter.TitleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbind(T target) {
      target.tvTitleName = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }
}
