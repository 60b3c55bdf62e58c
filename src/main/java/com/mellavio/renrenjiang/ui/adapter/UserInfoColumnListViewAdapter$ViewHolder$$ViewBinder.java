/*
 * Wires a UserInfoColumnListViewAdapter.ViewHolder to its row views and releases them later. bind
 * looks up fourteen views in the source by resource id, casts each one to the type of the matching
 * holder field and stores it. It then returns an unbinder that was made before any lookup. That
 * unbinder keeps the holder until unbind is called once, which nulls the same fourteen fields.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type parameter lets one binder serve subclasses of the holder, but only the fields declared
 * on ViewHolder are touched.
 */
public class UserInfoColumnListViewAdapter$ViewHolder$$ViewBinder<T extends UserInfoColumnListViewAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and captures target. If a required view is missing, the
        // lookups below throw and this unbinder is never returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails for an id that is absent from the source, and the quoted field
        // name only labels that failure. castView then converts to the declared field type, so a
        // view of a different class fails here at bind time rather than at first use.
        view = finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
        target.ivLiverInfoItemBackground = finder.castView(view, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
        view = finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
        target.ivLiverInfoItemLivingStatus = finder.castView(view, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
        view = finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
        target.cvBackground = finder.castView(view, R.id.cv_background, "field 'cvBackground'");
        view = finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
        target.tvLiverInfoItemTitleName = finder.castView(view, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
        view = finder.findRequiredView(source, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
        target.tvLiverInfoSubscribeCount = finder.castView(view, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
        view = finder.findRequiredView(source, R.id.tv_liver_info_period, "field 'tvLiverInfoPeriod'");
        target.tvLiverInfoPeriod = finder.castView(view, R.id.tv_liver_info_period, "field 'tvLiverInfoPeriod'");
        view = finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe'");
        target.llSubscribe = finder.castView(view, R.id.ll_subscribe, "field 'llSubscribe'");
        view = finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
        target.tvLiverInfoPrice = finder.castView(view, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
        view = finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
        target.ivTrailerLock = finder.castView(view, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
        view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
        target.rlLiverInfoItem = finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
        view = finder.findRequiredView(source, R.id.ll_item_more, "field 'llItemMore'");
        target.llItemMore = finder.castView(view, R.id.ll_item_more, "field 'llItemMore'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_smart_column, "field 'tvSmartColumn'");
        target.tvSmartColumn = finder.castView(view, R.id.tv_smart_column, "field 'tvSmartColumn'");
        return unbinder;
    }

    /**
     * A subclass can override this to return an InnerUnbinder subclass whose clearBindings also
     * clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UserInfoColumnListViewAdapter.ViewHolder> implements Unbinder {
        /**
         * Non-null until unbind runs, so it also marks whether the bindings are still live.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Must match the assignments in bind field for field, so that no view reference outlives
         * unbind. Adding a binding means adding its null here.
         */
        protected void clearBindings(T target) {
            target.ivLiverInfoItemBackground = null;
            target.ivLiverInfoItemLivingStatus = null;
            target.cvBackground = null;
            target.tvLiverInfoItemTitleName = null;
            target.tvLiverInfoSubscribeCount = null;
            target.tvLiverInfoPeriod = null;
            target.llSubscribe = null;
            target.tvLiverInfoPrice = null;
            target.ivTrailerLock = null;
            target.rlLiverInfoItem = null;
            target.llItemMore = null;
            target.llItem = null;
            target.tvStatus = null;
            target.tvSmartColumn = null;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared before the reference is dropped, because clearBindings needs
            // the holder.
            clearBindings(target);
            target = null;
        }
    }
}
