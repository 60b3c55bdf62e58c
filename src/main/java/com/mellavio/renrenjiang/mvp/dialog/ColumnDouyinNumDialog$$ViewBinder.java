/*
 * Connects the two-step number dialog's step panels and its next, confirm and close controls to
 * the dialog, sending taps on all three controls to onViewClicked. Each clickable view is also
 * stored on the returned unbinder so its listener can be removed later. The unbinder nulls the
 * dialog's fields and removes the three listeners; calling it a second time throws.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ColumnDouyinNumDialog$$ViewBinder<T extends ColumnDouyinNumDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_step_one, "field 'llStepOne'");
    target.llStepOne = (LinearLayout) finder.castView(view, R.id.ll_step_one, "field 'llStepOne'");
    view = finder.findRequiredView(source, R.id.ll_step_two, "field 'llStepTwo'");
    target.llStepTwo = (LinearLayout) finder.castView(view, R.id.ll_step_two, "field 'llStepTwo'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = (Button) finder.castView(view, R.id.bt_next, "field 'btNext'");
    unbinder.btNextView = view;
    // The debouncing listener filters out rapid repeated taps before passing the view on;
    // onViewClicked tells the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = (Button) finder.castView(view, R.id.bt_sure, "field 'btSure'");
    unbinder.btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has no field on the dialog, so this view is held only by the unbinder, which
    // needs it to detach the listener.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColumnDouyinNumDialog> implements Unbinder {
    private T target;

    View btNextView;

    View btSureView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * closeView has no dialog field to clear, so only its listener is removed.
     */
    protected void unbindViews(T target) {
      target.llStepOne = null;
      target.llStepTwo = null;
      btNextView.setOnClickListener(null);
      target.btNext = null;
      btSureView.setOnClickListener(null);
      target.btSure = null;
      closeView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
