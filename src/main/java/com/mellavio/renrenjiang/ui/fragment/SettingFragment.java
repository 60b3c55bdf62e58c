/*
 * Shows the signed-in user's profile header and menu, and routes each menu tap to its screen. On
 * resume it requests the user profile, caches key values in SharedPreferences and AppContext, and
 * then fills the header. It also requests the apply/authentication status, keeps that reply as a
 * raw JSON string, sets the authentication icons from it, and then fetches two server switches
 * that show or hide the private-teaching and my-videos rows. Taps arrive at onClick through the
 * view binder, and the authentication row parses the cached status string again. Logging out
 * clears local login state, signs out of the IM service and restarts at the splash screen.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.UserInfoBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.dialog.CertificateIdentityDialog;
import com.mellavio.renrenjiang.mvp.listener.OnMyPurchaselistenner;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyLicenawFinishActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyLicenseFailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DistributionManageActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MoreActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyPrivateTeacherActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MySettingColumnActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyTrailerListActivityV3;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.OrderActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserCouponListActivity;
import com.mellavio.renrenjiang.tximcore.ui.ConversationActivity;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.ui.activity.AboutActivity;
import com.mellavio.renrenjiang.ui.activity.ApplyAnchorActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.ManageActivity;
import com.mellavio.renrenjiang.ui.activity.MyFansActivity;
import com.mellavio.renrenjiang.ui.activity.MyFavoriteActivity;
import com.mellavio.renrenjiang.ui.activity.MyVideosActivity;
import com.mellavio.renrenjiang.ui.activity.SplashActivity;
import com.mellavio.renrenjiang.ui.activity.UserInfoEditActivity;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.ui.widget.ConfirmExitWindow;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.emhelper.RVTimeHelper;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;
import com.tencent.imsdk.TIMCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener to supply the single onClick that the binder's listeners forward
 * to; the bound fields below are filled by ButterKnife.bind in onCreateView and are null before
 * that.
 */
