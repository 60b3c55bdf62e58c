/*
 * Looks up each view field of an adapter row holder by resource id inside a row view, casts it to
 * the field's widget type and stores it on the holder. It then returns an Unbinder that can later
 * null those same fields. bind fills seventeen fields and clearViews clears the same seventeen, so
 * the two lists must be changed together when a field is added or removed. The Unbinder keeps the
 * holder reference only until its first unbind call.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * The bound on T lets the same binder serve any subclass of the holder, since it only touches
 * fields declared on MySubscribedListAdapter.ViewHolder.
 */
public class MySubscribedListAdapter$ViewHolder$$ViewBinder<T extends MySubscribedListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after every field is filled, so
    // a failed lookup leaves the caller with no Unbinder and with the fields assigned so far still
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each lookup; it only carries the found view from findRequiredView to
    // castView.
    View view;
    // Butter Knife's findRequiredView fails instead of returning null, so every id used here must
    // exist in the row layout. The quoted text only names the field in the error message.
    view = (View) finder.findRequiredView(source, R.id.iv_my_trailer_list, "field 'ivMyTrailerList'");
    // castView checks the found view against the field's declared type. SimpleDraweeView is what
    // lets the adapter load the cover straight from a URI.
    target.ivMyTrailerList = (SimpleDraweeView) finder.castView(view, R.id.iv_my_trailer_list, "field 'ivMyTrailerList'");

    view = (View) finder.findRequiredView(source, R.id.tv_invited_shadow, "field 'tvInvitedShadow'");
    // Cast to ImageView because the adapter swaps this view's drawable to show the corner status
    // badge.
    target.tvInvitedShadow = (ImageView) finder.castView(view, R.id.tv_invited_shadow, "field 'tvInvitedShadow'");

    view = (View) finder.findRequiredView(source, R.id.cv_my_trailer_list, "field 'cvMyTrailerList'");
    target.cvMyTrailerList = (CardView) finder.castView(view, R.id.cv_my_trailer_list, "field 'cvMyTrailerList'");

    view = (View) finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = (TextView) finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");

    view = (View) finder.findRequiredView(source, R.id.tv_column_description, "field 'tvColumnDescription'");
    target.tvColumnDescription = (TextView) finder.castView(view, R.id.tv_column_description, "field 'tvColumnDescription'");

    view = (View) finder.findRequiredView(source, R.id.tv_item_reservation_count, "field 'tvItemReservationCount'");
    target.tvItemReservationCount = (TextView) finder.castView(view, R.id.tv_item_reservation_count, "field 'tvItemReservationCount'");

    view = (View) finder.findRequiredView(source, R.id.tv_item_time, "field 'tvItemTime'");
    target.tvItemTime = (TextView) finder.castView(view, R.id.tv_item_time, "field 'tvItemTime'");

    view = (View) finder.findRequiredView(source, R.id.ll_reservation_count, "field 'llReservationCount'");
    target.llReservationCount = (LinearLayout) finder.castView(view, R.id.ll_reservation_count, "field 'llReservationCount'");

    view = (View) finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
    target.tvItemPrice = (TextView) finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");

    view = (View) finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    target.ivTrailerLock = (ImageView) finder.castView(view, R.id.iv_trailer_lock, "field 'ivTrailerLock'");

    view = (View) finder.findRequiredView(source, R.id.rl_item_more, "field 'rlItemMore'");
    target.rlItemMore = (RelativeLayout) finder.castView(view, R.id.rl_item_more, "field 'rlItemMore'");

    view = (View) finder.findRequiredView(source, R.id.tv_start_record, "field 'tvStartRecord'");
    target.tvStartRecord = (TextView) finder.castView(view, R.id.tv_start_record, "field 'tvStartRecord'");

    view = (View) finder.findRequiredView(source, R.id.ll_start_record, "field 'llStartRecord'");
    target.llStartRecord = (LinearLayout) finder.castView(view, R.id.ll_start_record, "field 'llStartRecord'");

    view = (View) finder.findRequiredView(source, R.id.ll_edit_trailer, "field 'llEditTrailer'");
    target.llEditTrailer = (LinearLayout) finder.castView(view, R.id.ll_edit_trailer, "field 'llEditTrailer'");

    view = (View) finder.findRequiredView(source, R.id.ll_delete_trailer, "field 'llDeleteTrailer'");
    target.llDeleteTrailer = (LinearLayout) finder.castView(view, R.id.ll_delete_trailer, "field 'llDeleteTrailer'");

    view = (View) finder.findRequiredView(source, R.id.ll_share_trailer, "field 'llShareTrailer'");
    target.llShareTrailer = (LinearLayout) finder.castView(view, R.id.ll_share_trailer, "field 'llShareTrailer'");

    // This is the row's root container, where the adapter attaches its click listener.
    view = (View) finder.findRequiredView(source, R.id.rl_my_trailer_list_item, "field 'rlMyTrailerListItem'");
    target.rlMyTrailerListItem = (RelativeLayout) finder.castView(view, R.id.rl_my_trailer_list_item, "field 'rlMyTrailerListItem'");

    // The returned Unbinder is the only handle that can later clear these references.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MySubscribedListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws rather than doing nothing, because the first call has already
      // nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearViews must run before target is nulled, since it needs the holder to reach its
      // fields.
      clearViews(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind, with one null per bound field, so the holder stops
     * referencing the row's views.
     */
    protected void clearViews(T target) {
      target.ivMyTrailerList = null;
      target.tvInvitedShadow = null;
      target.cvMyTrailerList = null;
      target.tvItemTitle = null;
      target.tvColumnDescription = null;
      target.tvItemReservationCount = null;
      target.tvItemTime = null;
      target.llReservationCount = null;
      target.tvItemPrice = null;
      target.ivTrailerLock = null;
      target.rlItemMore = null;
      target.tvStartRecord = null;
      target.llStartRecord = null;
      target.llEditTrailer = null;
      target.llDeleteTrailer = null;
      target.llShareTrailer = null;
      target.rlMyTrailerListItem = null;
    }
  }
}
