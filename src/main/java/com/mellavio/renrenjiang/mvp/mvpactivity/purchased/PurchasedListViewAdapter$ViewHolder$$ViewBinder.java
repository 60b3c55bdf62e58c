/*
 * Binds the four views of a PurchasedListViewAdapter.ViewHolder by id from the item view, and
 * returns an Unbinder that sets those same fields back to null. findRequiredView fails when an id
 * is absent from the source, and the quoted field name goes into its error message. castView
 * converts each found view to the declared type of its field.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PurchasedListViewAdapter$ViewHolder$$ViewBinder<T extends PurchasedListViewAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and comes from an overridable factory, so a
        // subclass can supply its own clearing.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.sdv_purchased_cover, "field 'headView'");
        target.headView = finder.castView(view, R.id.sdv_purchased_cover, "field 'headView'");
        view = finder.findRequiredView(source, R.id.tv_purchased_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.tv_purchased_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.tv_purchased_nickname, "field 'nikeNameView'");
        target.nikeNameView = finder.castView(view, R.id.tv_purchased_nickname, "field 'nikeNameView'");
        view = finder.findRequiredView(source, R.id.tv_purchased_subtitle, "field 'columnNameView'");
        target.columnNameView = finder.castView(view, R.id.tv_purchased_subtitle, "field 'columnNameView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PurchasedListViewAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding works once; a second call throws IllegalStateException because the target has
         * already been set to null.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            this.target = null;
        }

        /**
         * This clears exactly the four fields that bind assigned, so the holder no longer
         * references the item views.
         */
        protected void clearViews(T target) {
            target.headView = null;
            target.titleView = null;
            target.nikeNameView = null;
            target.columnNameView = null;
        }
    }
}
