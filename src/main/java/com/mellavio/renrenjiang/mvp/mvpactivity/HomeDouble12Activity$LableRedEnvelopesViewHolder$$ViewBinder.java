/*
 * Binds an amount-filter chip holder's text and container from the chip's source view. bind
 * assigns the two cast views and returns an unbinder that keeps the holder. unbind nulls both
 * fields once and then forgets the holder; a later call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeDouble12Activity$LableRedEnvelopesViewHolder$$ViewBinder<T extends HomeDouble12Activity.LableRedEnvelopesViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id or a mismatched view type throws here, naming the field in the message.
        view = finder.findRequiredView(source, R.id.tv_redenvelopes, "field 'tvRedenvelopes'");
        target.tvRedenvelopes = finder.castView(view, R.id.tv_redenvelopes, "field 'tvRedenvelopes'");
        view = finder.findRequiredView(source, R.id.ll_redenvelopes, "field 'llRedenvelopes'");
        target.llRedenvelopes = finder.castView(view, R.id.ll_redenvelopes, "field 'llRedenvelopes'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the chip holder until unbind clears it. That cleared state is what marks the bindings
     * as already released.
     */
    protected static class InnerUnbinder<T extends HomeDouble12Activity.LableRedEnvelopesViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nothing else needs undoing, because no listener was set during bind.
         */
        protected void releaseViews(T target) {
            target.tvRedenvelopes = null;
            target.llRedenvelopes = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Throws on a second call, because the first nulled the stored holder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }
    }
}
