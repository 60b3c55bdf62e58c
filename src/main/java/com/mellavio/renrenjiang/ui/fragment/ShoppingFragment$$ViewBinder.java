/*
 * Binds each view field of a ShoppingFragment to its view in the inflated layout and wires the buy
 * view's clicks to the fragment's onClick. bind does the lookups in a fixed sequence, stores each
 * result straight into the target's package-visible fields, and returns an unbinder that holds the
 * target and the buy view. Calling unbind on that unbinder nulls every bound field and detaches
 * the click listener, and it may be called only once per bind.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class ShoppingFragment$$ViewBinder<T extends ShoppingFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the buy view can be recorded on it while binding goes
        // on.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws an exception naming the described field if the id is absent from
        // the source, so a layout missing any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.iv_service_detail_background,
                "field 'ivServiceDetailBackground'");
        target.ivServiceDetailBackground = finder.castView(view,
                R.id.iv_service_detail_background,
                "field 'ivServiceDetailBackground'");
        view = finder.findRequiredView(source, R.id.tv_service_detail_price,
                "field 'tvServiceDetailPrice'");
        target.tvServiceDetailPrice = finder.castView(view,
                R.id.tv_service_detail_price,
                "field 'tvServiceDetailPrice'");
        view = finder.findRequiredView(source, R.id.tv_service_detail_title,
                "field 'tvServiceDetailTitle'");
        target.tvServiceDetailTitle = finder.castView(view,
                R.id.tv_service_detail_title,
                "field 'tvServiceDetailTitle'");
        view = finder.findRequiredView(source, R.id.tv_service_detail_time,
                "field 'tvServiceDetailTime'");
        target.tvServiceDetailTime = finder.castView(view,
                R.id.tv_service_detail_time,
                "field 'tvServiceDetailTime'");
        view = finder.findRequiredView(source, R.id.tv_service_detail_place,
                "field 'tvServiceDetailPlace'");
        target.tvServiceDetailPlace = finder.castView(view,
                R.id.tv_service_detail_place,
                "field 'tvServiceDetailPlace'");
        view = finder.findRequiredView(source, R.id.tv_service_detail_detail,
                "field 'tvServiceDetailDetail'");
        target.tvServiceDetailDetail = finder.castView(view,
                R.id.tv_service_detail_detail,
                "field 'tvServiceDetailDetail'");
        view = finder.findRequiredView(source, R.id.tv_service_detail_attention,
                "field 'tvServiceDetailAttention'");
        target.tvServiceDetailAttention = finder.castView(view,
                R.id.tv_service_detail_attention,
                "field 'tvServiceDetailAttention'");
        // The description names both the field and onClick, so a failed lookup here reports both
        // uses of this view.
        view = finder.findRequiredView(source, R.id.tv_service_detail_buy,
                "field 'tvServiceDetailBuy' and method 'onClick'");
        target.tvServiceDetailBuy = finder.castView(view,
                R.id.tv_service_detail_buy,
                "field 'tvServiceDetailBuy'");
        // Kept on the unbinder so clearFields can remove the listener set below without going
        // through the fragment's field.
        unbinder.buyView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
        // It then forwards the clicked view to the fragment's onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_service_detail_title_top,
                "field 'tvServiceDetailTitleTop'");
        target.tvServiceDetailTitleTop = finder.castView(view,
                R.id.tv_service_detail_title_top,
                "field 'tvServiceDetailTitleTop'");
        view = finder.findRequiredView(source, R.id.cv_video_shopping,
                "field 'cvVideoShopping'");
        target.cvVideoShopping = finder.castView(view,
                R.id.cv_video_shopping,
                "field 'cvVideoShopping'");
        return unbinder;
    }

    /**
     * Subclasses may override this to return an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, and its null state marks whether the bindings are still live.
     */
    protected static class InnerUnbinder<T extends ShoppingFragment>
            implements Unbinder {
        private T target;
        View buyView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind finds target null and throws, so the fields are never cleared twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // Dropping the reference releases the fragment and makes the check above fail on any
            // later call.
            target = null;
        }

        protected void clearFields(T target) {
            target.ivServiceDetailBackground = null;
            target.tvServiceDetailPrice = null;
            target.tvServiceDetailTitle = null;
            target.tvServiceDetailTime = null;
            target.tvServiceDetailPlace = null;
            target.tvServiceDetailDetail = null;
            target.tvServiceDetailAttention = null;
            // The listener is detached from the buy view itself before its field is cleared.
            buyView.setOnClickListener(null);
            target.tvServiceDetailBuy = null;
            target.tvServiceDetailTitleTop = null;
            target.cvVideoShopping = null;
        }
    }
}
