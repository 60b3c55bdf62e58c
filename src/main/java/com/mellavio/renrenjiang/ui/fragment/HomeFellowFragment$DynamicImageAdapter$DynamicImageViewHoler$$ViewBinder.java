/*
 * Finds the single image view at sdv_image in source, stores it in the view holder's sdvImage
 * field and returns an InnerUnbinder whose one-time unbind nulls that field again.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeFellowFragment$DynamicImageAdapter$DynamicImageViewHoler$$ViewBinder<T extends HomeFellowFragment.DynamicImageAdapter.DynamicImageViewHoler> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field and goes into the error message if the id is missing or the
    // view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'");
    target.sdvImage = finder.castView(view, R.id.sdv_image, "field 'sdvImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFellowFragment.DynamicImageAdapter.DynamicImageViewHoler> implements
      Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.sdvImage = null;
    }
  }
}
