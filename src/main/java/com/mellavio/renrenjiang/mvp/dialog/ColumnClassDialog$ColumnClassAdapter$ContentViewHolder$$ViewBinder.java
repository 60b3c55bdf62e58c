/*
 * Fills a category list row's holder with its card container and name label from the row view, and
 * returns an unbinder that sets both fields back to null. No click listeners are attached here;
 * row taps reach the dialog through the list's item-click listener instead.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ColumnClassDialog$ColumnClassAdapter$ContentViewHolder$$ViewBinder<T extends ColumnClassDialog.ColumnClassAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cv_container, "field 'cvContainer'");
    target.cvContainer = (CardView) finder.castView(view, R.id.cv_container, "field 'cvContainer'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = (TextView) finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColumnClassDialog.ColumnClassAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears only the two view fields; unbind nulls its stored target after this runs, so a second
     * unbind throws rather than repeating it.
     */
    protected void unbindViews(T target) {
      target.cvContainer = null;
      target.tvClassName = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
