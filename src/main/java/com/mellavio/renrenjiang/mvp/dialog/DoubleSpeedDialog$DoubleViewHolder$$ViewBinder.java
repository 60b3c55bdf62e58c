/*
 * Looks up the speed label and check mark in a DoubleViewHolder's item view and assigns them to
 * the holder's fields. The unbinder nulls both fields and throws if it is asked to clear them
 * twice. No click listeners are attached, so clearFields has no views to keep.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DoubleSpeedDialog$DoubleViewHolder$$ViewBinder<T extends DoubleSpeedDialog.DoubleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Both lookups are required, so an item layout that lacks either id fails here with the quoted
    // field name in the exception.
    target.tvDoubleSpeed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_double_speed, "field 'tvDoubleSpeed'"), R.id.tv_double_speed, "field 'tvDoubleSpeed'");
    target.ivSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DoubleSpeedDialog.DoubleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.tvDoubleSpeed = null;
      target.ivSelect = null;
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
