/*
 * Binds the punch-select dialog's views to its fields and sends clicks on five of those views to
 * the dialog's single onViewClicked handler. bind looks up each view by id, stores it on the
 * dialog, and records every clickable view in an InnerUnbinder. Calling unbind on that object
 * later removes the click listeners and nulls the dialog's fields. It can do this only once per
 * bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type bound T is the dialog class itself, so every field written here must be visible to this
 * package.
 */
public class ShortVideoSeriesPunchSelectDialog$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesPunchSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view that gets a listener can be
    // recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text only goes into the error that the library raises when the id is missing
    // from the layout, so a missing view fails here rather than as a null later.
    view = finder.findRequiredView(source, R.id.rl_punch_free, "field 'rlPunchFree' and method 'onViewClicked'");
    target.rlPunchFree = finder.castView(view, R.id.rl_punch_free, "field 'rlPunchFree'");
    unbinder.rlPunchFreeView = view;
    // Every clickable view forwards to the same target.onViewClicked, and that method tells the
    // views apart by id. The debouncing listener drops a second click that arrives before the
    // first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_punch_pass, "field 'rlPunchPass' and method 'onViewClicked'");
    target.rlPunchPass = finder.castView(view, R.id.rl_punch_pass, "field 'rlPunchPass'");
    unbinder.rlPunchPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_punch_cence, "field 'tvPunchCence' and method 'onViewClicked'");
    target.tvPunchCence = finder.castView(view, R.id.tv_punch_cence, "field 'tvPunchCence'");
    unbinder.tvPunchCenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container gets no listener, so no view reference is kept for it and clearFields only
    // nulls the field.
    view = finder.findRequiredView(source, R.id.ll_punch_select_dialog, "field 'llPunchSelectDialog'");
    target.llPunchSelectDialog = finder.castView(view, R.id.ll_punch_select_dialog, "field 'llPunchSelectDialog'");
    view = finder.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onViewClicked'");
    target.cancelAction = finder.castView(view, R.id.cancel_action, "field 'cancelAction'");
    unbinder.cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sure_dialog, "field 'llSureDialog'");
    target.llSureDialog = finder.castView(view, R.id.ll_sure_dialog, "field 'llSureDialog'");
    // The caller has to keep this unbinder, because it is the only holder of the listener-bearing
    // views needed for teardown.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesPunchSelectDialog> implements Unbinder {
    View rlPunchFreeView;

    View rlPunchPassView;

    View tvPunchCenceView;

    View cancelActionView;

    View tvSureView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are detached before the fields are nulled, so the views no longer reach the dialog
     * through their click handlers.
     */
    protected void clearFields(T target) {
      rlPunchFreeView.setOnClickListener(null);
      target.rlPunchFree = null;

      rlPunchPassView.setOnClickListener(null);
      target.rlPunchPass = null;

      tvPunchCenceView.setOnClickListener(null);
      target.tvPunchCence = null;
      target.llPunchSelectDialog = null;

      cancelActionView.setOnClickListener(null);
      target.cancelAction = null;

      tvSureView.setOnClickListener(null);
      target.tvSure = null;
      target.llSureDialog = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding a second time throws, because target was set to null the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
