/*
 * Copies each view that the course-row ViewHolder needs out of an inflated row into the holder's
 * fields, and returns an unbinder that nulls those same fields again. bind looks up every id in
 * source through the Finder, casts the found view to the field's declared type and stores it in
 * the holder. The unbinder keeps a reference to the target until unbind is called, and it can be
 * called only once.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Generic over the holder type so that a subclass of the ViewHolder can reuse the same bindings;
 * the holder's ButterKnife.bind(this, view) call is what leads here.
 */
public class UserInfoCourseListViewAdapter$ViewHolder$$ViewBinder<T extends UserInfoCourseListViewAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, so it already holds the target while the
        // fields are being filled.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so each of these thirteen views must exist in the row layout; castView then
        // fails if the found view is not of the field's declared type.
        target.ivLiverInfoItemBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'"), R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
        target.ivLiverInfoItemLivingStatus = finder.castView((View) finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'"), R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
        target.cvBackground = finder.castView((View) finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'"), R.id.cv_background, "field 'cvBackground'");
        target.tvLiverInfoItemTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'"), R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
        target.tvColumnDescription = finder.castView((View) finder.findRequiredView(source, R.id.tv_column_description, "field 'tvColumnDescription'"), R.id.tv_column_description, "field 'tvColumnDescription'");
        target.tvLiverInfoSubscribeCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'"), R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
        target.tvLiverInfoStartTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_start_time, "field 'tvLiverInfoStartTime'"), R.id.tv_liver_info_start_time, "field 'tvLiverInfoStartTime'");
        target.llSubscribe = finder.castView((View) finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe'"), R.id.ll_subscribe, "field 'llSubscribe'");
        target.tvLiverInfoPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'"), R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
        target.ivTrailerLock = finder.castView((View) finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'"), R.id.iv_trailer_lock, "field 'ivTrailerLock'");
        target.rlLiverInfoItem = finder.castView((View) finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'"), R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
        target.tvSmartColumn = finder.castView((View) finder.findRequiredView(source, R.id.tv_smart_column, "field 'tvSmartColumn'"), R.id.tv_smart_column, "field 'tvSmartColumn'");
        target.tvTryIt = finder.castView((View) finder.findRequiredView(source, R.id.tv_try_it, "field 'tvTryIt'"), R.id.tv_try_it, "field 'tvTryIt'");
        return unbinder;
    }

    /**
     * Overridable hook so that a subclass binder can return its own unbinder that also clears any
     * extra fields it binds.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UserInfoCourseListViewAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls exactly the thirteen fields that bind assigned, so the holder no longer keeps the
         * row's views.
         */
        protected void clearFields(T target) {
            target.ivLiverInfoItemBackground = null;
            target.ivLiverInfoItemLivingStatus = null;
            target.cvBackground = null;
            target.tvLiverInfoItemTitleName = null;
            target.tvColumnDescription = null;
            target.tvLiverInfoSubscribeCount = null;
            target.tvLiverInfoStartTime = null;
            target.llSubscribe = null;
            target.tvLiverInfoPrice = null;
            target.ivTrailerLock = null;
            target.rlLiverInfoItem = null;
            target.tvSmartColumn = null;
            target.tvTryIt = null;
        }

        /**
         * Final so that the one-shot check cannot be bypassed. The first call clears the fields
         * and drops the target; a second call finds the target null and throws
         * IllegalStateException.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
