/*
 * Binds the number, title and price text views of one item row to an `ItemViewHolder`, failing if
 * any id is missing in `source`. `unbind` nulls the three fields and can run only once; a repeat
 * call throws `IllegalStateException`.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PackageDetailsItemsDialog$PackageDetailsItemsTypeAdapter$ItemViewHolder$$ViewBinder<T extends PackageDetailsItemsDialog.PackageDetailsItemsTypeAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The three lookups run in order, and the first missing id ends `bind` with an error that
    // names that field.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PackageDetailsItemsDialog.PackageDetailsItemsTypeAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.tvNum = null;
      target.tvTitle = null;
      target.tvPrice = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means this binding was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
