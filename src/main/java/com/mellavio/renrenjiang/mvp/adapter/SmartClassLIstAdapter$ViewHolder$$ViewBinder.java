/*
 * Fills the five view fields of a SmartClassLIstAdapter.ViewHolder from a row view and returns an
 * Unbinder that clears them again. bind looks up each id through the Finder, casts the view to the
 * field's widget type and assigns it; the quoted field name serves only as the description in the
 * error the Finder raises when a view is missing or has the wrong type.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class SmartClassLIstAdapter$ViewHolder$$ViewBinder<T extends SmartClassLIstAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.sd_backegroud, "field 'sdBackegroud'");
        target.sdBackegroud = (SimpleDraweeView) finder.castView(view, R.id.sd_backegroud, "field 'sdBackegroud'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.iv_couser_setting, "field 'ivCouserSetting'");
        target.ivCouserSetting = (ImageView) finder.castView(view, R.id.iv_couser_setting, "field 'ivCouserSetting'");
        view = (View) finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
        target.ivLiverInfoItemLivingStatus = (ImageView) finder.castView(view, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
        return unbinder;
    }

    /**
     * Kept separate and overridable so a subclass binder can return an unbinder that also releases
     * its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SmartClassLIstAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls exactly the fields bind assigned, so the holder no longer references the row's
         * views.
         */
        protected void releaseFields(T target) {
            target.sdBackegroud = null;
            target.tvName = null;
            target.tvTime = null;
            target.ivCouserSetting = null;
            target.ivLiverInfoItemLivingStatus = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }
    }
}
