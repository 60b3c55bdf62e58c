/*
 * Binds the dialog's close button, list and confirm button from a source view by looking each one
 * up by id and casting it into the dialog's fields. The close and confirm buttons also get click
 * listeners that both call the dialog's onViewClicked, which tells them apart by view id. bind
 * returns an InnerUnbinder that keeps the two clickable views so unbind can later detach their
 * listeners and null the dialog fields. Unbinding works once; a second call throws.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ListSelectDialog$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.ListSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView needs the id to be present under source, and the description string names
    // the field and method in the error it reports when the view is missing.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The view is kept on the unbinder so releaseViews can still reach it to clear its listener,
    // because target.ivClose is nulled.
    unbinder.ivCloseView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // cannot close or confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener here, so the unbinder keeps no reference to it and only nulls the
    // field.
    view = finder.findRequiredView(source, R.id.rv_classify_main_list, "field 'rvClassifyMainList'");
    target.rvClassifyMainList = finder.castView(view, R.id.rv_classify_main_list, "field 'rvClassifyMainList'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = finder.castView(view, R.id.bt_sure, "field 'btSure'");
    unbinder.btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder with extra release steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.dialog.ListSelectDialog> implements Unbinder {
    private T target;

    View ivCloseView;

    View btSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed before the fields are nulled, so the views no longer hold the dialog
     * after unbinding.
     */
    protected void releaseViews(T target) {
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      target.rvClassifyMainList = null;
      btSureView.setOnClickListener(null);
      target.btSure = null;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes a second call fail rather
      // than clear the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
