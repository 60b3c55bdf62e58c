/*
 * Binds the ten views of an offer list row to the holder's fields and clears them again on unbind.
 * bind looks up each view by its id in the source, casts it and stores it on the target; a missing
 * required view fails with the quoted field name. The returned unbinder keeps the target until
 * unbind is called, which nulls every bound field and may be called only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyOfferItemAdapter$ViewHolder$$ViewBinder<T extends MyOfferItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the same object returned at the end can later clear
    // this target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView uses the quoted description to name the field in its error when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_item_column_title, "field 'tvColumnTitle'");
    target.tvColumnTitle = finder.castView(view, R.id.tv_item_column_title, "field 'tvColumnTitle'");
    view = finder.findRequiredView(source, R.id.tv_offer_processing_status, "field 'tvProcessingStatus'");
    target.tvProcessingStatus = finder.castView(view, R.id.tv_offer_processing_status, "field 'tvProcessingStatus'");
    view = finder.findRequiredView(source, R.id.tv_offer_not_start_status, "field 'tvNotStartStatus'");
    target.tvNotStartStatus = finder.castView(view, R.id.tv_offer_not_start_status, "field 'tvNotStartStatus'");
    view = finder.findRequiredView(source, R.id.tv_offer_invalid_status, "field 'tvInvalidStatus'");
    target.tvInvalidStatus = finder.castView(view, R.id.tv_offer_invalid_status, "field 'tvInvalidStatus'");
    view = finder.findRequiredView(source, R.id.tv_offer_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_offer_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_offer_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_offer_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_offer_price, "field 'tvOfferPrice'");
    target.tvOfferPrice = finder.castView(view, R.id.tv_offer_price, "field 'tvOfferPrice'");
    view = finder.findRequiredView(source, R.id.rl_offer_edit, "field 'rlEdit'");
    target.rlEdit = finder.castView(view, R.id.rl_offer_edit, "field 'rlEdit'");
    view = finder.findRequiredView(source, R.id.rl_offer_share, "field 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rl_offer_share, "field 'rlShare'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyOfferItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of doing nothing, because the first call already set target
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTargets(target);
      this.target = null;
    }

    /**
     * Each field assigned in bind is reset here, so the holder no longer keeps references to the
     * row's views.
     */
    protected void clearTargets(T target) {
      target.tvColumnTitle = null;
      target.tvProcessingStatus = null;
      target.tvNotStartStatus = null;
      target.tvInvalidStatus = null;
      target.tvTime = null;
      target.tvOriginalPrice = null;
      target.tvOfferPrice = null;
      target.rlEdit = null;
      target.rlShare = null;
      target.rlDelete = null;
    }
  }
}
