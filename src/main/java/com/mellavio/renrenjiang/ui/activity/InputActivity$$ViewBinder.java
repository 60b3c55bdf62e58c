/*
 * Binds InputActivity's views by resource id from a given source and returns an Unbinder that
 * undoes the binding. bind() casts each required view into its activity field. The send button,
 * input row and root layout also go into the InnerUnbinder, and each gets a click listener that
 * forwards to onViewClicked. Calling unbind() on the result clears those listeners and nulls the
 * fields. It works once; a second call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class InputActivity$$ViewBinder<T extends InputActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as it is bound;
    // unbindViews later needs all three set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.etInput = finder.castView(finder.findRequiredView(source, R.id.et_input, "field 'etInput'"), R.id.et_input, "field 'etInput'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    unbinder.sendButtonView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, so a quick double tap
    // on send does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_input, "field 'llInput' and method 'onViewClicked'");
    target.llInput = finder.castView(view, R.id.ll_input, "field 'llInput'");
    unbinder.inputLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_activity_input, "field 'rlActivityInput' and method 'onViewClicked'");
    target.rlActivityInput = finder.castView(view, R.id.rl_activity_input, "field 'rlActivityInput'");
    unbinder.rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Separate hook so a binder subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InputActivity> implements Unbinder {
    private T target;

    View sendButtonView;

    View inputLayoutView;

    View rootLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.etInput = null;

      // Listeners are removed through the stored views, since the activity fields are nulled in
      // the same pass.
      sendButtonView.setOnClickListener(null);
      target.btnSend = null;

      inputLayoutView.setOnClickListener(null);
      target.llInput = null;

      rootLayoutView.setOnClickListener(null);
      target.rlActivityInput = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
