/*
 * Binds a SearchColumnFragemt's list view and empty-state view from its layout by id, casting each
 * to the field's type. The returned InnerUnbinder keeps the fragment until unbind, which nulls
 * both fields so the fragment stops referencing the views.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchColumnFragemt$$ViewBinder<T extends SearchColumnFragemt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when rc_list is absent from source, and the quoted field name appears
    // in that error.
    view = finder.findRequiredView(source, R.id.rc_list, "field 'rcList'");
    target.rcList = finder.castView(view, R.id.rc_list, "field 'rcList'");
    view = finder.findRequiredView(source, R.id.rl_data_none, "field 'rlDataNone'");
    target.rlDataNone = finder.castView(view, R.id.rl_data_none, "field 'rlDataNone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchColumnFragemt> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.rcList = null;
      target.rlDataNone = null;
    }
  }
}
