/*
 * Binds the four views of a VerticalListView row holder through Butter Knife. bind finds each
 * required id in source and casts it into the holder's image, title, avatar and name fields, and
 * the returned InnerUnbinder later sets those fields back to null. No click listeners are
 * attached, so the unbinder stores no views. unbind works once; a second call throws because the
 * target reference has been cleared.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VerticalListView$VerticalViewHolder$$ViewBinder<T extends VerticalListView.VerticalViewHolder> implements ViewBinder<T> {
    /**
     * Each lookup throws if its id is missing from source, so the row layout must define all four
     * ids.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.ivShowContent = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent'"),
                R.id.iv_show_content,
                "field 'ivShowContent'");
        target.tvTitle = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title,
                "field 'tvTitle'");
        target.sdvAvatar = finder.castView(
                (View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"),
                R.id.sdv_avatar,
                "field 'sdvAvatar'");
        target.tvName = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"),
                R.id.tv_name,
                "field 'tvName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends VerticalListView.VerticalViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Only the holder's fields are cleared; the views themselves remain in the item layout.
         */
        protected void unbind(T target) {
            target.ivShowContent = null;
            target.tvTitle = null;
            target.sdvAvatar = null;
            target.tvName = null;
        }
    }
}
