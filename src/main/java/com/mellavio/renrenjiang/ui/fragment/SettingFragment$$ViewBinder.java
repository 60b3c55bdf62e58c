/*
 * Wires a SettingFragment to its inflated layout for Butter Knife. bind looks up each required
 * view by resource id and casts it into the matching fragment field. For every tappable row it
 * attaches a debouncing click listener that forwards to the fragment's single onClick. Each view
 * given a listener is also stored in an InnerUnbinder, which bind returns; the fragment's refresh
 * color is resolved from the theme last. Calling unbind on the returned object removes those
 * listeners and nulls the fragment's view fields, and a second call throws because the target is
 * already cleared.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

@SuppressWarnings("ALL")
public class SettingFragment$$ViewBinder<T extends com.mellavio.renrenjiang.ui.fragment.SettingFragment> implements ViewBinder<T> {
    /**
     * Lookups run in layout order, and a missing id makes findRequiredView fail with an error
     * built from the description string, so the layout must contain every id used here. The one
     * local view variable is reused for each clickable row so it can be both cast into the field
     * and recorded in the unbinder.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded on it as soon as it is
        // found; this same instance is returned at the end.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // castView converts the found View to the field's declared type, here a SimpleDraweeView;
        // the description string only feeds the error message if the lookup or the cast fails.
        target.ivUserProfile = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile'"), R.id.iv_user_profile, "field 'ivUserProfile'");
        target.tvUserProfileName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_profile_name, "field 'tvUserProfileName'"), R.id.tv_user_profile_name, "field 'tvUserProfileName'");
        target.tvSettingUserDescription = finder.castView((View) finder.findRequiredView(source, R.id.tv_setting_user_description, "field 'tvSettingUserDescription'"), R.id.tv_setting_user_description, "field 'tvSettingUserDescription'");
        // Clickable rows take three steps: find the view once, cast it into the field, then keep
        // the raw view in the unbinder so unbind can remove its listener later.
        view = (View) finder.findRequiredView(source, R.id.iv_setting_edit, "field 'tvSettingEdit' and method 'onClick'");
        target.tvSettingEdit = finder.castView(view, R.id.iv_setting_edit, "field 'tvSettingEdit'");
        unbinder.editView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start
        // a screen twice; every row here forwards to the same target.onClick, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is the final bind parameter, so each listener keeps the fragment
                // reachable until unbind removes the listener.
                target.onClick(clicked);
            }
        });
        // Display-only views are found and cast in one expression and are not recorded in the
        // unbinder, since they carry no listener; unbind only nulls their fields.
        target.tvSettingFansCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_setting_fans_count, "field 'tvSettingFansCount'"), R.id.tv_setting_fans_count, "field 'tvSettingFansCount'");
        target.tvSettingPraiseCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_setting_praise_count, "field 'tvSettingPraiseCount'"), R.id.tv_setting_praise_count, "field 'tvSettingPraiseCount'");
        target.textView = finder.castView((View) finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
        // The favorites row is opened by the fragment with startActivityForResult and request code
        // 1001, which onActivityResult checks.
        view = (View) finder.findRequiredView(source, R.id.rl_my_favorite, "field 'rlMyFavorite' and method 'onClick'");
        target.rlMyFavorite = finder.castView(view, R.id.rl_my_favorite, "field 'rlMyFavorite'");
        unbinder.favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvSettingMyFansCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_setting_my_fans_count, "field 'tvSettingMyFansCount'"), R.id.tv_setting_my_fans_count, "field 'tvSettingMyFansCount'");
        target.tvMyFans = finder.castView((View) finder.findRequiredView(source, R.id.tv_my_fans, "field 'tvMyFans'"), R.id.tv_my_fans, "field 'tvMyFans'");
        view = (View) finder.findRequiredView(source, R.id.rl_my_fans, "field 'rlMyFans' and method 'onClick'");
        target.rlMyFans = finder.castView(view, R.id.rl_my_fans, "field 'rlMyFans'");
        unbinder.fansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvMyVideos = finder.castView((View) finder.findRequiredView(source, R.id.tv_my_videos, "field 'tvMyVideos'"), R.id.tv_my_videos, "field 'tvMyVideos'");
        view = (View) finder.findRequiredView(source, R.id.rl_my_videos, "field 'rlMyVideos' and method 'onClick'");
        target.rlMyVideos = finder.castView(view, R.id.rl_my_videos, "field 'rlMyVideos'");
        unbinder.videosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_trailer, "field 'rlMyTrailer' and method 'onClick'");
        target.rlMyTrailer = finder.castView(view, R.id.rl_my_trailer, "field 'rlMyTrailer'");
        unbinder.trailerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
        target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
        unbinder.orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_message, "field 'rlMyMessage' and method 'onClick'");
        target.rlMyMessage = finder.castView(view, R.id.rl_my_message, "field 'rlMyMessage'");
        unbinder.messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_member, "field 'rlMember' and method 'onClick'");
        target.rlMember = finder.castView(view, R.id.rl_member, "field 'rlMember'");
        unbinder.memberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onClick'");
        target.rlMyWallet = finder.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'");
        unbinder.walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_apply_anchor, "field 'rlApplyAnchor' and method 'onClick'");
        target.rlApplyAnchor = finder.castView(view, R.id.rl_apply_anchor, "field 'rlApplyAnchor'");
        unbinder.applyAnchorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
        target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
        unbinder.aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The exit row's click first shows a confirmation window in the fragment; logout happens
        // only after confirmation.
        view = (View) finder.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onClick'");
        target.rlExit = finder.castView(view, R.id.rl_exit, "field 'rlExit'");
        unbinder.exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The message and member dot images are shown or hidden later by the fragment's UIHandler.
        target.ivSettingMessageMessage = finder.castView((View) finder.findRequiredView(source, R.id.iv_setting_message_message, "field 'ivSettingMessageMessage'"), R.id.iv_setting_message_message, "field 'ivSettingMessageMessage'");
        target.ivSettingMemberMessage = finder.castView((View) finder.findRequiredView(source, R.id.iv_setting_member_message, "field 'ivSettingMemberMessage'"), R.id.iv_setting_member_message, "field 'ivSettingMemberMessage'");
        target.ivSettingWalletMessage = finder.castView((View) finder.findRequiredView(source, R.id.iv_setting_wallet_message, "field 'ivSettingWalletMessage'"), R.id.iv_setting_wallet_message, "field 'ivSettingWalletMessage'");
        target.tvId = finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
        target.tvUserProfileIntroduction = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_profile_introduction, "field 'tvUserProfileIntroduction'"), R.id.tv_user_profile_introduction, "field 'tvUserProfileIntroduction'");
        view = (View) finder.findRequiredView(source, R.id.rl_my_channel, "field 'rlMyChannel' and method 'onClick'");
        target.rlMyChannel = finder.castView(view, R.id.rl_my_channel, "field 'rlMyChannel'");
        unbinder.channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_authentication, "field 'rlMyAuthentication' and method 'onClick'");
        target.rlMyAuthentication = finder.castView(view, R.id.rl_my_authentication, "field 'rlMyAuthentication'");
        unbinder.authenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The authentication icon and its caption are switched between authentication and lecturer
        // drawables by the fragment after its apply-status request returns.
        target.ivMyAuthentication = finder.castView((View) finder.findRequiredView(source, R.id.iv_my_authentication, "field 'ivMyAuthentication'"), R.id.iv_my_authentication, "field 'ivMyAuthentication'");
        target.ivMyAuthenticationText = finder.castView((View) finder.findRequiredView(source, R.id.iv_my_authentication_text, "field 'ivMyAuthenticationText'"), R.id.iv_my_authentication_text, "field 'ivMyAuthenticationText'");
        target.tvBadgeView = finder.castView((View) finder.findRequiredView(source, R.id.tv_badge_view, "field 'tvBadgeView'"), R.id.tv_badge_view, "field 'tvBadgeView'");
        // Cast to the app's CustomSwipeRefreshLayout; the fragment sets its refresh listener and
        // color scheme only after this bind call returns.
        target.srlMainRefresh = finder.castView((View) finder.findRequiredView(source, R.id.srl_main_Refresh, "field 'srlMainRefresh'"), R.id.srl_main_Refresh, "field 'srlMainRefresh'");
        view = (View) finder.findRequiredView(source, R.id.rl_my_column, "field 'rlMColumn' and method 'onClick'");
        target.rlMColumn = finder.castView(view, R.id.rl_my_column, "field 'rlMColumn'");
        unbinder.columnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The private-teaching row's visibility is set from a server switch in the fragment; its
        // listener is attached whether or not the row is shown.
        view = (View) finder.findRequiredView(source, R.id.rl_privatetea, "field 'rlPrivatetea' and method 'onClick'");
        target.rlPrivatetea = finder.castView(view, R.id.rl_privatetea, "field 'rlPrivatetea'");
        unbinder.privateTeachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivSettingWalletCoupon = finder.castView((View) finder.findRequiredView(source, R.id.iv_setting_wallet_coupon, "field 'ivSettingWalletCoupon'"), R.id.iv_setting_wallet_coupon, "field 'ivSettingWalletCoupon'");
        view = (View) finder.findRequiredView(source, R.id.rl_my_coupon, "field 'rlMyCoupon' and method 'onClick'");
        target.rlMyCoupon = finder.castView(view, R.id.rl_my_coupon, "field 'rlMyCoupon'");
        unbinder.couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // line1 is the divider the fragment hides and shows together with the my-videos row.
        target.line1 = finder.castView((View) finder.findRequiredView(source, R.id.line1, "field 'line1'"), R.id.line1, "field 'line1'");
        view = (View) finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onClick'");
        target.rlHelp = finder.castView(view, R.id.rl_help, "field 'rlHelp'");
        unbinder.helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // rl_distribution_manage and rl_my_subscribe have no fragment field: only the listener is
        // attached, and only the unbinder holds a reference to the view.
        view = (View) finder.findRequiredView(source, R.id.rl_distribution_manage, "method 'onClick'");
        unbinder.distributionManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_subscribe, "method 'onClick'");
        unbinder.subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The context comes from the bind source, so the color is resolved against that context's
        // current theme.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        // Fills the @BindColor field refreshRed, which onCreateView passes to the refresh layout
        // right after binding.
        target.refreshRed = Utils.getColor(res, context.getTheme(), R.color.swipe_refresh_color);
        return unbinder;
    }

    /**
     * Protected so a binder for a subclass of SettingFragment can override it and return its own
     * InnerUnbinder subclass; this one ties the unbinder to the given target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound fragment until unbind, plus one reference to each of the twenty views that
     * received a click listener.
     */
    protected static class InnerUnbinder<T extends SettingFragment> implements Unbinder {
        /**
         * Becomes null after the first unbind; the public unbind uses that null to detect a
         * repeated call.
         */
        private T target;

        /**
         * Package-private so bind can assign it directly; these view fields are written only in
         * bind and read only in unbind(T).
         */
        View editView;

        View favoriteView;

        View fansView;

        View videosView;

        View trailerView;

        View orderView;

        View messageView;

        View memberView;

        View walletView;

        View applyAnchorView;

        View aboutView;

        View exitView;

        View channelView;

        View authenticationView;

        View columnView;

        View privateTeachView;

        View couponView;

        View helpView;

        View distributionManageView;

        View subscribeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Pairs each listener removal with nulling the matching fragment field, and nulls
         * display-only fields in between. Listeners are removed through the unbinder's own view
         * references, so nulling the target's field right afterwards does not affect the removal.
         */
        protected void unbind(T target) {
            target.ivUserProfile = null;
            target.tvUserProfileName = null;
            target.tvSettingUserDescription = null;
            editView.setOnClickListener(null);
            target.tvSettingEdit = null;
            target.tvSettingFansCount = null;
            target.tvSettingPraiseCount = null;
            target.textView = null;
            favoriteView.setOnClickListener(null);
            target.rlMyFavorite = null;
            target.tvSettingMyFansCount = null;
            target.tvMyFans = null;
            fansView.setOnClickListener(null);
            target.rlMyFans = null;
            target.tvMyVideos = null;
            videosView.setOnClickListener(null);
            target.rlMyVideos = null;
            trailerView.setOnClickListener(null);
            target.rlMyTrailer = null;
            orderView.setOnClickListener(null);
            target.rlMyOrder = null;
            messageView.setOnClickListener(null);
            target.rlMyMessage = null;
            memberView.setOnClickListener(null);
            target.rlMember = null;
            walletView.setOnClickListener(null);
            target.rlMyWallet = null;
            applyAnchorView.setOnClickListener(null);
            target.rlApplyAnchor = null;
            aboutView.setOnClickListener(null);
            target.rlAbout = null;
            exitView.setOnClickListener(null);
            target.rlExit = null;
            target.ivSettingMessageMessage = null;
            target.ivSettingMemberMessage = null;
            target.ivSettingWalletMessage = null;
            target.tvId = null;
            target.tvUserProfileIntroduction = null;
            channelView.setOnClickListener(null);
            target.rlMyChannel = null;
            authenticationView.setOnClickListener(null);
            target.rlMyAuthentication = null;
            target.ivMyAuthentication = null;
            target.ivMyAuthenticationText = null;
            target.tvBadgeView = null;
            target.srlMainRefresh = null;
            columnView.setOnClickListener(null);
            target.rlMColumn = null;
            privateTeachView.setOnClickListener(null);
            target.rlPrivatetea = null;
            target.ivSettingWalletCoupon = null;
            couponView.setOnClickListener(null);
            target.rlMyCoupon = null;
            target.line1 = null;
            helpView.setOnClickListener(null);
            target.rlHelp = null;
            // The two views with no fragment field only have their listener removed here.
            distributionManageView.setOnClickListener(null);

            subscribeView.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }
    }
}
