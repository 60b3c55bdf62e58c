/*
 * Finds the thumbnail drawee and the status icon of a grid cell holder by id, stores them on the
 * holder, and returns an unbinder whose single allowed unbind call nulls both fields.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class ContentTypeAdapter$PhotoAdapter$PhotoViewHolder$$ViewBinder<T extends ContentTypeAdapter.PhotoAdapter.PhotoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Both ids are required; a missing or wrongly typed view makes the lookup fail rather than
    // leaving the field null.
    target.ivItem = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'"), R.id.iv_item, "field 'ivItem'");
    target.ivStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'"), R.id.iv_status, "field 'ivStatus'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContentTypeAdapter.PhotoAdapter.PhotoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.ivItem = null;
      target.ivStatus = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
