/*
 * Connects the fragment's layout to its fields and click handling. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. For each
 * clickable view, bind also keeps the raw view in the unbinder and attaches a debounced listener
 * that forwards to the target's onClick. After the views, it resolves the swipe-refresh color
 * through the source's resources and theme. The returned unbinder holds the target and those
 * listener-bearing views; unbind nulls the target's view fields and detaches the listeners, and a
 * second call throws because the target is already cleared.
 */
package com.mellavio.renrenjiang.ui.fragment;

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

import com.bigman.wmzx.customcardview.library.CardView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

/**
 * Has no fields of its own, so one binder instance can bind any number of NewSettingFragment
 * targets, including subclasses, one bind call each.
 */
public class NewSettingFragment$$ViewBinder<T extends NewSettingFragment> implements ViewBinder<T> {
  /**
   * Binds in a fixed order. findRequiredView throws when an id is absent from the source, so the
   * inflated layout must contain every id used below. If it throws part way, the fields bound
   * before the missing view stay set on the target.
   */
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found, rather than in a second pass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivMyMessage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_message, "field 'ivMyMessage'"), R.id.iv_my_message, "field 'ivMyMessage'");
    target.tvBadgeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_badge_view, "field 'tvBadgeView'"), R.id.tv_badge_view, "field 'tvBadgeView'");
    // Shared holder for each view that both fills a field and gets a listener. The unbinder keeps
    // its own reference per view, so reassigning this local does not lose the earlier ones.
    View view;
    // The description names both the field and the method, so the error thrown for a missing view
    // says which field and which handler needed it.
    view = (View) finder.findRequiredView(source, R.id.rl_my_message, "field 'rlMyMessage' and method 'onClick'");
    target.rlMyMessage = (RelativeLayout) finder.castView(view, R.id.rl_my_message, "field 'rlMyMessage'");
    unbinder.rlMyMessageView = view;
    // DebouncingOnClickListener lets through only the first of several rapid clicks, so a double
    // tap reaches onClick once. Its doClick receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which tells the views apart by
        // id.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_setting_edit, "field 'ivSettingEdit' and method 'onClick'");
    target.ivSettingEdit = (ImageView) finder.castView(view, R.id.iv_setting_edit, "field 'ivSettingEdit'");
    unbinder.ivSettingEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that get no listener are cast straight into their fields and are not kept on the
    // unbinder, because teardown has no listener to remove from them.
    target.ivUserProfile = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile'"), R.id.iv_user_profile, "field 'ivUserProfile'");
    target.tvUserProfileName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_profile_name, "field 'tvUserProfileName'"), R.id.tv_user_profile_name, "field 'tvUserProfileName'");
    target.tvId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
    target.tvUserProfileIntroduction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_profile_introduction, "field 'tvUserProfileIntroduction'"), R.id.tv_user_profile_introduction, "field 'tvUserProfileIntroduction'");
    view = (View) finder.findRequiredView(source, R.id.rl_my_channel, "field 'rlMyChannel' and method 'onClick'");
    target.rlMyChannel = (LinearLayout) finder.castView(view, R.id.rl_my_channel, "field 'rlMyChannel'");
    unbinder.rlMyChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_my_trailer, "field 'rlMyTrailer' and method 'onClick'");
    target.rlMyTrailer = (LinearLayout) finder.castView(view, R.id.rl_my_trailer, "field 'rlMyTrailer'");
    unbinder.rlMyTrailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.ll_my_short_video, "field 'llMyShortVideo' and method 'onClick'");
    target.llMyShortVideo = (LinearLayout) finder.castView(view, R.id.ll_my_short_video, "field 'llMyShortVideo'");
    unbinder.llMyShortVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_my_column, "field 'rlMyColumn' and method 'onClick'");
    target.rlMyColumn = (LinearLayout) finder.castView(view, R.id.rl_my_column, "field 'rlMyColumn'");
    unbinder.rlMyColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_privatetea, "field 'rlPrivatetea' and method 'onClick'");
    target.rlPrivatetea = (LinearLayout) finder.castView(view, R.id.rl_privatetea, "field 'rlPrivatetea'");
    unbinder.rlPrivateteaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_my_favorite, "field 'rlMyFavorite' and method 'onClick'");
    target.rlMyFavorite = (LinearLayout) finder.castView(view, R.id.rl_my_favorite, "field 'rlMyFavorite'");
    unbinder.rlMyFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_my_subscribe, "field 'rlMySubscribe' and method 'onClick'");
    target.rlMySubscribe = (LinearLayout) finder.castView(view, R.id.rl_my_subscribe, "field 'rlMySubscribe'");
    unbinder.rlMySubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    view = (View) finder.findRequiredView(source, R.id.ll_column_purchased, "field 'llColumnPurchased' and method 'onClick'");
    target.llColumnPurchased = (LinearLayout) finder.castView(view, R.id.ll_column_purchased, "field 'llColumnPurchased'");
    unbinder.llColumnPurchasedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.ll_private_education_purchased, "field 'llPrivateEducationPurchased' and method 'onClick'");
    target.llPrivateEducationPurchased = (LinearLayout) finder.castView(view, R.id.ll_private_education_purchased, "field 'llPrivateEducationPurchased'");
    unbinder.llPrivateEducationPurchasedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    // The badge text views are bound as plain fields next to the clickable rows they label; only
    // the rows get listeners.
    target.tvTeacherDynamicNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_dynamic_num, "field 'tvTeacherDynamicNum'"), R.id.tv_teacher_dynamic_num, "field 'tvTeacherDynamicNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_teacher_dynamic, "field 'llTeacherDynamic' and method 'onClick'");
    target.llTeacherDynamic = (LinearLayout) finder.castView(view, R.id.ll_teacher_dynamic, "field 'llTeacherDynamic'");
    unbinder.llTeacherDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyCouponNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_coupon_num, "field 'tvMyCouponNum'"), R.id.tv_my_coupon_num, "field 'tvMyCouponNum'");
    view = (View) finder.findRequiredView(source, R.id.rl_my_coupon, "field 'rlMyCoupon' and method 'onClick'");
    target.rlMyCoupon = (LinearLayout) finder.castView(view, R.id.rl_my_coupon, "field 'rlMyCoupon'");
    unbinder.rlMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onClick'");
    target.rlMyWallet = (LinearLayout) finder.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'");
    unbinder.rlMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
    target.rlMyOrder = (LinearLayout) finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
    unbinder.rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onClick'");
    target.rlHelp = (LinearLayout) finder.castView(view, R.id.rl_help, "field 'rlHelp'");
    unbinder.rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_blacklist is bound as a field only and gets no listener, so taps on it reach no handler
    // through this binder.
    target.llBlacklist = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_blacklist, "field 'llBlacklist'"), R.id.ll_blacklist, "field 'llBlacklist'");
    view = (View) finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = (LinearLayout) finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    unbinder.rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onClick'");
    target.rlExit = (LinearLayout) finder.castView(view, R.id.rl_exit, "field 'rlExit'");
    unbinder.rlExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is a plain field. The fragment sets its refresh listener and colors
    // itself after bind returns, so bind must run first.
    target.srlMainRefresh = (CustomSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_main_Refresh, "field 'srlMainRefresh'"), R.id.srl_main_Refresh, "field 'srlMainRefresh'");
    view = (View) finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onClick'");
    target.rlUserInfo = (RelativeLayout) finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
    unbinder.rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.cv_authentication_teacher, "field 'cvAuthenticationTeacher' and method 'onClick'");
    target.cvAuthenticationTeacher = (CardView) finder.castView(view, R.id.cv_authentication_teacher, "field 'cvAuthenticationTeacher'");
    unbinder.cvAuthenticationTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.cv_go_teacher, "field 'cvGoTeacher' and method 'onClick'");
    target.cvGoTeacher = (CardView) finder.castView(view, R.id.cv_go_teacher, "field 'cvGoTeacher'");
    unbinder.cvGoTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_activity_618, "field 'ivActivity618' and method 'onClick'");
    target.ivActivity618 = (ImageView) finder.castView(view, R.id.iv_activity_618, "field 'ivActivity618'");
    unbinder.ivActivity618View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The copy icon has no field on the target. It is looked up only to attach the listener, and
    // the unbinder's reference is the only place this binder keeps it.
    view = (View) finder.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
    unbinder.ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The context comes from the same source as the views, so the color resolves against the theme
    // the views were inflated with.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Utils.getColor is given the theme as well as the resources, so a color defined through theme
    // attributes resolves to the themed value. The result is a packed int stored in refreshRed.
    target.refreshRed = Utils.getColor(res, theme, R.color.swipe_refresh_color);
    // This unbinder is the only handle to the listener-bearing views, so whoever calls bind must
    // keep it to undo the bindings later.
    return unbinder;
  }

  /**
   * Factory hook used by bind; a subclass binder can override it to return its own InnerUnbinder
   * subclass with more views to release.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Teardown object for one bind call. It holds the target plus every view that received a click
   * listener, including the copy icon, which has no field on the target.
   */
  protected static class InnerUnbinder<T extends  NewSettingFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind runs; setting it to null is what marks the bindings
     * as cleared.
     */
    private T target;

    /**
     * One reference per clickable view, filled in bind as each view is found. They are
     * package-visible so bind can assign them directly, and they are never nulled here.
     */
    View rlMyMessageView;

    View ivSettingEditView;

    View rlMyChannelView;

    View rlMyTrailerView;

    View llMyShortVideoView;

    View rlMyColumnView;

    View rlPrivateteaView;

    View rlMyFavoriteView;

    View rlMySubscribeView;

    View llColumnPurchasedView;

    View llPrivateEducationPurchasedView;

    View llTeacherDynamicView;

    View rlMyCouponView;

    View rlMyWalletView;

    View rlMyOrderView;

    View rlHelpView;

    View rlAboutView;

    View rlExitView;

    View rlUserInfoView;

    View cvAuthenticationTeacherView;

    View cvGoTeacherView;

    View ivActivity618View;

    View ivCopyView;

    /**
     * Takes the target that bind fills. The per-view references are assigned by bind afterwards,
     * so clearFields needs bind to have finished first.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Reverses bind field by field. Each listener is removed through the stored view, and each
     * view field on the target is nulled. refreshRed is a primitive color value and is left as it
     * is. A subclass unbinder can override this to clear more and call super.
     */
    protected void clearFields(T target) {
      target.ivMyMessage = null;
      target.tvBadgeView = null;

      // Listeners are removed through the unbinder's own references, so this works whatever state
      // the target's fields are in.
      rlMyMessageView.setOnClickListener(null);
      target.rlMyMessage = null;

      ivSettingEditView.setOnClickListener(null);
      target.ivSettingEdit = null;

      target.ivUserProfile = null;
      target.tvUserProfileName = null;
      target.tvId = null;
      target.tvUserProfileIntroduction = null;

      rlMyChannelView.setOnClickListener(null);
      target.rlMyChannel = null;

      rlMyTrailerView.setOnClickListener(null);
      target.rlMyTrailer = null;

      llMyShortVideoView.setOnClickListener(null);
      target.llMyShortVideo = null;

      rlMyColumnView.setOnClickListener(null);
      target.rlMyColumn = null;

      rlPrivateteaView.setOnClickListener(null);
      target.rlPrivatetea = null;

      rlMyFavoriteView.setOnClickListener(null);
      target.rlMyFavorite = null;

      rlMySubscribeView.setOnClickListener(null);
      target.rlMySubscribe = null;

      llColumnPurchasedView.setOnClickListener(null);
      target.llColumnPurchased = null;

      llPrivateEducationPurchasedView.setOnClickListener(null);
      target.llPrivateEducationPurchased = null;

      target.tvTeacherDynamicNum = null;
      llTeacherDynamicView.setOnClickListener(null);
      target.llTeacherDynamic = null;

      target.tvMyCouponNum = null;
      rlMyCouponView.setOnClickListener(null);
      target.rlMyCoupon = null;

      rlMyWalletView.setOnClickListener(null);
      target.rlMyWallet = null;
      rlMyOrderView.setOnClickListener(null);
      target.rlMyOrder = null;
      rlHelpView.setOnClickListener(null);
      target.rlHelp = null;
      target.llBlacklist = null;

      rlAboutView.setOnClickListener(null);
      target.rlAbout = null;

      rlExitView.setOnClickListener(null);
      target.rlExit = null;

      target.srlMainRefresh = null;

      rlUserInfoView.setOnClickListener(null);
      target.rlUserInfo = null;

      cvAuthenticationTeacherView.setOnClickListener(null);
      target.cvAuthenticationTeacher = null;

      cvGoTeacherView.setOnClickListener(null);
      target.cvGoTeacher = null;

      ivActivity618View.setOnClickListener(null);
      target.ivActivity618 = null;

      // iv_copy has no target field, so clearing it only means removing its listener.
      ivCopyView.setOnClickListener(null);

    }

    /**
     * final, so subclasses change what gets cleared only through clearFields, while the guard and
     * the reset stay fixed.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws IllegalStateException instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target releases the fragment even if this unbinder is kept longer, and it
      // makes the guard above fail on the next call.
      target = null;
    }
  }
}
