/*
 * Attaches an image row holder's four views by resource id, casting each to its field type: the
 * grid list, the drawee image, the status icon and the content container. It then hands back an
 * unbinder that nulls the same four fields.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;

public class ContentTypeAdapter$ImageViewHolder$$ViewBinder<T extends ContentTypeAdapter.ImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first and keeps a reference to target until unbind runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvImageList = (MyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_image_list, "field 'rvImageList'"), R.id.rv_image_list, "field 'rvImageList'");
    target.sdvContent = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_content, "field 'sdvContent'"), R.id.sdv_content, "field 'sdvContent'");
    target.ivStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'"), R.id.iv_status, "field 'ivStatus'");
    target.rlContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContentTypeAdapter.ImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must name the same fields bind assigned, so that unbinding leaves no view held by the
     * holder.
     */
    protected void clearFields(T target) {
      target.rvImageList = null;
      target.sdvContent = null;
      target.ivStatus = null;
      target.rlContent = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing target marks this unbinder as spent; a later call hits the check above.
      this.target = null;
    }
  }
}
