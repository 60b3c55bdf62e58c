/*
 * Binds the four views of a ServiceSelectAdapter.ViewHolder, a NetworkImageView and three
 * TextViews, from a source view, and returns an Unbinder that clears them. bind creates the
 * InnerUnbinder first, fills each field by id lookup and cast, and returns it. Its unbind nulls
 * the fields and then its own target, so it works only once.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;

public class ServiceSelectAdapter$ViewHolder$$ViewBinder<T extends ServiceSelectAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder innerUnbinder = createUnbinder(target);
        // The cast must match the layout: if iv_service_select_bg is not a NetworkImageView,
        // castView fails rather than storing a wrong type.
        target.ivServiceSelectBg = (NetworkImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_service_select_bg, "field 'ivServiceSelectBg'"), R.id.iv_service_select_bg, "field 'ivServiceSelectBg'");
        target.tvServiceSelectTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_select_title, "field 'tvServiceSelectTitle'"), R.id.tv_service_select_title, "field 'tvServiceSelectTitle'");
        target.tvServiceSelectPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_select_price, "field 'tvServiceSelectPrice'"), R.id.tv_service_select_price, "field 'tvServiceSelectPrice'");
        target.tvServiceSelectBuyercount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_select_buyercount, "field 'tvServiceSelectBuyercount'"), R.id.tv_service_select_buyercount, "field 'tvServiceSelectBuyercount'");
        return innerUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ServiceSelectAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding a second time throws, because the first call left target null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Must list every field that bind sets, so a new bound field needs a matching null here.
         */
        protected void clearFields(T target) {
            target.ivServiceSelectBg = null;
            target.tvServiceSelectTitle = null;
            target.tvServiceSelectPrice = null;
            target.tvServiceSelectBuyercount = null;
        }
    }
}
