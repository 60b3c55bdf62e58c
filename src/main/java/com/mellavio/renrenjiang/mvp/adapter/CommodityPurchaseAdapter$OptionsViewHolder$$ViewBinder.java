/*
 * Binds the options row holder's recyclerView field to the RecyclerView with id recycler_view
 * inside a source view, and returns an unbinder that later clears it. bind looks the view up
 * through the Finder, casts it and assigns it. InnerUnbinder keeps the target only until unbind
 * releases it.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CommodityPurchaseAdapter$OptionsViewHolder$$ViewBinder<T extends CommodityPurchaseAdapter.OptionsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommodityPurchaseAdapter.OptionsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the target reference after releasing the view marks this unbinder spent, which
      // the null check above relies on.
      target = null;
    }

    protected void releaseViews(T target) {
      target.recyclerView = null;
    }
  }
}
