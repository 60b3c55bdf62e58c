/*
 * Binds the header row holder's background image, countdown text and its container from the row's
 * source view. bind resolves the three ids and assigns the cast views, then returns an unbinder
 * that keeps the holder. unbind nulls those fields once; any later call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeDouble12Activity$HeadViewHolder$$ViewBinder<T extends HomeDouble12Activity.HeadViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Throws with the quoted field name when the id is missing or the view has another type.
        view = finder.findRequiredView(source, R.id.iv_backgroud, "field 'ivBackgroud'");
        target.ivBackgroud = finder.castView(view, R.id.iv_backgroud, "field 'ivBackgroud'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
        target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the holder so that unbind can clear its fields; it is nulled after the first unbind.
     */
    protected static class InnerUnbinder<T extends HomeDouble12Activity.HeadViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * No listeners were set in bind, so clearing the three references is all the release
         * needs.
         */
        protected void releaseViews(T target) {
            target.ivBackgroud = null;
            target.tvTime = null;
            target.llTime = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Rejects a repeated unbind once the holder has been cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }
    }
}
