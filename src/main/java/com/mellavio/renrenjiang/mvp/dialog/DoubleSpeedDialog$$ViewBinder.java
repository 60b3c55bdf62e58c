/*
 * Connects a DoubleSpeedDialog to its layout by looking up the speed list and the cancel text view
 * and assigning them to the dialog's fields. The cancel view's clicks go to onClick. The returned
 * unbinder later removes that listener and nulls the fields, and it can be unbound only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DoubleSpeedDialog$$ViewBinder<T extends DoubleSpeedDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view is
    // not a RecyclerView; both use the quoted description in the message.
    target.rvDoubleSpeed = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_double_speed, "field 'rvDoubleSpeed'"), R.id.rv_double_speed, "field 'rvDoubleSpeed'");
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The cancel view is kept on the unbinder so clearFields can detach its click listener even
    // after the dialog field has been nulled.
    unbinder.view = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DoubleSpeedDialog> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The listener is removed from the stored view rather than through target.tvCancel, so the
     * order relative to nulling the field does not matter.
     */
    protected void clearFields(T target) {
      target.rvDoubleSpeed = null;
      view.setOnClickListener( null);
      target.tvCancel = null;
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
