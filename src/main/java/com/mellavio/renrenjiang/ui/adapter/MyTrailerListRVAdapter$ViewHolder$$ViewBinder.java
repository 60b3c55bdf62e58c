/*
 * Finds each required child view of a trailer list row by its resource id, casts it to its widget
 * type and stores it in the matching field of the row holder. bind creates the unbinder first,
 * fills the holder's fields in declaration order, then returns that unbinder. The unbinder keeps
 * the holder until unbind nulls the same fields and drops its reference, and a second unbind call
 * throws.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class MyTrailerListRVAdapter$ViewHolder$$ViewBinder<T extends MyTrailerListRVAdapter.ViewHolder>
        implements ViewBinder<T> {
    /**
     * The quoted field name passed with each id travels with the lookup and the cast, so an error
     * from either can name the binding that failed rather than only the numeric id.
     */
    @Override
    public butterknife.Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so it holds the same target that the
        // assignments below fill in.
        MyTrailerListRVAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ivMyTrailerList = ((SimpleDraweeView) finder.castView((View)
                finder.findRequiredView(source, R.id.iv_my_trailer_list, "field 'ivMyTrailerList'"), R.id.iv_my_trailer_list, "field 'ivMyTrailerList'"));
        target.tvItemTitle = ((TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'"), R.id.tv_item_title, "field 'tvItemTitle'"));
        target.tvItemTime = ((TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_item_time, "field 'tvItemTime'"), R.id.tv_item_time, "field 'tvItemTime'"));
        target.tvItemReservationCount = ((TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_item_reservation_count, "field 'tvItemReservationCount'"), R.id.tv_item_reservation_count, "field 'tvItemReservationCount'"));
        target.tvItemPrice = ((TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'"), R.id.tv_item_price, "field 'tvItemPrice'"));
        // Despite its prefix, tvItemMore is bound to the ll_item_more layout and so holds a
        // LinearLayout, not a TextView.
        target.tvItemMore = ((LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.ll_item_more, "field 'tvItemMore'"), R.id.ll_item_more, "field 'tvItemMore'"));
        target.llStartRecord = ((LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.ll_start_record, "field 'llStartRecord'"), R.id.ll_start_record, "field 'llStartRecord'"));
        target.llEditTrailer = ((LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.ll_edit_trailer, "field 'llEditTrailer'"), R.id.ll_edit_trailer, "field 'llEditTrailer'"));
        target.llDeleteTrailer = ((LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.ll_delete_trailer, "field 'llDeleteTrailer'"), R.id.ll_delete_trailer, "field 'llDeleteTrailer'"));
        target.llShareTrailer = ((LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.ll_share_trailer, "field 'llShareTrailer'"), R.id.ll_share_trailer, "field 'llShareTrailer'"));
        target.rlMyTrailerListItem = ((RelativeLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.rl_my_trailer_list_item, "field 'rlMyTrailerListItem'"), R.id.rl_my_trailer_list_item, "field 'rlMyTrailerListItem'"));
        // tvInvitedShadow is cast to ImageView, matching its declaration in the holder.
        target.tvInvitedShadow = ((ImageView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_invited_shadow, "field 'tvInvitedShadow'"), R.id.tv_invited_shadow, "field 'tvInvitedShadow'"));
        target.tvColumnDescription = ((TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_column_description, "field 'tvColumnDescription'"), R.id.tv_column_description, "field 'tvColumnDescription'"));
        target.ivTrailerLock = ((ImageView) finder.castView((View)
                finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'"), R.id.iv_trailer_lock, "field 'ivTrailerLock'"));
        return unbinder;
    }

    /**
     * bind always takes its unbinder from this method, so a subclass that overrides it decides
     * what unbind will later clear.
     */
    protected MyTrailerListRVAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MyTrailerListRVAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound holder so that unbind can reach the fields that bind set.
     */
    protected static class InnerUnbinder<T extends MyTrailerListRVAdapter.ViewHolder>
            implements Unbinder {
        /**
         * Becomes null after the first unbind; that null is how a repeated call is detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls exactly the fourteen fields that bind assigns, so the holder no longer references
         * the row's views.
         */
        protected void clearFields(T target) {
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
        }

        /**
         * Clears the fields first and only then drops the target, so a second call finds null and
         * throws instead of clearing again.
         */
        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(this.target);
            this.target = null;
        }
    }
}
