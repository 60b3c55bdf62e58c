/*
 * Binds the tab icon of a short-video title holder. bind looks up the required icon_tab id in
 * source, casts it to ImageView and stores it, and the returned unbinder nulls that field on its
 * one permitted call.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewTypeClassAdapter$ShortVideoTitleViewHolder$$ViewBinder<T extends NewTypeClassAdapter.ShortVideoTitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing icon_tab id, or a view there that is not an ImageView, stops bind with an
    // exception carrying the quoted field text.
    target.iconTab = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_tab, "field 'iconTab'"), R.id.icon_tab, "field 'iconTab'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewTypeClassAdapter.ShortVideoTitleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseBindings(T target) {
      target.iconTab = null;
    }

    @Override
    public final void unbind() {
      if(target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseBindings(target);
      target = null;
    }
  }
}
