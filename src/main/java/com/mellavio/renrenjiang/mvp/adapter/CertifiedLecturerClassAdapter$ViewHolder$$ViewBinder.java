/*
 * Wires a CertifiedLecturerClassAdapter.ViewHolder's three view fields to views found in its item
 * layout, and later clears them. bind looks up each required view by id, casts it to the field's
 * type and stores it on the holder. It returns an InnerUnbinder that keeps the holder, and whose
 * unbind nulls those same three fields and then rejects any second call.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CertifiedLecturerClassAdapter$ViewHolder$$ViewBinder<T extends CertifiedLecturerClassAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.iv_item_select, "field 'ivItemSelect'");
    target.ivItemSelect = finder.castView(view, R.id.iv_item_select, "field 'ivItemSelect'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CertifiedLecturerClassAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears its holder
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigns; a field added to bind but not here would keep its
     * view after unbind.
     */
    protected void clearFields(T target) {
      target.tvItemName = null;
      target.ivItemSelect = null;
      target.rlItem = null;
    }
  }
}
