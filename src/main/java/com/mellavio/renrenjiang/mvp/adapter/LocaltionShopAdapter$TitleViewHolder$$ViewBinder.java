/*
 * Fills the one title TextView of a LocaltionShopAdapter.TitleViewHolder and returns an unbinder
 * that nulls it once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LocaltionShopAdapter$TitleViewHolder$$ViewBinder<T extends LocaltionShopAdapter.TitleViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // Finds the title view by id, then casts it to TextView; the quoted name identifies the
        // field if either step fails.
        view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LocaltionShopAdapter.TitleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.tvTitleName = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Throws IllegalStateException if the bindings were already cleared by an earlier
            // unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
