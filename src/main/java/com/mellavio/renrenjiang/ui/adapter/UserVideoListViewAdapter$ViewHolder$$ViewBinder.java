/*
 * Binds the nine view fields of the adapter's row holder and returns an object that later clears
 * them. bind looks up each view id in the source, casts it to the field's type and assigns it. The
 * unbinder it returns keeps the target until unbind runs, which sets the same nine fields to null.
 * unbind works once per bind: a second call throws because the target reference has already been
 * dropped.
 */
package com.mellavio.renrenjiang.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserVideoListViewAdapter$ViewHolder$$ViewBinder<T extends UserVideoListViewAdapter.ViewHolder
        > implements ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout missing one of these ids fails here
     * rather than leaving a null field. The quoted field name is only used as the description in
     * that failure message.
     */
    @Override public Unbinder bind(final Finder finder,
            final T target, Object source) {
        // The unbinder is created first and only holds the target, so it can be returned once all
        // nine fields below are set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ivLiverInfoItemBackground = finder
                .castView(finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'"), R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
        target.ivLiverInfoItemLivingStatus = finder
                .castView(finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'"), R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
        target.ivTrailerLock = finder
                .castView(finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'"), R.id.iv_trailer_lock, "field 'ivTrailerLock'");
        target.tvLiverInfoItemTitleName = finder
                .castView(finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'"), R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
        target.tvLiverInfoSubscribeCount = finder
                .castView(finder.findRequiredView(source, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'"), R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
        target.tvLiverInfoStartTime = finder
                .castView(finder.findRequiredView(source, R.id.tv_liver_info_start_time, "field 'tvLiverInfoStartTime'"), R.id.tv_liver_info_start_time, "field 'tvLiverInfoStartTime'");
        target.rlLiverInfoItem = finder
                .castView(finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'"), R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
        target.llSubscribe = finder
                .castView(finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe'"), R.id.ll_subscribe, "field 'llSubscribe'");
        target.tvLiverInfoPrice = finder
                .castView(finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'"), R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder, for example one that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target between bind and unbind; the target is null after unbinding.
     */
    protected static class InnerUnbinder<T extends UserVideoListViewAdapter.ViewHolder
            > implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The null check is what makes a repeated unbind throw. Clearing happens before the target
         * is dropped because clearFields needs it.
         */
        @Override public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Resets exactly the fields that bind assigns. A binding added in bind needs a matching
         * line here, or its view stays referenced after unbind.
         */
        protected void clearFields(T target) {
            target.ivLiverInfoItemBackground = null;
            target.ivLiverInfoItemLivingStatus = null;
            target.ivTrailerLock = null;
            target.tvLiverInfoItemTitleName = null;
            target.tvLiverInfoSubscribeCount = null;
            target.tvLiverInfoStartTime = null;
            target.rlLiverInfoItem = null;
            target.llSubscribe = null;
            target.tvLiverInfoPrice = null;
        }
    }
}
