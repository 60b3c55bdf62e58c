/*
 * Connects a grid cell holder's picture view and status icon to the ids iv_item and iv_status in
 * the cell layout. The returned unbinder nulls both fields and can be used only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HeadTypeAdapter$PhotoAdapter$PhotoViewHolder$$ViewBinder<T extends HeadTypeAdapter.PhotoAdapter.PhotoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The cell's picture must be a SimpleDraweeView, because the grid adapter sets its image by
    // URI.
    target.ivItem = (com.facebook.drawee.view.SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'"), R.id.iv_item, "field 'ivItem'");
    target.ivStatus = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'"), R.id.iv_status, "field 'ivStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HeadTypeAdapter.PhotoAdapter.PhotoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Mirrors bind by clearing the same two fields.
     */
    protected void clearFields(T target) {
      target.ivItem = null;
      target.ivStatus = null;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind, since the first call set target to null.
      if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
