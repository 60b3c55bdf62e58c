/*
 * Connects a short-video card holder to its views. bind stores five required views in the holder,
 * each found by id in source and cast to its field's type, and returns an unbinder for it. unbind
 * nulls the same five fields; it can run once and throws IllegalStateException if called again.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MainRecomendListHolder$HomeShortVideoAdapter$HomeShortVideoHolder$$ViewBinder<T extends MainRecomendListHolder.HomeShortVideoAdapter.HomeShortVideoHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup throws an exception naming the field if its id is missing or the view has
        // another type. Fields are set in this order, so an early failure leaves the later ones
        // unset.
        target.ivShowContent = finder.castView((View) finder.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent'"), R.id.iv_show_content, "field 'ivShowContent'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.sdvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.llHeader = finder.castView((View) finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'"), R.id.ll_header, "field 'llHeader'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MainRecomendListHolder.HomeShortVideoAdapter.HomeShortVideoHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a repeated unbind is
            // rejected rather than ignored.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.clearBindings(target);
            this.target = null;
        }

        protected void clearBindings(T target) {
            target.ivShowContent = null;
            target.tvTitle = null;
            target.sdvAvatar = null;
            target.tvName = null;
            target.llHeader = null;
        }
    }
}
