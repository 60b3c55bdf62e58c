/*
 * Wires a ManageActivity's view fields to the views in its layout and returns an object that
 * undoes that wiring. bind looks up each id in the source, casts the view to the field's type and
 * stores it on the target. Eleven of these views also get a debouncing click listener that
 * forwards to target.onClick, and the returned InnerUnbinder keeps a reference to each of those
 * views. bind also resolves the refresh colour through the source's context. unbind later clears
 * those listeners and nulls every view field bound here, and it may run only once per bind.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

public class ManageActivity$$ViewBinder<T extends ManageActivity> implements ViewBinder<T> {
    /**
     * source is whatever the Finder searches, here the activity. Each findRequiredView throws if
     * its id is missing, so the layout must be set before bind runs. The description strings only
     * feed that error message.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each listener-bearing view can be recorded on it
        // as soon as that view is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // One local View is reused for every lookup. For click-bound ids it is also stored on the
        // unbinder, so unbind can remove the listener without reading the target field it is about
        // to null.
        view = finder.findRequiredView(source, R.id.iv_member_back, "field 'ivMemberBack' and method 'onClick'");
        target.ivMemberBack = finder.castView(view, R.id.iv_member_back, "field 'ivMemberBack'");
        unbinder.backButtonView = view;
        // A DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on
        // the main thread after a handled click, then calls doClick. Every listener here routes to
        // the same target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_member_my, "field 'tvMemberMy' and method 'onClick'");
        target.tvMemberMy = finder.castView(view, R.id.tv_member_my, "field 'tvMemberMy'");
        unbinder.myButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_member_join, "field 'tvMemberJoin' and method 'onClick'");
        target.tvMemberJoin = finder.castView(view, R.id.tv_member_join, "field 'tvMemberJoin'");
        unbinder.joinButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_member_cost, "field 'ivMemberCost' and method 'onClick'");
        target.ivMemberCost = finder.castView(view, R.id.iv_member_cost, "field 'ivMemberCost'");
        unbinder.costButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_member_setting, "field 'memberSetting' and method 'onClick'");
        target.memberSetting = finder.castView(view, R.id.tv_member_setting, "field 'memberSetting'");
        unbinder.settingButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_member_message, "field 'ivMemberMessage' and method 'onClick'");
        target.ivMemberMessage = finder.castView(view, R.id.iv_member_message, "field 'ivMemberMessage'");
        unbinder.messageButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_member_message_dot, "field 'ivMemberMessageDot' and method 'onClick'");
        target.ivMemberMessageDot = finder.castView(view, R.id.iv_member_message_dot, "field 'ivMemberMessageDot'");
        unbinder.messageDotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_manage_cash, "field 'tvManageCash' and method 'onClick'");
        target.tvManageCash = finder.castView(view, R.id.tv_manage_cash, "field 'tvManageCash'");
        unbinder.cashButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_trailer_list_header, "field 'rlMemberHeader' and method 'onClick'");
        target.rlMemberHeader = finder.castView(view, R.id.rl_my_trailer_list_header, "field 'rlMemberHeader'");
        unbinder.headerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views, and later the list, refresh layout, divider and loading panel, are
        // bound without listeners, so they are not recorded on the unbinder.
        view = finder.findRequiredView(source, R.id.tv_manage_toast, "field 'tvManageToast'");
        target.tvManageToast = finder.castView(view, R.id.tv_manage_toast, "field 'tvManageToast'");
        view = finder.findRequiredView(source, R.id.ll_manage_toast, "field 'llManageToast'");
        target.llManageToast = finder.castView(view, R.id.ll_manage_toast, "field 'llManageToast'");
        view = finder.findRequiredView(source, R.id.tv_trailer_type, "field 'tvTrailerType' and method 'onClick'");
        target.tvTrailerType = finder.castView(view, R.id.tv_trailer_type, "field 'tvTrailerType'");
        unbinder.trailerTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_member, "field 'lvMember'");
        target.lvMember = finder.castView(view, R.id.lv_member, "field 'lvMember'");
        view = finder.findRequiredView(source, R.id.swipe_my_trailer_list_refresh, "field 'swipeManageRefresh'");
        target.swipeManageRefresh = finder.castView(view, R.id.swipe_my_trailer_list_refresh, "field 'swipeManageRefresh'");
        view = finder.findRequiredView(source, R.id.iv_tip_my_trailer, "field 'ivTipMyTrailer' and method 'onClick'");
        target.ivTipMyTrailer = finder.castView(view, R.id.iv_tip_my_trailer, "field 'ivTipMyTrailer'");
        unbinder.trailerTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_manage_center_divider, "field 'ivManageCenterDivider'");
        target.ivManageCenterDivider = finder.castView(view, R.id.iv_manage_center_divider, "field 'ivManageCenterDivider'");
        view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
        target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");

        // The colour is looked up through the source's own resources and theme and stored as a
        // plain int. unbind leaves it untouched.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.refreshRed = Utils.getColor(res, theme, R.color.swipe_refresh_color);
        return unbinder;
    }

    /**
     * This hook lets a subclass binder return its own InnerUnbinder subtype that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, plus one View per click-bound id. The View fields are
     * package-private and are filled in by bind after construction.
     */
    protected static class InnerUnbinder<T extends ManageActivity> implements Unbinder {
        private T target;

        View backButtonView;
        View myButtonView;
        View joinButtonView;
        View costButtonView;
        View settingButtonView;
        View messageButtonView;
        View messageDotView;
        View cashButtonView;
        View headerView;
        View trailerTypeView;
        View trailerTipView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * unbind is final so the null guard and the clearing of target always run. A second call
         * finds target null and throws instead of touching the views again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Each listener is cleared through its stored View before the matching field is nulled.
         * All stored Views are non-null after a successful bind, so this relies on bind having
         * completed.
         */
        protected void unbindViews(T target) {
            backButtonView.setOnClickListener(null);
            target.ivMemberBack = null;
            myButtonView.setOnClickListener(null);
            target.tvMemberMy = null;
            joinButtonView.setOnClickListener(null);
            target.tvMemberJoin = null;
            costButtonView.setOnClickListener(null);
            target.ivMemberCost = null;
            settingButtonView.setOnClickListener(null);
            target.memberSetting = null;
            messageButtonView.setOnClickListener(null);
            target.ivMemberMessage = null;
            messageDotView.setOnClickListener(null);
            target.ivMemberMessageDot = null;
            cashButtonView.setOnClickListener(null);
            target.tvManageCash = null;
            headerView.setOnClickListener(null);
            target.rlMemberHeader = null;
            target.tvManageToast = null;
            target.llManageToast = null;
            trailerTypeView.setOnClickListener(null);
            target.tvTrailerType = null;
            target.lvMember = null;
            target.swipeManageRefresh = null;
            trailerTipView.setOnClickListener(null);
            target.ivTipMyTrailer = null;
            target.ivManageCenterDivider = null;
            target.llDialogLoading = null;
        }
    }
}
