/*
 * Wires a SelectorColumnDialog to its inflated layout. bind looks up the close icon and the column
 * list by id, stores them in the dialog's fields, and routes debounced taps on the close icon to
 * the dialog's onClick. The returned unbinder keeps the dialog and the tapped view so that unbind
 * can later detach the listener and null both fields.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SelectorColumnDialog$$ViewBinder<T extends SelectorColumnDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onClick'");
    target.icClose = finder.castView(view, R.id.ic_close, "field 'icClose'");
    // Kept so unbindFields can remove the listener. Only the close icon carries one, so this is
    // the single view to remember.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_column_list, "field 'rvCouponList'");
    target.rvCouponList = finder.castView(view, R.id.rv_column_list, "field 'rvCouponList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectorColumnDialog> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
        clickView.setOnClickListener(null);
      target.icClose = null;
      target.rvCouponList = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind nulls target, so any later call throws instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }
  }
}