@SuppressWarnings("deprecation")
public class SettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Package-private because the view binder in the same package assigns these fields directly.
     */
    @BindView(R.id.iv_user_profile)
    SimpleDraweeView ivUserProfile;
    @BindView(R.id.tv_user_profile_name)
    TextView tvUserProfileName;
    @BindView(R.id.tv_setting_user_description)
    TextView tvSettingUserDescription;
    @BindView(R.id.iv_setting_edit)
    ImageView tvSettingEdit;
    @BindView(R.id.tv_setting_fans_count)
    TextView tvSettingFansCount;
    @BindView(R.id.tv_setting_praise_count)
    TextView tvSettingPraiseCount;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rl_my_favorite)
    RelativeLayout rlMyFavorite;
    @BindView(R.id.tv_setting_my_fans_count)
    TextView tvSettingMyFansCount;
    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;
    @BindView(R.id.rl_my_fans)
    RelativeLayout rlMyFans;
    @BindView(R.id.tv_my_videos)
    TextView tvMyVideos;
    @BindView(R.id.rl_my_videos)
    RelativeLayout rlMyVideos;
    @BindView(R.id.rl_my_trailer)
    RelativeLayout rlMyTrailer;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.rl_my_message)
    RelativeLayout rlMyMessage;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.rl_apply_anchor)
    RelativeLayout rlApplyAnchor;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;
    @BindView(R.id.iv_setting_message_message)
    ImageView ivSettingMessageMessage;
    @BindView(R.id.iv_setting_member_message)
    ImageView ivSettingMemberMessage;
    @BindView(R.id.iv_setting_wallet_message)
    ImageView ivSettingWalletMessage;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_user_profile_introduction)
    TextView tvUserProfileIntroduction;
    @BindView(R.id.rl_my_channel)
    RelativeLayout rlMyChannel;
    @BindView(R.id.rl_my_authentication)
    RelativeLayout rlMyAuthentication;
    @BindView(R.id.iv_my_authentication)
    ImageView ivMyAuthentication;
    @BindView(R.id.iv_my_authentication_text)
    ImageView ivMyAuthenticationText;
    @BindView(R.id.tv_badge_view)
    TextView tvBadgeView;
    @BindView(R.id.srl_main_Refresh)
    CustomSwipeRefreshLayout srlMainRefresh;
    @BindView(R.id.rl_my_column)
    RelativeLayout rlMColumn;
    @BindView(R.id.rl_privatetea)
    RelativeLayout rlPrivatetea;
    @BindView(R.id.iv_setting_wallet_coupon)
    ImageView ivSettingWalletCoupon;
    @BindView(R.id.rl_my_coupon)
    RelativeLayout rlMyCoupon;
    @BindView(R.id.line1)
    ImageView line1;
    @BindView(R.id.rl_help) RelativeLayout rlHelp;

    /**
     * Filled by the binder from the current theme and used as the refresh spinner color.
     */
    @BindColor(R.color.swipe_refresh_color) int refreshRed;

    /**
     * Reused to parse the profile response body a second time, into a UserInfoBean.
     */
    private Gson gson = new Gson();
    private static final String TAG = "SettingFragment...";

    /**
     * UIHandler switches on the four dot codes to toggle the member and message dot images;
     * refreshUserInfo posts MSG_HIDE_MEMBER_DOT.
     */
    public static final int MSG_SHOW_MEMBER_DOT = 0x3001;
    public static final int MSG_HIDE_MEMBER_DOT = 0x3002;
    public static final int MSG_SHOW_MESSAGE_DOT = 0x3003;
    public static final int MSG_HIDE_MESSAGE_DOT = 0x3004;
    public static final int MSG_BADGE_UPDATE = 0x0301;

    /**
     * Created in onCreate and posted to with the MSG_ codes above.
     */
    public UIHandler uiHandler;

    /**
     * Profile of the signed-in user. It starts as an empty bean from onCreate, is replaced by each
     * successful profile response, and is passed to several screens as the userBean extra;
     * onDestroy sets it to null.
     */
    private UserItemBean userItem;

    private UserInfoBean userInfo;

    private static final int STATE_IDLE = 0x0000;
    private static final int STATE_LOADING = 0x0001;
    private static final int STATE_DONE = 0x0002;

    /**
     * Raw body of the last successful apply-status response. fetchAuthStatus writes it and
     * handleAuthClick parses it again on each tap; it stays null until the first success.
     */
    private String proposalInfo;
    /**
     * The only action that handleAuthClick's inner switch acts on.
     */
    private static final int ACTION_AUTHENTICATION = 3;

    /**
     * Set true by fetchAuthStatus when proposal_status is 2 or user_level is 3; nothing in this
     * class sets them back to false.
     */
    private boolean isLecturer = false;
    private boolean isTopUserLevel = false;

    /**
     * Set through setPurchaseListener; the subscribe row's click calls it directly, so it must be
     * set before that row can be tapped.
     */
    private OnMyPurchaselistenner purchaseListener;

    /**
     * Becomes true the first time the private-teaching switch comes back as "1"; it is never reset
     * here.
     */
    private boolean privateTeachShown = false;

    /**
     * Created in onCreateView and used by loadFeatureSwitches, so the feature switches can only be
     * fetched after the view has been created.
     */
    private AppSwitchIml appSwitch;

    /**
     * Static and holding only a weak reference, so queued messages do not keep the fragment alive.
     * It is built in onCreate with the no-argument Handler constructor, so it runs on the main
     * thread's looper.
     */
    static class UIHandler extends Handler {
        WeakReference< SettingFragment> fragmentRef;

        public UIHandler(SettingFragment fragment) {
            fragmentRef = new WeakReference<SettingFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            SettingFragment fragment = fragmentRef.get();
            // Codes with no case here, such as MSG_BADGE_UPDATE, are ignored.
            switch (msg.what) {
                case SettingFragment.MSG_SHOW_MEMBER_DOT:
                    fragment.ivSettingMemberMessage.setVisibility(View.VISIBLE);
                    break;
                case SettingFragment.MSG_HIDE_MEMBER_DOT:
                    fragment.ivSettingMemberMessage.setVisibility(View.GONE);
                    break;
                case SettingFragment.MSG_SHOW_MESSAGE_DOT:
                    fragment.ivSettingMessageMessage.setVisibility(View.VISIBLE);
                    break;
                case SettingFragment.MSG_HIDE_MESSAGE_DOT:
                    fragment.ivSettingMessageMessage.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * isClear is true only for the logout confirmed from the exit window, and it wipes stored
     * login data first. refreshUserInfo passes false, which goes straight to the IM sign-out and
     * the splash restart.
     */
    private void logout(boolean isClear) {
        if (isClear) {
            SharedPreferences preperences = MellavioApplication.getContext().getSharedPreferences("userInfo",
                    Context.MODE_PRIVATE);
            // Reads unionid with a marker default, so a missing or empty key counts as a password
            // login and its saved password and flags are reset. Any other value is treated as a
            // third-party login, and its three authorizations are revoked instead.
            if (TextUtils.isEmpty(preperences.getString("unionid", "###"))
                    || preperences.getString("unionid", "###").equals("###")) {
                SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("pref",
                        Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    String versionName = SysUtil.getVersionName(getContext());
                    editor.putString("userpassword", "");
                    editor.putBoolean("connect_change_notice", true);
                    // Per-version keys: the version name is prefixed to the suffix, as in
                    // <version>home_already_shown, so only the current version's shown flags go
                    // back to false.
                    editor.putBoolean(versionName + "home_already_shown", false);
                    editor.putBoolean(versionName + "shortvideo_already_shown", false);
                    // commit writes synchronously, so the cleared password is stored before the
                    // activity is finished below.
                    editor.commit();
                }
                RVTimeHelper.deleteAllRecordVideoTimes();
            } else {
                // Each revocation completes asynchronously and clears AppContext user info on
                // success, so the restart below can happen before any of them finishes.
                revokeThirdPartyAuth(SHARE_MEDIA.SINA);
                revokeThirdPartyAuth(SHARE_MEDIA.WEIXIN);
                revokeThirdPartyAuth(SHARE_MEDIA.QQ);
            }

            // Runs for both login kinds whenever isClear is set.
            AppContext.setLoginType("");
            SysUtil.clearImageSelectorCache();
            SysUtil.clearPptCache();
            SysUtil.setSettingValue("1");
            SysUtil.setScheduleValue("1");
        }

        // TX IM 登出
        TXImLoginUtils txImLoginUtils = new TXImLoginUtils();
        // Both callbacks are empty and nothing below waits for them, so the splash screen is
        // started while the IM sign-out is still in progress.
        txImLoginUtils.logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });

        try {
            // runOnUiThread runs the block at once when already on the UI thread. A null activity
            // throws here, and the exception is only printed.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), SplashActivity.class);
                    intent.putExtra("AutoLoginFlag", false);
                    intent.putExtra("SplashFlag", false);
                    AppContext.sessionActive = false;
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreate, every onResume and pull-to-refresh. Both outcomes stop the refresh
     * spinner; only success stores the body, updates the icons and flags, and then loads the
     * feature switches, which happens even when the body is empty or not valid JSON.
     */
    private void fetchAuthStatus() {
        String ApplyInfoUrl = HttpUtils.applyUsersUrl();
        HttpUtils.enqueueStringGet(ApplyInfoUrl, new RequestCallbackable<String>
                () {
            @Override
            public void onFailure(String info) {
                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 0x1011);
                srlMainRefresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(String info) {
                proposalInfo = info;
                srlMainRefresh.setRefreshing(false);
                if (!TextUtils.isEmpty(proposalInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(proposalInfo);
                        // Status 2 gets the lecturer icons and sets isLecturer, while 1 and every
                        // other status get the authentication icons. For
                        // {"proposal_status":2,"user_level":3} both flags become true. getInt
                        // throws when a key is missing, which skips the rest of the block but
                        // keeps any icons already set.
                        if (jsonObject.getInt("proposal_status") == 1) {
                            ivMyAuthentication.setImageResource(R.drawable.ic_my_authentication);
                            ivMyAuthenticationText.setImageResource(R.drawable.ic_my_authentication_text);
                        } else if (jsonObject.getInt("proposal_status") == 2) {
                            ivMyAuthentication.setImageResource(R.drawable.ic_my_lecturer);
                            ivMyAuthenticationText.setImageResource(R.drawable.ic_my_lecturer_text);
                            isLecturer = true;
                        } else {
                            ivMyAuthentication.setImageResource(R.drawable.ic_my_authentication);
                            ivMyAuthenticationText.setImageResource(R.drawable.ic_my_authentication_text);
                        }

                        if (jsonObject.getInt("user_level") == 3) {
                            isTopUserLevel = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                loadFeatureSwitches();
            }
        }, new String[]{});
    }

    /**
     * Two independent requests, keyed by the user id as a string. A row is shown only when the
     * body is non-null and its flag equals "1"; any other body hides it, and a failed call leaves
     * its visibility unchanged.
     */
    private void loadFeatureSwitches() {
        //Private TEACH switch
        appSwitch.fetchPrivateTeachSwitch(AppContext.getUserId(MellavioApplication.getContext()) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                ResultBean result = response.body();

                if (result != null) {
                    if ("1".equals(result.getPrivateteach_show_switch())) {
                        rlPrivatetea.setVisibility(View.VISIBLE);
                        privateTeachShown = true;
                    } else
                        rlPrivatetea.setVisibility(View.GONE);
                } else
                    rlPrivatetea.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });

        // The my-videos row and its divider line1 are always shown or hidden together.
        appSwitch.fetchMyVideoSwitch(AppContext.getUserId(MellavioApplication.getContext()) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                ResultBean result = response.body();

                if (result != null) {
                    if ("1".equals(result.getShow_my_video())) {
                        rlMyVideos.setVisibility(View.VISIBLE);
                        line1.setVisibility(View.VISIBLE);
                    } else {
                        rlMyVideos.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                    }

                } else {
                    rlMyVideos.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }
    @SuppressLint("CommitPrefEdits")
    private void refreshUserInfo() {
        if (AppContext.getUserId(MellavioApplication.getContext()) > 0) {
            if (SysUtil.hasNetwork(MellavioApplication.getContext())) {
                final String betaUserInfoUrl = HttpUtils.userInfoUrl();

                HttpUtils.enqueueStringGet(betaUserInfoUrl, new RequestCallbackable<String>
                        () {

                    @Override
                    public void onFailure(String info) {
                        LogUtil.logDebugMessage("SettingFragment:" + info);
                    }

                    @Override
                    public void onSuccess(String info) {
                        // A null result skips both caching and display.
                        userItem = UserItemBean.createFromJsonString(info);

                        if (userItem != null) {
                            AppContext.userNickname = userItem.getNickname();
                            // The SharedPreferences values and AppContext fields are written and
                            // committed before any view is touched, so a failure while updating
                            // the views below does not lose them.
                            SharedPreferences.Editor userInfoEdit = MellavioApplication.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
                            userInfoEdit.putString("user_id_my", String.valueOf(userItem.getUserId()));
                            userInfoEdit.putString("usernickname", userItem.getNickname());
                            userInfoEdit.putString("user_avatarUrl_my", userItem.getAvatarUrl());
                            userInfoEdit.putString("user_background_url", userItem.getBackground());

                            AppContext.setUserBackgroundUrl(userItem.getBackground());
                            AppContext.setDescription(userItem.getDescription());
                            AppContext.setCodeRate(MellavioApplication.getContext(), userItem.getCodeRate());
                            AppContext.setBenefitOpened(userItem.isBenefitOpened());

                            userInfoEdit.putInt("video_width", userItem.getVideoWidth());
                            userInfoEdit.putInt("video_height", userItem.getVideoHeight());
                            userInfoEdit.commit();

                            // The view updates, image loading and the second parse share one
                            // catch, so an exception from any step skips the steps after it.
                            try {
                                tvSettingMyFansCount.setText(String.valueOf(userItem.getFansCount()));
                                tvSettingPraiseCount.setText(String.valueOf(userItem.getPraiseCount()));
                                tvUserProfileName.setText(String.valueOf(userItem.getNickname()));
                                tvUserProfileIntroduction.setText(userItem.getDescription());
                                tvId.setText("ID:" + userItem.getUid());
                                tvSettingUserDescription.setText(String.valueOf(userItem.getDescription()));

                                loadProfileImages(userItem.getAvatarUrl(), userItem.getBackground());
                                userInfo = gson.fromJson(info, UserInfoBean.class);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new String[]{});

                // Runs right after the request is queued, not in its response callback.
                if (uiHandler != null) {
                    Message.obtain(uiHandler, MSG_HIDE_MEMBER_DOT).sendToTarget();
                }

                try {
                    // A NullPointerException here, for example from getActivity() returning null,
                    // is treated as a lost session and leads to logout(false).
                    if (((MainActivity) getActivity()).handler != null) {
                        Message.obtain(((MainActivity) getActivity()).handler, 66).sendToTarget();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    logout(false);
                }
            } else {
                LogUtil.logDebugMessage(TAG + " 网络无连接！");
            }
        } else {
            logout(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1001 is the one the favorites row uses, and RESULT_OK from that screen
        // switches MainActivity to its home tab. A result code of 17 is excluded before any
        // request code is checked.
        if (resultCode != 17) {
            if (requestCode == 1001) {
                if (resultCode == Activity.RESULT_OK)
                    ((MainActivity) getActivity()).selectHomeTab();
            }

        }
    }

    /**
     * Each id listed has a case below; the binder attaches a debouncing listener to these same
     * twenty views.
     */
    @Override
    @OnClick({R.id.iv_setting_edit, R.id.rl_my_favorite, R.id.rl_my_coupon, R.id.rl_my_fans,
            R.id.rl_my_videos, R.id.rl_my_trailer, R.id.rl_my_order,
            R.id.rl_my_message, R.id.rl_member, R.id.rl_distribution_manage,
            R.id.rl_my_wallet, R.id.rl_apply_anchor, R.id.rl_about,
            R.id.rl_exit, R.id.rl_my_channel, R.id.rl_my_authentication,R.id.rl_my_column,R.id.rl_my_subscribe,
            R.id.rl_privatetea, R.id.rl_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_about:
                SysUtil.startActivityOf(getActivity(), AboutActivity.class);
                break;
            case R.id.rl_distribution_manage:
                startActivity(new Intent(getActivity(), DistributionManageActivity.class));
                break;
            case R.id.rl_apply_anchor:
                SysUtil.startActivityOf(getActivity(), ApplyAnchorActivity.class);
                break;
            case R.id.rl_exit:
                // logout(true) runs only when the window reports sure as true.
                ConfirmExitWindow window = new ConfirmExitWindow(getActivity());
                window.setAnimationStyle(R.style.popup_window_display_anim);
                window.setOnItemClickListener(new ConfirmExitWindow.OnItemClickListener() {

                    @Override
                    public void onItemClick(boolean sure) {
                        if (sure)
                            logout(true);
                    }
                });
                window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_help:
                Intent helpIntent = new Intent(getContext(), ActionWebActivity.class);
                String url = "https://html.helpcenter.example/document";
                String title = "帮助中心";
                helpIntent.putExtra("url", url);
                helpIntent.putExtra("title", title);
                startActivity(helpIntent);
                break;
            // userItem may still be the empty bean from onCreate if no profile response has
            // arrived yet.
            case R.id.rl_my_fans:
                Intent intent = new Intent(getActivity(), MyFansActivity.class);
                intent.putExtra("userBean", userItem);
                startActivity(intent);
                break;
            // The wallet and member rows open the same ManageActivity, told apart only by the
            // manage_type extra.
            case R.id.rl_my_wallet:
                Intent walletIntent = new Intent(getActivity(), ManageActivity.class);
                walletIntent.putExtra("manage_type", "wallet_income");
                startActivity(walletIntent);
                break;
            case R.id.rl_my_channel:
                try {
                    // userItem is null after onDestroy, so a fresh bean is made here; either way
                    // its id and nickname are overwritten from AppContext before it is passed on.
                    if (userItem == null) {
                        userItem = new UserItemBean();
                    }
                    userItem.setUserId(AppContext.getUserId(MellavioApplication.getContext()));
                    userItem.setNickname(AppContext.getNickName(MellavioApplication.getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (userItem != null) {
                    MobclickAgent.onEvent(getContext(), "mine_homepage", MellavioApplication.extraParams);
                    Intent chatIntent = new Intent(getActivity(), NewUserInfoMvpActivity.class);
                    chatIntent.putExtra("userBean", userItem);
                    startActivity(chatIntent);
                }
                break;
            case R.id.rl_my_favorite:
                MobclickAgent.onEvent(getContext(), "mine_favorite", MellavioApplication.extraParams);
                Intent favoriteIntent = new Intent();
                favoriteIntent.setClass(getActivity(), MyFavoriteActivity.class);
                // Request code 1001 links this screen's result to onActivityResult.
                startActivityForResult(favoriteIntent, 1001);
                break;
            case R.id.rl_member:
                Intent manageIntent = new Intent(getActivity(), ManageActivity.class);
                manageIntent.putExtra("manage_type", "member_my");
                startActivity(manageIntent);
                break;
            case R.id.rl_my_order:
                Intent orderIntent = new Intent(getActivity(), OrderActivity.class);
                orderIntent.putExtra("intent_2order", true);
                startActivity(orderIntent);
                break;
            case R.id.rl_my_message:
                MobclickAgent.onEvent(getContext(), "mine_message", MellavioApplication.extraParams);
                startActivity(new Intent(getActivity(), ConversationActivity.class));
                break;
            case R.id.rl_my_videos:
                Intent myVideoIntent = new Intent(getActivity(), MyVideosActivity.class);
                myVideoIntent.putExtra("userBean", userItem);
                startActivity(myVideoIntent);
                break;
            case R.id.rl_my_trailer:
                MobclickAgent.onEvent(getContext(), "mine_forenotice", MellavioApplication.extraParams);
                startActivity(new Intent(getActivity(), MyTrailerListActivityV3.class));
                break;
            case R.id.iv_setting_edit:
                // Reuses intent from the rl_my_fans case: switch cases share one scope in Java, so
                // here it is assigned, not declared again.
                intent = new Intent(getActivity(), UserInfoEditActivity.class);
                intent.putExtra("userBean", userItem);
                startActivity(intent);
                CustomAnimationHelper.applyActivityIntoTransition(getActivity());
                break;
            case R.id.rl_my_authentication:
                // Works from the cached status string, so a tap before the first successful status
                // response does nothing.
                handleAuthClick(ACTION_AUTHENTICATION);
                break;
            case R.id.rl_my_column:
                MobclickAgent.onEvent(getActivity(), "mine_column", MellavioApplication.extraParams);
                startActivity(new Intent(getActivity(), MySettingColumnActivity.class));
                break;
            case R.id.rl_my_subscribe:
                MobclickAgent.onEvent(getContext(), "mine_purchase", MellavioApplication.extraParams);
                // Delegates to the listener from setPurchaseListener instead of opening a screen
                // here.
                purchaseListener.onPurchaseChanged();
                break;
            case R.id.rl_privatetea:
                MobclickAgent.onEvent(getContext(), "mine_privateteach", MellavioApplication.extraParams);
                startActivity(new Intent(getActivity(), MyPrivateTeacherActivity.class));
                break;
            case R.id.rl_my_coupon:
                Intent couponIntent = new Intent(getActivity(), UserCouponListActivity.class);
                startActivity(couponIntent);
                break;
        }
    }

    /**
     * Maps proposal_status to a screen: 1 opens the finish screen, 2 runs the action, -1 opens the
     * failure screen, 0 shows the certificate dialog, and any other value opens nothing. For
     * {"proposal_status":2,"user_level":3} the only handled action opens MoreActivity with
     * user_level 3. strict_level and phone are then saved when present, but a JSONException (for
     * example status 2 with no user_level) skips that saving.
     */
    private void handleAuthClick(int action) {
        if (!TextUtils.isEmpty(proposalInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(proposalInfo);
                if (jsonObject.getInt("proposal_status") == 1) {
                    SysUtil.startActivityOf(getActivity(), ApplyLicenawFinishActivity.class);
                } else if (jsonObject.getInt("proposal_status") == 2) {
                    switch (action) {
                        case ACTION_AUTHENTICATION:
                            MobclickAgent.onEvent(getContext(), "mine_center", MellavioApplication.extraParams);
                            Intent authenticationIntent = new Intent(getActivity(), MoreActivity.class);

                            authenticationIntent.putExtra("user_level", jsonObject.getInt("user_level"));
                            getActivity().startActivity(authenticationIntent);
                            break;
                    }

                } else if (jsonObject.getInt("proposal_status") == -1) {
                    SysUtil.startActivityOf(getActivity(), ApplyLicenseFailActivity.class);
                } else if (jsonObject.getInt("proposal_status") == 0) {
                    CertificateIdentityDialog dialog = new CertificateIdentityDialog();
                    dialog.setContext(getActivity());
                    dialog.show(getActivity().getSupportFragmentManager());
                }

                if (jsonObject.has("strict_level"))
                    AppContext.setStrictLevel(jsonObject.getInt("strict_level"));
                if (jsonObject.has("phone")) {
                    AppContext.setPhone(jsonObject.getString("phone"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // userItem starts as an empty bean so the click handlers have a bean to pass before the
        // profile arrives; the status request starts here and again on every onResume.
        super.onCreate(savedInstanceState);
        userItem = new UserItemBean();
        uiHandler = new UIHandler(this);

        fetchAuthStatus();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_fragment_setting, container, false);

        ButterKnife.bind(this, v);

        // Pull-to-refresh requests only the status and the feature switches, not the profile.
        srlMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchAuthStatus();
            }
        });

        // refreshRed is set only by the bind call above, so this must come after it.
        srlMainRefresh.setColorSchemeColors(refreshRed);
        appSwitch = new AppSwitchIml();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The channel row's click recreates userItem when it is needed again.
        if (userItem != null)
            userItem = null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile first, then status; both are asynchronous, so their responses can arrive in
        // either order.
        refreshUserInfo();
        fetchAuthStatus();
    }

    public void onReady() {
    }

    /**
     * The avatar is always set; the background is loaded only when its URL is present.
     */
    public void loadProfileImages(String avatarUrl, String background) {
        try {
            ivUserProfile.setImageURI(Uri.parse(avatarUrl));
            if (!TextUtils.isEmpty(background)) {
                // Requests the background at 480 by 270 with blur applied; the callback below only
                // acts on a non-null bitmap.
                new CustomImageLoader(new Executable<Bitmap>() {
                    @Override
                    public void execute(Bitmap bitmap) {
                        if (bitmap != null) {
                            try {
                                // Crops to the lower part, starting at y = height / 3 * 2 in
                                // integer math. For a 270-pixel bitmap, 270 / 3 * 2 = 180, keeping
                                // rows 180 to 269 (90 rows); for 100 pixels, 100 / 3 * 2 = 66,
                                // keeping 34 rows. If the crop throws, the exception is printed
                                // and the uncropped bitmap stays in the variable.
                                bitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight()
                                        / 3 * 2, bitmap.getWidth(), bitmap.getHeight() - bitmap.getHeight()
                                        / 3 * 2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).loadWithBlur(background, 480, 270, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called once per platform during a third-party logout. Each successful revocation clears
     * AppContext user info, so that can run up to three times; errors and cancellations are
     * ignored.
     */
    private void revokeThirdPartyAuth(SHARE_MEDIA shareMedia) {
        UMShareAPI.get(getActivity()).deleteOauth(getActivity(), shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                AppContext.clearUserInfo();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Must be called before the subscribe row is tapped, since onClick calls the listener without
     * a null check.
     */
    public void setPurchaseListener(OnMyPurchaselistenner listener) {
        this.purchaseListener = listener;
    }

    public void onUserVisibilityChanged(boolean isVisible) {

    }

}
