/*
 * Binds the single image view field of SeriesShortVideoViewHolder for Butter Knife. bind finds the
 * required view by its resource id in source, casts it and stores it on the holder. It returns an
 * unbinder that sets the field back to null. The unbinder works once; calling unbind again throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class SeriesShortVideoAdapter$SeriesShortVideoViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.adapter.SeriesShortVideoAdapter.SeriesShortVideoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sdv_series, "field 'sdvSeries'");
    target.sdvSeries = finder.castView(view, R.id.sdv_series, "field 'sdvSeries'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.adapter.SeriesShortVideoAdapter.SeriesShortVideoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, since target is cleared right after the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.sdvSeries = null;
    }
  }
}
