/*
 * Binds ApplyRefundActivity's title, reason list, note field and submit button by id, and sends
 * clicks on the submit button and the back button to onClick. The back button is looked up only
 * for its click and is never stored in an activity field. Because of that, the unbinder's stored
 * reference is the only handle used to clear its listener. unbind nulls the four fields and clears
 * both listeners, and a second call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.lv_order_refund, "field 'lvOrderRefund'");
    target.lvOrderRefund = (ListView) finder.castView(view, R.id.lv_order_refund, "field 'lvOrderRefund'");
    view = (View) finder.findRequiredView(source, R.id.et_order_refund_reason, "field 'etOrderRefundReason'");
    target.etOrderRefundReason = (EditText) finder.castView(view, R.id.et_order_refund_reason, "field 'etOrderRefundReason'");
    // The lookup fails with this description if the layout has no view with this id.
    view = (View) finder.findRequiredView(source, R.id.tv_order_refund_apply, "field 'tvOrderRefundApply' and method 'onClick'");
    target.tvOrderRefundApply = (TextView) finder.castView(view, R.id.tv_order_refund_apply, "field 'tvOrderRefundApply'");
    unbinder.refundApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A method-only binding: the view is required for its click handler but gets no activity
    // field.
    view = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "method 'onClick'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApplyRefundActivity> implements Unbinder {
    private T target;

    /**
     * Stored only to clear the submit button's listener on unbind.
     */
    View refundApplyView;

    /**
     * The only reference to the back button anywhere in the bindings.
     */
    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.tvTitleName = null;
      target.lvOrderRefund = null;
      target.etOrderRefundReason = null;
      refundApplyView.setOnClickListener(null);
      target.tvOrderRefundApply = null;
      // The back button has no field to null, so clearing its listener is all that is needed.
      backButtonView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here instead of clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
