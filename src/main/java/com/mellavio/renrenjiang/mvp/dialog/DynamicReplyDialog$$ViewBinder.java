/*
 * Connects a DynamicReplyDialog to its layout by assigning the input field, the "more" text, the
 * send text and the outer layout to the dialog's fields. The last three all send their clicks to
 * onViewClicked with the clicked view, which switches on the view id. The unbinder keeps each
 * clickable view so it can detach the listeners and null the fields once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DynamicReplyDialog$$ViewBinder<T extends DynamicReplyDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The input field is bound without a listener, so the unbinder stores no view for it.
    target.etInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input, "field 'etInput'"), R.id.et_input, "field 'etInput'");
    view = (View) finder.findRequiredView(source, R.id.tv_goto_add_more_commit, "field 'tvGotoAddMoreCommit' and method 'onViewClicked'");
    target.tvGotoAddMoreCommit = (TextView) finder.castView(view, R.id.tv_goto_add_more_commit, "field 'tvGotoAddMoreCommit'");
    // The same local view variable is reused for each clickable view, so each one is copied into
    // its own unbinder field before it is overwritten.
    unbinder.commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'tvSend'");
    unbinder.sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout is bound to a field called rlView but cast to LinearLayout, so the layout's
    // ll_view must be a LinearLayout or castView throws.
    view = (View) finder.findRequiredView(source, R.id.ll_view, "field 'rlView' and method 'onViewClicked'");
    target.rlView = (LinearLayout) finder.castView(view, R.id.ll_view, "field 'rlView'");
    unbinder.layoutView = view;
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

  protected static class InnerUnbinder<T extends DynamicReplyDialog> implements Unbinder {
    private T target;

    View commentView;

    View sendView;

    View layoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * All three listeners are removed through the stored views, not through the dialog fields that
     * are nulled alongside them.
     */
    protected void clearFields(T target) {
      target.etInput = null;
      commentView.setOnClickListener( null);
      target.tvGotoAddMoreCommit = null;
      sendView.setOnClickListener( null);
      target.tvSend = null;
      layoutView.setOnClickListener( null);
      target.rlView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      this.target = null;
    }
  }
}
