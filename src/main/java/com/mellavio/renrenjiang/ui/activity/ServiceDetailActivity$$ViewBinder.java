/*
 * Binds the service detail screen's views to the activity's fields and wires four of them to the
 * activity's single onClick handler. bind() looks up each required view in source by resource id,
 * casts it to the field's declared type and assigns it to the target. It also records each
 * clickable view in an InnerUnbinder. The activity keeps the Unbinder that bind() returns, and
 * unbind() later detaches those click listeners and nulls every field that bind() filled, so the
 * views can be released.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * The type parameter lets subclasses of ServiceDetailActivity reuse this binder, because every
 * field it assigns is declared on ServiceDetailActivity.
 */
public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored in
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error built from the description string when the id is
        // absent from the layout, so a layout that drops this id breaks binding right away rather
        // than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onClick'");
        target.ivTitleBackIv = (ImageView) finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
        // The raw view is kept so releaseViews can remove the listener later, after the typed
        // field on the target has been nulled.
        unbinder.titleBackView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being dispatched, so a fast double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views with no click handler are looked up, cast and assigned in one step and are not
        // kept in the unbinder.
        target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        view = (View) finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onClick'");
        target.ivTitleShare = (ImageView) finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
        unbinder.titleShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivServiceDetailBackground = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_service_detail_background, "field 'ivServiceDetailBackground'"), R.id.iv_service_detail_background, "field 'ivServiceDetailBackground'");
        target.tvServiceDetailPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_detail_price, "field 'tvServiceDetailPrice'"), R.id.tv_service_detail_price, "field 'tvServiceDetailPrice'");
        target.tvServiceDetailTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_detail_title, "field 'tvServiceDetailTitle'"), R.id.tv_service_detail_title, "field 'tvServiceDetailTitle'");
        target.tvServiceDetailTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_detail_time, "field 'tvServiceDetailTime'"), R.id.tv_service_detail_time, "field 'tvServiceDetailTime'");
        target.tvServiceDetailPlace = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_detail_place, "field 'tvServiceDetailPlace'"), R.id.tv_service_detail_place, "field 'tvServiceDetailPlace'");
        target.tvServiceDetailDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_detail_detail, "field 'tvServiceDetailDetail'"), R.id.tv_service_detail_detail, "field 'tvServiceDetailDetail'");
        target.tvServiceDetailAttention = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_detail_attention, "field 'tvServiceDetailAttention'"), R.id.tv_service_detail_attention, "field 'tvServiceDetailAttention'");
        target.ivServiceDetailProfile = (NetworkImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_service_detail_profile, "field 'ivServiceDetailProfile'"), R.id.iv_service_detail_profile, "field 'ivServiceDetailProfile'");
        target.tvServiceDetailName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_detail_name, "field 'tvServiceDetailName'"), R.id.tv_service_detail_name, "field 'tvServiceDetailName'");
        view = (View) finder.findRequiredView(source, R.id.tv_service_detail_buy, "field 'tvServiceDetailBuy' and method 'onClick'");
        target.tvServiceDetailBuy = (TextView) finder.castView(view, R.id.tv_service_detail_buy, "field 'tvServiceDetailBuy'");
        unbinder.buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The RelativeLayout is cast from the same view that receives the listener, so the click
        // covers the whole row and not only its children.
        view = (View) finder.findRequiredView(source, R.id.rl_service_detail_goto, "field 'rlServiceDetailGoto' and method 'onClick'");
        target.rlServiceDetailGoto = (RelativeLayout) finder.castView(view, R.id.rl_service_detail_goto, "field 'rlServiceDetailGoto'");
        unbinder.gotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The field name tvUnit does not follow the id tv_service_detail_unit, so renaming either
        // one means changing both this line and releaseViews.
        target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_detail_unit, "field 'tvUnit'"), R.id.tv_service_detail_unit, "field 'tvUnit'");
        return unbinder;
    }

    /**
     * bind() gets its unbinder only through this protected method, so a subclass binder can return
     * a subclass of InnerUnbinder with extra state to release.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target plus the four views that got click listeners; these are the only views
     * whose listeners are cleared on unbind.
     */
    protected static class InnerUnbinder<T extends ServiceDetailActivity> implements Unbinder {
        private T target;

        View titleBackView;
        View titleShareView;
        View buyView;
        View gotoView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Assumes bind() has completed, because all four stored views are dereferenced without a
         * null check; each listener is removed before its field is nulled.
         */
        protected void releaseViews(T target) {
            titleBackView.setOnClickListener(null);
            target.ivTitleBackIv = null;

            target.tvTitleName = null;

            titleShareView.setOnClickListener(null);
            target.ivTitleShare = null;

            target.ivServiceDetailBackground = null;

            target.tvServiceDetailPrice = null;

            target.tvServiceDetailTitle = null;

            target.tvServiceDetailTime = null;

            target.tvServiceDetailPlace = null;

            target.tvServiceDetailDetail = null;

            target.tvServiceDetailAttention = null;

            target.ivServiceDetailProfile = null;

            target.tvServiceDetailName = null;

            buyView.setOnClickListener(null);
            target.tvServiceDetailBuy = null;

            gotoView.setOnClickListener(null);
            target.rlServiceDetailGoto = null;

            target.tvUnit = null;

        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call to unbind() throws, because the target is set to null after the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);

            // Clearing the reference marks the bindings as released and stops this unbinder from
            // keeping the activity reachable.
            this.target = null;
        }
    }
}
