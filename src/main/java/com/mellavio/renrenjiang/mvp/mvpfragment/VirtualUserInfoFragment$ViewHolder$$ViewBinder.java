/*
 * Binds the six TextViews of the advanced-info dialog holder by resource id, and returns an
 * Unbinder that nulls them. It follows the same find-cast-assign sequence as the fragment binder:
 * every lookup is required, and unbinding is allowed once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualUserInfoFragment$ViewHolder$$ViewBinder<T extends VirtualUserInfoFragment.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If an id is missing from the inflated dialog layout, the Finder raises an error that names
    // the field, and no later field is bound.
    view = finder.findRequiredView(source, R.id.dialog_virtual_advanced_type, "field 'type'");
    target.type = finder.castView(view, R.id.dialog_virtual_advanced_type, "field 'type'");
    view = finder.findRequiredView(source, R.id.dialog_virtual_advanced_time, "field 'time'");
    target.time = finder.castView(view, R.id.dialog_virtual_advanced_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.dialog_virtual_advanced_course, "field 'course'");
    target.course = finder.castView(view, R.id.dialog_virtual_advanced_course, "field 'course'");
    view = finder.findRequiredView(source, R.id.dialog_virtual_advanced_column, "field 'column'");
    target.column = finder.castView(view, R.id.dialog_virtual_advanced_column, "field 'column'");
    view = finder.findRequiredView(source, R.id.dialog_virtual_advanced_service, "field 'service'");
    target.service = finder.castView(view, R.id.dialog_virtual_advanced_service, "field 'service'");
    view = finder.findRequiredView(source, R.id.dialog_virtual_advanced_update, "field 'update'");
    target.update = finder.castView(view, R.id.dialog_virtual_advanced_update, "field 'update'");
    return unbinder;
  }

  /**
   * Subclass hook for supplying an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VirtualUserInfoFragment.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound TextView, so the holder no longer references the dialog's views.
     */
    protected void unbind(T target) {
      target.type = null;
      target.time = null;
      target.course = null;
      target.column = null;
      target.service = null;
      target.update = null;
    }
  }
}
