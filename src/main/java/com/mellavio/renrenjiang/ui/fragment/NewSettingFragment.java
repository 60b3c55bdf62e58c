/*
 * Drives the signed-in user's account page: a profile header, badges and a list of entries that
 * open other screens or hand a position code to the host's listener. onCreate, onResume and
 * pull-to-refresh load the proposal status and the user profile over HTTP. The status callback
 * decides which teacher cards show, and the profile callback writes fields to SharedPreferences
 * and AppContext before filling the header. The raw status JSON stays in proposalJson, and
 * handleProposalStatus reads it again when a teacher card is tapped. logout can clear stored login
 * data and caches, then signs out of the chat SDK and restarts at the splash screen.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigman.wmzx.customcardview.library.CardView;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.AppHolidayApplyResult;
import com.mellavio.renrenjiang.model.bean.NewMsgResult;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.dialog.CertificateIdentityDialog;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.HomeFellowModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyLicenawFinishActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyLicenseFailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyPrivateTeacherActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MySettingColumnActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyTrailerListActivityV3;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewLecturerCenterActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.OrderActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserCouponListActivity;
import com.mellavio.renrenjiang.tximcore.ui.ConversationActivity;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.ui.activity.AboutActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.ManageActivity;
import com.mellavio.renrenjiang.ui.activity.MyFavoriteActivity;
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
import com.mellavio.renrenjiang.utils.ToastUtil;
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

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so every bound clickable view shares one onClick that dispatches
 * on the view id.
 */
public class NewSettingFragment extends BaseFragment implements View.OnClickListener {
    private static final String LOG_TAG = "NewSettingFragment...";
    /**
     * 刷新控件的下拉变红色
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.iv_my_message)
    ImageView ivMyMessage;
    @BindView(R.id.tv_badge_view)
    TextView tvBadgeView;
    @BindView(R.id.rl_my_message)
    RelativeLayout rlMyMessage;
    @BindView(R.id.iv_setting_edit)
    ImageView ivSettingEdit;
    @BindView(R.id.iv_user_profile)
    SimpleDraweeView ivUserProfile;
    @BindView(R.id.tv_user_profile_name)
    TextView tvUserProfileName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_user_profile_introduction)
    TextView tvUserProfileIntroduction;
    @BindView(R.id.rl_my_channel)
    LinearLayout rlMyChannel;
    @BindView(R.id.rl_my_trailer)
    LinearLayout rlMyTrailer;
    @BindView(R.id.ll_my_short_video)
    LinearLayout llMyShortVideo;
    @BindView(R.id.rl_my_column)
    LinearLayout rlMyColumn;
    @BindView(R.id.rl_privatetea)
    LinearLayout rlPrivatetea;
    @BindView(R.id.rl_my_favorite)
    LinearLayout rlMyFavorite;
    @BindView(R.id.rl_my_subscribe)
    LinearLayout rlMySubscribe;
    @BindView(R.id.ll_column_purchased)
    LinearLayout llColumnPurchased;
    @BindView(R.id.ll_private_education_purchased)
    LinearLayout llPrivateEducationPurchased;
    @BindView(R.id.tv_teacher_dynamic_num)
    TextView tvTeacherDynamicNum;
    @BindView(R.id.ll_teacher_dynamic)
    LinearLayout llTeacherDynamic;
    @BindView(R.id.tv_my_coupon_num)
    TextView tvMyCouponNum;
    @BindView(R.id.rl_my_coupon)
    LinearLayout rlMyCoupon;
    @BindView(R.id.rl_my_wallet)
    LinearLayout rlMyWallet;
    @BindView(R.id.rl_my_order)
    LinearLayout rlMyOrder;
    @BindView(R.id.rl_help)
    LinearLayout rlHelp;
    @BindView(R.id.ll_blacklist)
    LinearLayout llBlacklist;
    @BindView(R.id.rl_about)
    LinearLayout rlAbout;
    @BindView(R.id.rl_exit)
    LinearLayout rlExit;
    @BindView(R.id.srl_main_Refresh)
    CustomSwipeRefreshLayout srlMainRefresh;
    /**
     * Latest profile bean. onCreate sets an empty bean, each profile response replaces it, and
     * onDestroy drops it.
     */
    private UserItemBean userItem;
    /**
     * Supplied by the host through setListener. Several entries call it with a position code
     * instead of opening a screen themselves, so it must be set before those entries are tapped.
     */
    private OnclickListenner listener;
    private HomeFellowModel homeFellowModel;
    @BindView(R.id.cv_authentication_teacher)
    CardView cvAuthenticationTeacher;
    @BindView(R.id.cv_go_teacher)
    CardView cvGoTeacher;
    /**
     * Body of the last successful status request. It is null before the first success, and
     * handleProposalStatus returns early while it is null or empty.
     */
    private String proposalJson;

