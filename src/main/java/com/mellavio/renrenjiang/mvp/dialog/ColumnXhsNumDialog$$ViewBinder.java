/*
 * Binds the dialog's step-one layout and confirm button to its fields and sends taps on the
 * confirm and close views to the target's one click handler. It returns an unbinder that undoes
 * this binding. The unbinder keeps both tapped views so it can detach their listeners later, and
 * it nulls the two view fields on the target. A second unbind throws, because the stored target is
 * cleared after the first.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ColumnXhsNumDialog$$ViewBinder<T extends ColumnXhsNumDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The lookup is required, so a layout without this id fails at bind time with a message naming
    // the field, instead of leaving a null field.
    target.llStepOne = finder.castView((View) finder.findRequiredView(source, R.id.ll_step_one, "field 'llStepOne'"), R.id.ll_step_one, "field 'llStepOne'");
    View view;
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = finder.castView(view, R.id.bt_sure, "field 'btSure'");
    // The view is kept so clearViews can remove its listener; the close view has no field on the
    // target, so the unbinder is the only holder of it.
    unbinder.sureButtonView = view;
    // The debouncing listener makes a fast double tap reach onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    unbinder.cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the click views, and clears them upon
   * call to {@link Unbinder#unbind()}.
   */
  protected static class InnerUnbinder<T extends ColumnXhsNumDialog> implements Unbinder {
    private T target;

    View sureButtonView;

    View cancelButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target.llStepOne = null;

      target.btSure = null;

      this.sureButtonView.setOnClickListener(null);
      this.cancelButtonView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; clearViews would otherwise touch a released
      // dialog.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
