/*
 * Binds twelve views from a column list item onto the fields of a
 * UserInfoColumnRecyclerViewAdapter.ViewHolder and returns an unbinder that clears them again.
 * bind creates the unbinder first, then for each field looks up the required view by id through
 * the Finder, casts it to the field's declared type and assigns it. The quoted field description
 * is passed along only so a failed lookup or cast can name the field involved. The returned
 * InnerUnbinder keeps the target until unbind is called. unbind nulls every field and may run once
 * only.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserInfoColumnRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends UserInfoColumnRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is made before any lookup and holds the same target whose fields are filled
        // below, so the caller gets one object able to undo every assignment.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the source,
        // so a layout missing any of these ids stops binding at that field.
        view = finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
        // castView infers its return type from the field being assigned, so the same call yields a
        // SimpleDraweeView here and a TextView or layout type further down.
        target.ivLiverInfoItemBackground = finder.castView(view,
                R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
        view = finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
        target.ivLiverInfoItemLivingStatus = finder.castView(view,
                R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
        view = finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
        target.cvBackground = finder.castView(view,
                R.id.cv_background, "field 'cvBackground'");
        view = finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
        target.tvLiverInfoItemTitleName = finder.castView(view,
                R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
        view = finder.findRequiredView(source, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
        target.tvLiverInfoSubscribeCount = finder.castView(view,
                R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
        view = finder.findRequiredView(source, R.id.tv_liver_info_period, "field 'tvLiverInfoPeriod'");
        target.tvLiverInfoPeriod = finder.castView(view,
                R.id.tv_liver_info_period, "field 'tvLiverInfoPeriod'");
        view = finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe'");
        target.llSubscribe = finder.castView(view,
                R.id.ll_subscribe, "field 'llSubscribe'");
        view = finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
        target.tvLiverInfoPrice = finder.castView(view,
                R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
        view = finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
        target.ivTrailerLock = finder.castView(view,
                R.id.iv_trailer_lock, "field 'ivTrailerLock'");
        view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
        target.rlLiverInfoItem = finder.castView(view,
                R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
        view = finder.findRequiredView(source, R.id.ll_item_more, "field 'llItemMore'");
        target.llItemMore = finder.castView(view,
                R.id.ll_item_more, "field 'llItemMore'");
        view = finder.findRequiredView(source, R.id.tv_smart_column, "field 'tvSmartColumn'");
        target.tvSmartColumn = finder.castView(view,
                R.id.tv_smart_column, "field 'tvSmartColumn'");
        return unbinder;
    }

    /**
     * Protected so a subclass of this binder can return its own unbinder type; bind always obtains
     * its unbinder through this method.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UserInfoColumnRecyclerViewAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws here instead of
            // clearing nothing in silence.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Dropping the reference means this unbinder no longer keeps the holder reachable, and
            // it also marks the bindings as cleared for the check above.
            target = null;
        }

        /**
         * Must name the same fields that bind assigns; a field set in bind but left out here would
         * stay referenced after unbind.
         */
        protected void clearFields(T target) {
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
            target.tvSmartColumn = null;
        }
    }
}
