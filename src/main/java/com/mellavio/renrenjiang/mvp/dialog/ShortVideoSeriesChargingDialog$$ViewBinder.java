/*
 * Connects a ShortVideoSeriesChargingDialog's view fields to views found in a layout and sends
 * clicks on four of them to the dialog's onViewClicked. bind looks up each required view by id and
 * casts it into the matching target field. For each clickable view it also records the view on an
 * InnerUnbinder and installs a debouncing click listener. The returned InnerUnbinder keeps those
 * view references, and its unbind later nulls the target's fields and detaches the listeners. It
 * may be called only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoSeriesChargingDialog$$ViewBinder<T extends ShortVideoSeriesChargingDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found;
    // unbindViews later reads those stored views to detach listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source, so a
    // layout missing any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_charging_select_ok, "field 'ivChargingSelectOk'");
    target.ivChargingSelectOk = finder.castView(view, R.id.iv_charging_select_ok, "field 'ivChargingSelectOk'");
    view = finder.findRequiredView(source, R.id.rl_charging_select_ok, "field 'rlChargingSelectOk' and method 'onViewClicked'");
    target.rlChargingSelectOk = finder.castView(view, R.id.rl_charging_select_ok, "field 'rlChargingSelectOk'");
    // Stored on the unbinder as well as the target, so unbindViews can remove the listener through
    // the unbinder's own reference.
    unbinder.okView = view;
    // Every listener forwards to the one onViewClicked, which tells the views apart by id;
    // ButterKnife's debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_charging_select_no, "field 'ivChargingSelectNo'");
    target.ivChargingSelectNo = finder.castView(view, R.id.iv_charging_select_no, "field 'ivChargingSelectNo'");
    view = finder.findRequiredView(source, R.id.rl_charging_select_no, "field 'rlChargingSelectNo' and method 'onViewClicked'");
    target.rlChargingSelectNo = finder.castView(view, R.id.rl_charging_select_no, "field 'rlChargingSelectNo'");
    unbinder.noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input field gets no listener, so it needs no slot on the unbinder.
    view = finder.findRequiredView(source, R.id.et_charging_input, "field 'etChargingInput'");
    target.etChargingInput = finder.castView(view, R.id.et_charging_input, "field 'etChargingInput'");
    view = finder.findRequiredView(source, R.id.tv_charging_no, "field 'tvChargingNo' and method 'onViewClicked'");
    target.tvChargingNo = finder.castView(view, R.id.tv_charging_no, "field 'tvChargingNo'");
    unbinder.noTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charging_ok, "field 'tvChargingOk' and method 'onViewClicked'");
    target.tvChargingOk = finder.castView(view, R.id.tv_charging_ok, "field 'tvChargingOk'");
    unbinder.okTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views until unbind; target is then set to null, which
   * marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ShortVideoSeriesChargingDialog> implements Unbinder {
    private T target;

    View okView;

    View noView;

    View noTextView;

    View okTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.ivChargingSelectOk = null;
      okView.setOnClickListener(null);
      target.rlChargingSelectOk = null;
      target.ivChargingSelectNo = null;
      noView.setOnClickListener(null);
      target.rlChargingSelectNo = null;
      target.etChargingInput = null;
      noTextView.setOnClickListener(null);
      target.tvChargingNo = null;
      okTextView.setOnClickListener(null);
      target.tvChargingOk = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
