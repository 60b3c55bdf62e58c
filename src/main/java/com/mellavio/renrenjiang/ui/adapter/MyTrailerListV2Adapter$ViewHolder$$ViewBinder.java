/*
 * Binds the sixteen views of a MyTrailerListV2Adapter.ViewHolder from a given root and clears them
 * again on unbind. bind looks up each id in source through the Finder, casts it to the field's
 * type and assigns it, then returns an InnerUnbinder that holds the same target. Calling unbind on
 * that object sets every field back to null, and it can be called once.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyTrailerListV2Adapter$ViewHolder$$ViewBinder<T extends MyTrailerListV2Adapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can be returned after all sixteen fields are
    // set; if a lookup fails, bind throws and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent under source, using the quoted text to name the
    // field in its error; castView then fails if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_my_trailer_list, "field 'ivMyTrailerList'");
    target.ivMyTrailerList = finder.castView(view, R.id.iv_my_trailer_list, "field 'ivMyTrailerList'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_time, "field 'tvItemTime'");
    target.tvItemTime = finder.castView(view, R.id.tv_item_time, "field 'tvItemTime'");
    view = finder.findRequiredView(source, R.id.tv_item_reservation_count, "field 'tvItemReservationCount'");
    target.tvItemReservationCount = finder.castView(view, R.id.tv_item_reservation_count, "field 'tvItemReservationCount'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
    target.tvItemPrice = finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");
    // The ll_item_more id is bound to the field named tvItemMore, which ViewHolder declares as a
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_item_more, "field 'tvItemMore'");
    target.tvItemMore = finder.castView(view, R.id.ll_item_more, "field 'tvItemMore'");
    view = finder.findRequiredView(source, R.id.ll_start_record, "field 'llStartRecord'");
    target.llStartRecord = finder.castView(view, R.id.ll_start_record, "field 'llStartRecord'");
    view = finder.findRequiredView(source, R.id.ll_edit_trailer, "field 'llEditTrailer'");
    target.llEditTrailer = finder.castView(view, R.id.ll_edit_trailer, "field 'llEditTrailer'");
    view = finder.findRequiredView(source, R.id.ll_delete_trailer, "field 'llDeleteTrailer'");
    target.llDeleteTrailer = finder.castView(view, R.id.ll_delete_trailer, "field 'llDeleteTrailer'");
    view = finder.findRequiredView(source, R.id.ll_share_trailer, "field 'llShareTrailer'");
    target.llShareTrailer = finder.castView(view, R.id.ll_share_trailer, "field 'llShareTrailer'");
    view = finder.findRequiredView(source, R.id.rl_my_trailer_list_item, "field 'rlMyTrailerListItem'");
    target.rlMyTrailerListItem = finder.castView(view, R.id.rl_my_trailer_list_item, "field 'rlMyTrailerListItem'");
    view = finder.findRequiredView(source, R.id.tv_invited_shadow, "field 'tvInvitedShadow'");
    target.tvInvitedShadow = finder.castView(view, R.id.tv_invited_shadow, "field 'tvInvitedShadow'");
    view = finder.findRequiredView(source, R.id.tv_column_description, "field 'tvColumnDescription'");
    target.tvColumnDescription = finder.castView(view, R.id.tv_column_description, "field 'tvColumnDescription'");
    view = finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    target.ivTrailerLock = finder.castView(view, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    view = finder.findRequiredView(source, R.id.rl_item_more, "field 'rlItemMore'");
    target.rlItemMore = finder.castView(view, R.id.rl_item_more, "field 'rlItemMore'");
    view = finder.findRequiredView(source, R.id.tv_smart_column, "field 'tvSmartColumn'");
    target.tvSmartColumn = finder.castView(view, R.id.tv_smart_column, "field 'tvSmartColumn'");
    return unbinder;
  }

  /**
   * Kept as a separate factory so a subclass can return its own InnerUnbinder, for example one
   * whose unbindFields also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyTrailerListV2Adapter.ViewHolder> implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    /**
     * Clears the same sixteen fields that bind assigned, so the holder no longer references the
     * views after unbind.
     */
    protected void unbindFields(T target) {
      target.ivMyTrailerList = null;
      target.tvItemTitle = null;
      target.tvItemTime = null;
      target.tvItemReservationCount = null;
      target.tvItemPrice = null;
      target.tvItemMore = null;
      target.llStartRecord = null;
      target.llEditTrailer = null;
      target.llDeleteTrailer = null;
      target.llShareTrailer = null;
      target.rlMyTrailerListItem = null;
      target.tvInvitedShadow = null;
      target.tvColumnDescription = null;
      target.ivTrailerLock = null;
      target.rlItemMore = null;
      target.tvSmartColumn = null;
    }
  }
}
