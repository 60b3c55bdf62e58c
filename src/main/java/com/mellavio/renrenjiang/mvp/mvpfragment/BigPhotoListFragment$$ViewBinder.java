/*
 * Binds five views of a BigPhotoListFragment from a source by resource id. It registers no
 * listeners, so its InnerUnbinder only has to null those fields again. Like every such unbinder,
 * it throws IllegalStateException if unbind is called a second time.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BigPhotoListFragment$$ViewBinder<T extends BigPhotoListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each required view must exist under the source; the description string appears in the
    // failure message when it is missing.
    view = finder.findRequiredView(source, R.id.iv_big_image, "field 'ivBigImage'");
    target.ivBigImage = finder.castView(view, R.id.iv_big_image, "field 'ivBigImage'");
    view = finder.findRequiredView(source, R.id.sv_image, "field 'svImage'");
    target.svImage = finder.castView(view, R.id.sv_image, "field 'svImage'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'llImage'");
    target.llImage = finder.castView(view, R.id.ll_image, "field 'llImage'");
    view = finder.findRequiredView(source, R.id.iv_big_image1, "field 'ivBigImage1'");
    target.ivBigImage1 = finder.castView(view, R.id.iv_big_image1, "field 'ivBigImage1'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind, which drops it so that repeated calls can be detected.
   */
  protected static class InnerUnbinder<T extends BigPhotoListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the fields in the same set that bind assigned them.
     */
    protected void unbindViews(T target) {
      target.ivBigImage = null;
      target.svImage = null;
      target.tvSave = null;
      target.llImage = null;
      target.ivBigImage1 = null;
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
