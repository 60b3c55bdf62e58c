/*
 * Connects the image row holder's grid list, single picture view and status icon to their ids in
 * the inflated row. bind assigns the three fields in order, and the returned unbinder nulls the
 * same three fields on its single permitted unbind call.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HeadTypeAdapter$ImageViewHolder$$ViewBinder<T extends HeadTypeAdapter.ImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The grid field is cast to the app's own MyRecyclerView, so the layout must declare that
    // class for this id.
    target.rvImageList = (com.mellavio.renrenjiang.ui.widget.MyRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_image_list, "field 'rvImageList'"), R.id.rv_image_list, "field 'rvImageList'");
    target.sdvContent = (com.facebook.drawee.view.SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.sdv_content, "field 'sdvContent'"), R.id.sdv_content, "field 'sdvContent'");
    target.ivStatus = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'"), R.id.iv_status, "field 'ivStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HeadTypeAdapter.ImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears exactly the three fields that bind set.
     */
    protected void clearFields(T target) {
      target.rvImageList = null;
      target.sdvContent = null;
      target.ivStatus = null;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so calling it twice throws.
      if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
