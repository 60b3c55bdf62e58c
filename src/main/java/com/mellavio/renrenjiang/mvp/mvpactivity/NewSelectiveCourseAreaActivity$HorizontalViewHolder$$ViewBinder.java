/*
 * Binds HorizontalViewHolder's verticalListView field, typed HorizontalListView, to the
 * vertical_list view and returns an InnerUnbinder for clearing it. unbind nulls the field and
 * drops the holder reference. It therefore works once per bind and throws IllegalStateException on
 * a repeat call.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewSelectiveCourseAreaActivity$HorizontalViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.NewSelectiveCourseAreaActivity.HorizontalViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field's type is HorizontalListView, so the vertical_list view found here must be of that
    // class, or castView fails with the quoted description.
    view = finder.findRequiredView(source, R.id.vertical_list, "field 'verticalListView'");
    target.verticalListView = finder.castView(view, R.id.vertical_list, "field 'verticalListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.NewSelectiveCourseAreaActivity.HorizontalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.verticalListView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