    private static final int PROPOSAL_APPROVED = 2;
    /**
     * The only action value passed to handleProposalStatus; it lets the status-2 branch open the
     * lecturer center.
     */
    private static final int ACTION_GO_TEACHER=3;
    @BindView(R.id.iv_activity_618)
    ImageView ivActivity618;
    /**
     * Target page for the activity banner, built from the app.api.url system property or its
     * fallback host. A displayable holiday-apply result replaces it with its gotopage.
     */
    private String activityUrl = System.getProperty("app.api.url", "https://html.lectures.example") + "/active/active-packet.html?from=app";

    /**
     * 登出操作
     *
     * @param flag 是否清除设置信息
     */
    public void logout(boolean flag) {
        // With flag true, stored login data is wiped before the restart. logout(false) is called
        // when the stored user id is not positive or the handler call in refreshUserInfo throws
        // NullPointerException; it skips straight to the chat sign-out and the restart.
        if (flag) {
            SharedPreferences share = MellavioApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            // "###" is the default that marks a missing unionid. A stored, non-empty unionid leads
            // to revoking the three social-platform authorizations. Otherwise the saved password
            // is blanked and the prompt flags are reset instead.
            if (!TextUtils.isEmpty(share.getString("unionid", "###")) && !share.getString("unionid", "###").equals("###")) {
                deleteShareOauth(SHARE_MEDIA.SINA);
                deleteShareOauth(SHARE_MEDIA.WEIXIN);
                deleteShareOauth(SHARE_MEDIA.QQ);

            } else {
                SharedPreferences pref = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                if (pref != null) {
                    SharedPreferences.Editor editor = pref.edit();
                    // The prompt flags are keyed by the current version name, so only this
                    // version's entries are reset, for example the key formed by the version name
                    // followed by "home_already_shown".
                    String currentVersionName = SysUtil.getVersionName(getContext());
                    editor.putString("userpassword", "");
                    editor.putBoolean("connect_change_notice", true);
                    editor.putBoolean(currentVersionName + "home_already_shown", false);
                    editor.putBoolean(currentVersionName + "shortvideo_already_shown", false);
                    // commit writes synchronously, so the blanked password is stored before the
                    // restart below.
                    editor.commit();

                }
                // Recorded-video time entries are deleted only in this branch, not when a unionid
                // is present.
                RVTimeHelper.deleteAllRecordVideoTimes();

            }
            // The login type and the caches below are cleared in both branches of a full logout.
            AppContext.setLoginType("");
            {
                SysUtil.clearPptCache();
                SysUtil.clearImageSelectorCache();
                SysUtil.setSettingValue("1");
                SysUtil.setScheduleValue("1");
            }
        }
        // The chat sign-out runs on every logout, full or not. Its callbacks are empty, so the
        // restart below does not wait for its result.
        new TXImLoginUtils().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }
            @Override
            public void onSuccess() {
            }
        });
        // When the fragment is detached, getActivity() returns null. The resulting exception is
        // caught and printed, and no restart happens.
        try {
            // The finish and the splash start are posted to the UI thread, so the activity switch
            // runs there whatever thread called logout.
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
     * Fetches the proposal status and sets four views from it. Status 1, and any value other than
     * 2, shows the authentication card, hides the go-teacher card and the channel entry, and
     * disables the profile header. Only status 2 reverses all four. Both success and failure stop
     * the refresh spinner.
     */
    private void loadProposalStatus() {
        HttpUtils.enqueueStringGet(HttpUtils.applyUsersUrl(), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String urlCode) {
                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 4113);
                srlMainRefresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(String jsonString) {
                // Stored before the empty check, so an empty body also replaces the previous
                // status and makes later teacher-card taps do nothing.
                proposalJson = jsonString;
                srlMainRefresh.setRefreshing(false);
                if(TextUtils.isEmpty(proposalJson))return;
                try {
                    JSONObject result = new JSONObject(proposalJson);
                    // Example: {"proposal_status":2} shows the go-teacher card and enables
                    // rlUserInfo. A body without proposal_status throws JSONException, which is
                    // printed, and all four views keep their previous state.
                    if(result.getInt("proposal_status")==1){
                        cvAuthenticationTeacher.setVisibility(View.VISIBLE);
                        cvGoTeacher.setVisibility(View.GONE);
                        rlMyChannel.setVisibility(View.GONE);
                        rlUserInfo.setEnabled(false);
                    }else if(result.getInt("proposal_status")==2){
                        cvAuthenticationTeacher.setVisibility(View.GONE);
                        cvGoTeacher.setVisibility(View.VISIBLE);
                        rlMyChannel.setVisibility(View.VISIBLE);
                        rlUserInfo.setEnabled(true);
                    }else {
                        cvAuthenticationTeacher.setVisibility(View.VISIBLE);
                        cvGoTeacher.setVisibility(View.GONE);
                        rlMyChannel.setVisibility(View.GONE);
                        rlUserInfo.setEnabled(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * With a positive stored user id and a network connection, this starts three independent
     * requests (profile, new-message count and holiday-apply switch) and messages MainActivity's
     * handler. Without a network it only logs. Without a user id it calls logout(false).
     */
    private void refreshUserInfo() {
        if (AppContext.getUserId(MellavioApplication.getContext()) > 0) {
            if (SysUtil.hasNetwork(MellavioApplication.getContext())) {
                HttpUtils.enqueueStringGet(HttpUtils.userInfoUrl(), new RequestCallbackable<String>() {
                    @Override
                    public void onFailure(String urlCode) {
                        LogUtil.logDebugMessage("NewSettingFragment:" + urlCode);
                    }

                    @Override
                    public void onSuccess(String jsonString) {
                        // createFromJsonString may return null; in that case nothing is saved and
                        // the header keeps its previous values.
                        userItem = UserItemBean.createFromJsonString(jsonString);
                        if (userItem != null) {
                            AppContext.userNickname = userItem.getNickname();
                            // Written to the "user_info" preferences file, which is separate from
                            // the "userInfo" and "pref" files that logout reads.
                            SharedPreferences userInfo = MellavioApplication.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = userInfo.edit();
                            editor.putString("user_id_my", String.valueOf(userItem.getUserId()));
                            editor.putString("usernickname", userItem.getNickname());

                            editor.putString("user_avatarUrl_my", userItem.getAvatarUrl());
                            editor.putString("user_background_url", userItem.getBackground());

                            AppContext.setUserBackgroundUrl(userItem.getBackground());
                            AppContext.setDescription(userItem.getDescription());
                            AppContext.setCodeRate(MellavioApplication.getContext(), userItem.getCodeRate());
                            AppContext.setBenefitOpened(userItem.isBenefitOpened());

                            editor.putInt("video_width", userItem.getVideoWidth());
                            editor.putInt("video_height", userItem.getVideoHeight());
                            editor.commit();
                            // Any exception while filling the header is caught and printed,
                            // including one from views already nulled by unbind, so the saved data
                            // above is kept either way.
                            try {

                                tvUserProfileName.setText(String.valueOf(userItem.getNickname()));
                                tvUserProfileIntroduction.setText(userItem.getDescription());
                                tvId.setText("ID:" + userItem.getUid());
                                // The coupon badge shows only for positive counts: 3 shows "3",
                                // while 0 hides the badge.
                                if (userItem.getCoupon_count() > 0) {
                                    tvMyCouponNum.setVisibility(View.VISIBLE);
                                    tvMyCouponNum.setText(String.valueOf(userItem.getCoupon_count()));
                                } else {
                                    tvMyCouponNum.setVisibility(View.GONE);
                                }
                                loadProfileImages(userItem.getAvatarUrl(), userItem.getBackground());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                try {
                    // Message 66 goes to MainActivity's handler when that handler exists. If
                    // getActivity() is null, the cast call throws NullPointerException, and the
                    // catch prints it and calls logout(false).
                    if (((MainActivity) getActivity()).handler != null) {
                        Message.obtain(((MainActivity) getActivity()).handler, 66).sendToTarget();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    logout(false);
                }
                refreshNewMsgCount();
                // The numeric user id is turned into a String by appending an empty string before
                // it is sent.
                new AppSwitchIml().fetchHolidayApplySwitch(AppContext.getUserId(MellavioApplication.getContext())
                        +"",new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        // The banner shows only when app_holiday_apply is a non-empty JSON string
                        // whose parsed result is displayable. Its image then loads into the view,
                        // and its gotopage replaces activityUrl. A parse exception is swallowed
                        // and leaves the banner unchanged. A missing body or empty field hides the
                        // banner, and a failed request changes nothing.
                        if(response.body()!=null&&!TextUtils.isEmpty(response.body().getApp_holiday_apply())){
                            try {
                                AppHolidayApplyResult appHolidayApplyResult = new Gson().fromJson(response.body().getApp_holiday_apply(), AppHolidayApplyResult.class);
                                if(appHolidayApplyResult!=null&&appHolidayApplyResult.isDisplayable()){
                                    ivActivity618.setVisibility(View.VISIBLE);
                                    Glide.with(getContext()).load(appHolidayApplyResult.getImg_url()).into(ivActivity618);
                                    activityUrl=appHolidayApplyResult.getGotopage();
                                }else {
                                    ivActivity618.setVisibility(View.GONE);
                                }
                            }catch (Exception e){

                           }
                            return;
                        }
                        ivActivity618.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {

                    }
                });

            } else {
                LogUtil.logDebugMessage(LOG_TAG + " 网络无连接！");
            }
        } else {
            logout(false);
        }
    }

    /**
     * Asks for messages newer than the stored homeLastDate, which is 0 when the key was never
     * stored, and updates the teacher-dynamic badge. Only a body whose result equals "ok" changes
     * the badge; failures leave it as it was.
     */
    public void refreshNewMsgCount() {
        SharedPreferences pref = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        long latestReadTime = pref.getLong("homeLastDate", 0L);
        homeFellowModel.loadNewMessages(new Callback<NewMsgResult>() {
            @Override
            public void onResponse(Call<NewMsgResult> call, Response<NewMsgResult> response) {
                if (response.body() != null && response.body().getResult() != null && response.body().getResult().equals("ok")) {
                    NewMsgResult newMsgResult = response.body();
                    // Counts above 99 show "...": 150 gives "...", 12 gives "12", and 0 hides the
                    // badge.
                    if (newMsgResult.getNew_msg() > 99) {
                        tvTeacherDynamicNum.setVisibility(View.VISIBLE);
                        tvTeacherDynamicNum.setText("...");
                    } else if (newMsgResult.getNew_msg() > 0) {
                        tvTeacherDynamicNum.setVisibility(View.VISIBLE);
                        tvTeacherDynamicNum.setText(String.valueOf(newMsgResult.getNew_msg()));
                    } else {
                        tvTeacherDynamicNum.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewMsgResult> call, Throwable t) {

            }
        }, latestReadTime);

    }

    /**
     * Each id listed here matches a view that the binder wires to this method. ll_blacklist is not
     * listed, and ids with no case below fall through the switch and do nothing.
     */
    @OnClick({R.id.iv_copy,R.id.rl_my_wallet, R.id.ll_column_purchased,R.id.ll_my_short_video, R.id.ll_private_education_purchased, R.id.ll_teacher_dynamic, R.id.rl_my_order, R.id.rl_user_info, R.id.iv_setting_edit, R.id.rl_about,
            R.id.rl_my_trailer, R.id.rl_my_coupon, R.id.rl_my_favorite, R.id.rl_my_message, R.id.rl_privatetea, R.id.rl_my_column, R.id.rl_my_subscribe,
            R.id.rl_my_channel, R.id.rl_exit, R.id.cv_authentication_teacher,R.id.cv_go_teacher,R.id.rl_help,R.id.iv_activity_618})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_618:
                Intent intent11 = new Intent(getContext(), ActionWebActivity.class);
                intent11.putExtra("url", activityUrl);
                intent11.putExtra("title","活动页面");
                startActivity(intent11);

                break;
            // The header and the channel entry both open the homepage. The bean's id and nickname
            // are first overwritten from AppContext, so the screen opens with the locally stored
            // identity even before any profile response.
            case R.id.rl_user_info:
            case R.id.rl_my_channel:
                try {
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
                    Intent intent = new Intent(getActivity(), NewUserInfoMvpActivity.class);
                    intent.putExtra("userBean", userItem);
                    startActivity(intent);
                }
                break;
            case R.id.ll_teacher_dynamic:
                // Hides the badge at once, then passes position 0 to the host listener.
                tvTeacherDynamicNum.setVisibility(View.GONE);
                listener.onClickPosition(0);
                break;
            case R.id.rl_privatetea:
                MobclickAgent.onEvent(getContext(), "mine_privateteach", MellavioApplication.extraParams);
                Intent intent4 = new Intent(getActivity(), MyPrivateTeacherActivity.class);
                startActivity(intent4);
                break;
            case R.id.rl_my_message:
                MobclickAgent.onEvent(getContext(), "mine_message", MellavioApplication.extraParams);
                startActivity(new Intent(getActivity(), ConversationActivity.class));
                break;
            case R.id.rl_about:
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                // Started through the host activity, so the result for request code 113 is
                // delivered to the activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, 113);
                break;
            case R.id.rl_my_column:
                MobclickAgent.onEvent(getContext(), "mine_column", MellavioApplication.extraParams);
                Intent intent3 = new Intent(getActivity(), MySettingColumnActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_my_favorite:
                MobclickAgent.onEvent(getContext(), "mine_favorite", MellavioApplication.extraParams);
                Intent intent2 = new Intent(getActivity(), MyFavoriteActivity.class);
                getActivity().startActivityForResult(intent2, 114);
                break;
            case R.id.iv_copy:
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the bean's uid as plain text under a fixed label.
                ClipData clipData = ClipData.newPlainText("Label", userItem.getUid());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.showToast("已复制");
                break;
            case R.id.iv_setting_edit:
                Intent intentInfo = new Intent(getActivity(), UserInfoEditActivity.class);
                // Passes the current bean, which is still the empty one from onCreate if no
                // profile response has arrived yet.
                intentInfo.putExtra("userBean", userItem);
                startActivity(intentInfo);
                CustomAnimationHelper.applyActivityIntoTransition(getActivity());
                break;
            case R.id.rl_my_subscribe:
                MobclickAgent.onEvent(getContext(), "mine_purchase", MellavioApplication.extraParams);
                // Position codes 10, 11, 12 and 20 are passed to the host listener, which decides
                // what each one opens.
                listener.onClickPosition(10);
                break;
            case R.id.ll_column_purchased:
                MobclickAgent.onEvent(getContext(), "mine_purchase_column", MellavioApplication.extraParams);
                listener.onClickPosition(11);
                break;
            case R.id.ll_private_education_purchased:
                MobclickAgent.onEvent(getContext(), "mine_purchase_privateteach", MellavioApplication.extraParams);
                listener.onClickPosition(12);
                break;
            case R.id.rl_my_trailer:
                MobclickAgent.onEvent(getContext(), "mine_forenotice", MellavioApplication.extraParams);
                Intent intent6 = new Intent(getActivity(), MyTrailerListActivityV3.class);
                startActivity(intent6);
                break;
            case R.id.rl_my_coupon:
                Intent intent7 = new Intent(getActivity(), UserCouponListActivity.class);
                startActivity(intent7);
                break;
            case R.id.rl_exit:
                // The popup reports the user's choice; only true runs logout(true), which clears
                // stored login data before restarting.
                final ConfirmExitWindow confirmExitWindow = new ConfirmExitWindow(getActivity());
                confirmExitWindow.setAnimationStyle(R.style.popup_window_display_anim);
                confirmExitWindow.setOnItemClickListener(new ConfirmExitWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(boolean flag) {
                        if (flag) {
                            logout(true);
                        }
                    }
                });
                confirmExitWindow.show(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_my_short_video:
                listener.onClickPosition(20);
                break;
            case R.id.rl_my_wallet:
                MobclickAgent.onEvent(getContext(), "my_earn", MellavioApplication.extraParams);
                Intent intent8 = new Intent(getActivity(), ManageActivity.class);
                intent8.putExtra("manage_type", "wallet_income");
                startActivity(intent8);
                break;
            case R.id.rl_help:
                Intent intent9 = new Intent(getContext(), ActionWebActivity.class);
                intent9.putExtra("url", System.getProperty("app.api.url", "https://html.lectures.example") + "/document");
                intent9.putExtra("title","帮助中心");
                startActivity(intent9);
                break;
            case R.id.rl_my_order:
                MobclickAgent.onEvent(getContext(), "mine_purchaserecord", MellavioApplication.extraParams);
                Intent intent10 = new Intent(getActivity(), OrderActivity.class);
                intent10.putExtra("intent_2order", true);
                startActivity(intent10);
                break;
            case R.id.cv_authentication_teacher:
            case R.id.cv_go_teacher:
                // Both teacher cards go through the cached status, so which screen opens depends
                // on the last status response rather than on which card was tapped.
                handleProposalStatus(ACTION_GO_TEACHER);
                break;
        }
    }

    /**
     * Creates the bean and the model before any view exists, so callbacks and clicks find them,
     * and starts the first status load. onResume loads the status again, so on first display it is
     * requested twice.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userItem = new UserItemBean();
        homeFellowModel = new HomeFellowModel();
        loadProposalStatus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and refreshRed from this view, so
        // srlMainRefresh and refreshRed are only usable after this line.
        View view = inflater.inflate(R.layout.main_fragment_new_setting, container, false);
        ButterKnife.bind(this, view);
        // Pull-to-refresh reloads the status and the profile. Only the status callbacks stop the
        // spinner.
        srlMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProposalStatus();
                refreshUserInfo();

            }
        });
        srlMainRefresh.setColorSchemeColors(refreshRed);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userItem != null) {
            userItem = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewSettingFragment");

    }

    /**
     * onPageStart here is paired with onPageEnd in onPause. Both loads run on every resume, so
     * returning from another screen shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewSettingFragment");
        refreshUserInfo();
        loadProposalStatus();
    }

    public void onUserVisibilityChanged(boolean visibility) {
    }

    /**
     * The avatar is always set; an empty blur URL returns before the blurred image loads. The
     * blurred image is requested at 480x270.
     */
    public void loadProfileImages(String originUrl, String blurUrl) {
        try {
            ivUserProfile.setImageURI(Uri.parse(originUrl));
            if (TextUtils.isEmpty(blurUrl)) {
                return;
            }
            // The callback receives the blurred bitmap, or null, from the loader, which requests
            // it at 480x270 with the trailing flag set to true.
            new CustomImageLoader(new Executable<Bitmap>() {
                @Override
                public void execute(Bitmap bitmap) {
                    if (bitmap != null) {
                        try {
                            // Keeps the bottom third. For a bitmap 270 high, the start row is
                            // 270/3*2 = 180, so 90 rows remain; integer division rounds the start
                            // down, and any exception from createBitmap is printed.
                            bitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 3 * 2, bitmap.getWidth(), bitmap.getHeight() - bitmap.getHeight() / 3 * 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }).loadWithBlur(blurUrl, 480, 270, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Revokes one platform's stored authorization. Only a completed revoke clears AppContext user
     * info, so across the three calls in logout it is cleared up to three times, or not at all if
     * every call ends in error or cancel.
     */
    private void deleteShareOauth(SHARE_MEDIA type) {
        UMShareAPI.get(getActivity()).deleteOauth(getActivity(), type, new UMAuthListener() {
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

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }

    /**
     * Reads the cached status again. Status 1 opens the application-finished screen, 2 with
     * ACTION_GO_TEACHER opens the lecturer center, -1 opens the failure screen, 0 shows the
     * certification dialog, and any other value opens nothing. strict_level and phone are saved to
     * AppContext whenever they are present.
     */
    private void handleProposalStatus(int action) {

        // Does nothing until a status load has succeeded with a non-empty body.
        if(TextUtils.isEmpty(proposalJson))return;
        try {
            JSONObject result = new JSONObject(proposalJson);
            if(result.getInt("proposal_status")==1){
                SysUtil.startActivityOf(getActivity(), ApplyLicenawFinishActivity.class);
            }else if(result.getInt("proposal_status")==2){
                if(action==ACTION_GO_TEACHER) {
                    MobclickAgent.onEvent(getContext(), "mine_center", MellavioApplication.extraParams);
                    Intent intent = new Intent(getActivity(), NewLecturerCenterActivity.class);
                    // user_level is read only in this branch. If it is missing, JSONException
                    // jumps past the strict_level and phone saves below.
                    intent.putExtra("user_level",result.getInt("user_level"));
                    getActivity().startActivity(intent);
                }
            }else if(result.getInt("proposal_status")==-1){
                SysUtil.startActivityOf(getActivity(), ApplyLicenseFailActivity.class);
            }else if(result.getInt("proposal_status")==0){
                CertificateIdentityDialog certificateDialog = new CertificateIdentityDialog();
                certificateDialog.setContext(getActivity());
                certificateDialog.show(getActivity().getSupportFragmentManager());
            }
            if(result.has("strict_level")){
                AppContext.setStrictLevel(result.getInt("strict_level"));
            }
            if(result.has("phone")){
                AppContext.setPhone(result.getString("phone"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
