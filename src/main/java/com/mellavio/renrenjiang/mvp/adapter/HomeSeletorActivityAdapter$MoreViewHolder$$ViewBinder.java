/*
 * Binds the one cover view of a MoreViewHolder from its item layout and returns an unbinder that
 * later releases it. bind looks the view up by id, casts it to the field's type and stores it on
 * the holder; unbind nulls that field and drops its own reference to the holder, so it can succeed
 * only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class HomeSeletorActivityAdapter$MoreViewHolder$$ViewBinder<T extends HomeSeletorActivityAdapter.MoreViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sdv_cover, "field 'sdvCover'");
    target.sdvCover = finder.castView(view, R.id.sdv_cover, "field 'sdvCover'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeSeletorActivityAdapter.MoreViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.sdvCover = null;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching a holder it has
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
