/*
 * Binds MyOfferActivity's four layout views to its fields and sends clicks on the back button and
 * the create-offer row to its onClick. bind finds each view by id, casts it, stores it on the
 * target and records the two clickable views on an InnerUnbinder. That unbinder later removes both
 * listeners and nulls the fields, and it can be used only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyOfferActivity$$ViewBinder<T extends MyOfferActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as
        // that view is found.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBackButton' and method 'onClick'");
        target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back,
                "field 'ivTitleBackButton'");
        innerUnbinder.backButtonView = view;
        // The debouncing listener ignores taps that come too close together, then passes the view
        // to the activity's single onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabTitle =  finder.castView(
                finder.findRequiredView(source, R.id.tab_my_offer_title, "field 'tabTitle'"),R.id.tab_my_offer_title,
                "field 'tabTitle'");
        target.vpMyOfferList =  finder.castView(
                finder.findRequiredView(source, R.id.vp_my_offer_list, "field 'vpMyOfferList'"),R.id.vp_my_offer_list,
                "field 'vpMyOfferList'");
        view = finder.findRequiredView(source, R.id.rl_create_offer, "field 'rlCreateOffer' and method 'onClick'");
        target.rlCreateOffer = finder.castView(view, R.id.rl_create_offer,
                "field 'rlCreateOffer'");
        innerUnbinder.createOfferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return innerUnbinder;
    }

    /**
     * This is protected so a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MyOfferActivity> implements Unbinder {
        private T target;

        View backButtonView;
        View createOfferView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void clearBindings(T target) {
            backButtonView.setOnClickListener(null);
            target.ivTitleBackButton = null;
            target.tabTitle = null;
            target.vpMyOfferList = null;
            createOfferView.setOnClickListener(null);
            target.rlCreateOffer = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind fails here because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            this.target = null;
        }
    }
}
