/*
 * Shows the detail page of one scheduled or recorded course session and drives enrolling in it,
 * paying for it, watching it, sharing it and gifting it. Loading runs as a callback chain. The
 * intent's id feeds loadWatchVideo, which calls loadWatchActivity, which fans out to the
 * lecturer's follow info and profile. The follow-info reply then calls bindActivityDetail to fill
 * the views. The parsed activityBean, watchVideo, focusInfo, isFollowed, isUnlocked and tryItBean
 * fields are shared by the later click handlers, so most actions assume the first load has
 * finished. Presenter callbacks supply the live list, the trial state and the gift entry.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CouponsBean;
import com.mellavio.renrenjiang.model.bean.GiveBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.ShareWxprageemScocholbean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.TrailerSubscribeMoodsBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.bean.WXprogramResultBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.model.bean.WatchUserFocusInfoBean;
import com.mellavio.renrenjiang.model.bean.WatchVideoBean;
import com.mellavio.renrenjiang.mvp.dialog.ShareRedPackageCenterDialog;
import com.mellavio.renrenjiang.mvp.iview.TrailerSubscribeWatchView;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.model.TrailerSubscribeModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.InvitingCardActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.LiveVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.TrailerSubscribeWatchPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.service.FloatingWindowService;
import com.mellavio.renrenjiang.ui.service.LiveFloatingWindowService;
import com.mellavio.renrenjiang.ui.widget.ObservableScrollView;
import com.mellavio.renrenjiang.ui.widget.ScrollViewListener;
import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.webviewUtils;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that hosts the page and implements the presenter's view callbacks (live list, trial
 * check, gift entry) and the scroll listener. initViews inflates the layout, binds the views and
 * creates the presenter, the web view helper and the app-switch model. onPageResume, onNewIntent,
 * onRefresh and the click handlers then call into those objects, so initViews must have run before
 * any of those paths.
 */
public class TrailerSubscribeWatchActivity extends BaseShareActivity implements ScrollViewListener, TrailerSubscribeWatchView {

    @BindView(R.id.rl_triler_subscribe_watch_back)
    ImageView rlTrilerSubscribeWatchBack;
    @BindView(R.id.trailer_subscribe_watch_share)
    LinearLayout trailerSubscribeWatchShare;
    @BindView(R.id.triler_subscribe_title)
    TextView trilerSubscribeTitle;
    @BindView(R.id.triler_subscribe_time)
    TextView trilerSubscribeTime;
    @BindView(R.id.triler_subscribe_price)
    TextView trilerSubscribePrice;
    @BindView(R.id.triler_subscribe_watch_lecturer_icon)
    SimpleDraweeView trilerSubscribeWatchLecturerIcon;
    @BindView(R.id.triler_subscribe_watch_lecturer_name)
    TextView trilerSubscribeWatchLecturerName;
    @BindView(R.id.triler_subscribe_watch_lecturer)
    RelativeLayout trilerSubscribeWatchLecturer;
    @BindView(R.id.wv_triler_subscribe)
    WebView wvTrilerSubscribe;
    @BindView(R.id.trailer_subscribe_watch_swiperefresh)
    TwinklingRefreshLayout trailerSubscribeWatchSwiperefresh;
    @BindView(R.id.triler_subscribe_background)
    SimpleDraweeView trilerSubscribeBackground;
    @BindView(R.id.triler_subscribe_sign_up)
    TextView trilerSubscribeSignUp;
    @BindView(R.id.trailer_subscribe_status3_day)
    TextView trailerSubscribeStatus3Day;
    @BindView(R.id.trailer_subscribe_status3_hour)
    TextView trailerSubscribeStatus3Hour;
    @BindView(R.id.trailer_subscribe_status3_minute)
    TextView trailerSubscribeStatus3Minute;
    @BindView(R.id.trailer_subscribe_status3_second)
    TextView trailerSubscribeStatus3Second;
    @BindView(R.id.trailer_subscribe_watch_scroll)
    ObservableScrollView trailerSubscribeWatchScroll;
    @BindView(R.id.trailer_subscribe_watch_signup)
    TextView trailerSubscribeWatchSignup;
    @BindView(R.id.triler_subscribe_watch_lecturer2)
    RelativeLayout trilerSubscribeWatchLecturer2;
    @BindView(R.id.triler_subscribe_watch_lecturer2_nickname)
    TextView trilerSubscribeWatchLecturer2Nickname;
    @BindView(R.id.triler_subscribe_watch_lecturer2_num)
    TextView trilerSubscribeWatchLecturer2Num;
    @BindView(R.id.triler_subscribe_watch_lecturer2_person)
    TextView trilerSubscribeWatchLecturer2Person;
    @BindView(R.id.triler_subscribe_watch_lecturer2_attention)
    ImageView trilerSubscribeWatchLecturer2Attention;
    @BindView(R.id.triler_subscribe_column)
    TextView trilerSubscribeColumn;
    @BindView(R.id.triler_subscribe_watch_title)
    RelativeLayout trilerSubscribeWatchTitle;
    @BindView(R.id.triler_subscribe_watch_status1)
    LinearLayout trilerSubscribeWatchStatus1;
    @BindView(R.id.triler_subscribe_watch_status2)
    LinearLayout trilerSubscribeWatchStatus2;
    @BindView(R.id.triler_subscribe_watch_status3)
    LinearLayout trilerSubscribeWatchStatus3;
    @BindView(R.id.triler_subscribe_watch_status)
    RelativeLayout trilerSubscribeWatchStatus;
    @BindView(R.id.iv_triler_subscribe_flag)
    ImageView ivTrilerSubscribeFlag;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.trailer_subscribe_status3_day_text)
    TextView trailerSubscribeStatus3DayText;
    @BindView(R.id.trailer_subscribe_watch_loading)
    RelativeLayout llDialogLoading;
    @BindView(R.id.sdv_send_liwu)
    SimpleDraweeView sdvSendLiwu;
    @BindView(R.id.triler_subscribe_watch_title_text)
    TextView trilerSubscribeWatchTitleText;

    /**
     * Id of the session being shown. -1 means the intent carried no activity_id, in which case
     * onPageResume and onNewIntent take the id from the videoBean extra instead. Every reload
     * (pull-to-refresh, restart, payment result, enrollment) reuses this value.
     */
    private int activityId=-1;
    private VideoItemBean videoItem;
    private UserItemBean userItem;
    private WatchActivityBean activityBean;
    private WatchUserFocusInfoBean focusInfo;
    private WatchVideoBean watchVideo;
    /**
     * Inverted follow flag: loadFocusInfo stores !followed, so true means the viewer does not yet
     * follow the lecturer and the button offers to follow. toggleFollow flips it after a
     * successful request and picks the icon and label from it.
     */
    private boolean isFollowed=true;
    /**
     * Set by loadSubscribeStatus: true on an "ok" result, false on any other non-null result, and
     * unchanged when the reply or its result is null. When true, the sign-up button only reloads
     * the page instead of starting payment or enrollment.
     */
    private boolean isUnlocked=false;
    /**
     * Status text copied from the activity in bindActivityDetail. It is compared with "结束" and
     * "进行中" to choose which status panel is visible.
     */
    private String activityStatus;
    private TrailerSubscribeWatchPresenter presenter;
    private Tencent tencent;
    private TencentUIListener tencentListener;
    /**
     * Written on the upload thread in prepareShareImage before the message is posted. shareHandler
     * therefore reads the uploaded image address when it builds the WeChat gift share.
     */
    private String shareImageUrl;
    private Bundle shareParams;
    private TrailerSubscribeModel subscribeModel;
    /**
     * Local temp-file path of the page background, written by bindActivityDetail from the
     * downloaded image or the bundled fallback. Every share channel passes it as the image, and it
     * stays null until that write happens.
     */
    private String backgroundImage;
    /**
     * Gates rescheduling of the countdown tick. startPlayback clears it so the countdown stops
     * while a player is open. onResume sets it again only when needsRefresh is true.
     */
    private boolean shouldRefresh = true;
    private boolean needsRefresh = false;
    private AlertDialog giveDialog;
    private AlertDialog dialog;
    /**
     * Column loaded by loadColumnDetail. showColumnDialog's confirm button does nothing while this
     * is still null.
     */
    private ColumnBean.ColumnsBean columnBean;
    /**
     * Drives the one-second countdown. updateCountdown posts message 654 here, and handling 654
     * calls updateCountdown again. The loop continues until the start time passes, shouldRefresh
     * turns false or onDestroy nulls this field. A tick already queued still runs once after
     * onDestroy, but the null check inside updateCountdown stops further posts.
     */
    private Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 654){
                updateCountdown();
            }
        }
    };
    /**
     * Whether the mini-program share entry is offered. bindActivityDetail sets it from the
     * per-lecturer switch reply, and showSharePopup reads it when the sheet opens. A sheet opened
     * before the reply arrives therefore receives false.
     */
    private boolean wxliteEnabled=false;
    private int position;
    private String fromActivity;
    /**
     * Start time in seconds, re-read from activityBean on every countdown tick. If that read
     * throws, the previous value is kept. The initial 0 makes the countdown fall straight through
     * to the started panel.
     */
    private long startedAt;
    /**
     * Read from the is_player_display extra in handlePlayEnter; true moves short-video playback
     * into the floating window.
     */
    private boolean isPlayerDisplay = false;
    /**
     * Trial-viewing state for the play button. It is set by showTryIt, or replaced by
     * onTryItFailed with a bean whose preview has ended. startPlayback also forwards it to the
     * player for trial playback.
     */
    private TryItBean tryItBean;
    /**
     * Caller names that allow the live-slide player. startPlayback needs fromActivity to equal one
     * of them exactly, unlike the contains("homeFragment") tests used when loading the list.
     */
    private String[] sourcePages = new String[]{"homepageLivingActivity", "homeFragment"};
    /**
     * Time in milliseconds when the page was opened from the home fragment. Zero means onDestroy
     * reports no stay-duration event.
     */
    private long enterTime = 0;
    private webviewUtils webViewHelper;
    /**
     * Remote switch "app_home_live_slide" fetched in onPageResume. It is true only when the value
     * is "1", and stays false if the call fails or the JSON lacks the key.
     */
    boolean liveSlideEnabled = false;
    private AppSwitchIml appSwitch;
    private int loadCount;
    private TextView couponTipsText;
    /**
     * Red-envelope share bubble. showRedEnvelopeWidget dismisses any previous bubble before
     * creating a new one, and the bubble's close button nulls this field.
     */
    PopupWindow redEnvelopePopup;
    /**
     * Binder of the live floating window service, kept so onRestart and onStop can move that
     * window to the foreground or background. It is null until the service connects.
     */
    LiveFloatingWindowService.MyBinder floatingBinder;
    /**
     * Connection for the live floating window service. On connect it stores the binder and
     * registers a tap listener on the service.
     */
    ServiceConnection liveWindowConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //服务被绑定成功之后执行
            floatingBinder = (LiveFloatingWindowService.MyBinder) service;
            floatingBinder.getService();
            floatingBinder.getService().setListener(new LiveFloatingWindowService.OnLiveFloatingWindowsListener() {
                @Override
                public void onFloatingWindowClick() {
                    // Tapping the live floating window enrolls; the enrollment's success starts playback.
                    enrollActivity();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Fetches the session detail and is the hub of the loading chain. It parses WatchActivityBean
     * and closes the page on a "fail" result. It then requests the lecturer's follow info, whose
     * reply binds the views, and the lecturer's profile, asks the presenter for the gift entry,
     * and decides whether the trial play button shows. Any exception while parsing or deciding is
     * caught and ignored, so the rest of the chain is skipped for that reply.
     */
    private void loadWatchActivity(int activityId) {
        String activityDetailUrl = HttpUtils.activityDetailUrl(activityId);
        HttpUtils.enqueueStringGet(activityDetailUrl, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                Log.d("resultStr",resultStr);
                if (resultStr != null){
                    try {
                        Gson gson = new Gson();
                        activityBean = gson.fromJson(resultStr,WatchActivityBean.class);
                        // A result containing "fail" shows the server message and closes the page.
                        // A bean without a result field carries on.
                        if (activityBean.getResult() != null && activityBean.getResult().contains("fail")){
                            ToastUtil.showToast(activityBean.getMessage());
                            finish();
                            return;
                        }
                        // Both requests use the activity owner's id and run in parallel. Only the
                        // follow-info reply triggers bindActivityDetail, so the views can be bound
                        // before the profile arrives.
                        loadFocusInfo(activityBean.getActivity().getUser_id());
                        loadUserInfo(activityBean.getActivity().getUser_id());
                        presenter.loadShowPresent();
                        // The trial button appears only for a live-preview session that is paid,
                        // not yet streamed (video_status 0) and not already reserved. The price
                        // tests are textual: only an empty price or the exact strings "null",
                        // "0.0" and "0" count as free here, so "0.00" passes as paid.
                        if (activityBean != null && activityBean.getActivity() != null
                                && activityBean.getActivity().isLive_preview()
                                && !TextUtils.isEmpty(activityBean.getActivity().getPrice())
                                && !activityBean.getActivity().getPrice().equals("null")
                                && !activityBean.getActivity().getPrice().equals("0.0")
                                && !activityBean.getActivity().getPrice().equals("0")
                                && activityBean.getActivity().getVideo_status() == 0
                                && !activityBean.getActivity().isReservation()
                                ) {
                            // checkTryIt reports back through showTryIt or onTryItFailed, which
                            // fill tryItBean for the play button.
                            presenter.checkTryIt(activityBean.getActivity().getId());
                            rlPlay.setVisibility(View.VISIBLE);
                        } else {
                            rlPlay.setVisibility(View.GONE);
                        }
                    } catch ( Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, new String[0]);
    }

    /**
     * Asks the model for the trailer item with this id and records in isUnlocked whether the
     * viewer already has access. A failed request leaves the flag as it was.
     */
    private void loadSubscribeStatus(int tid) {
        subscribeModel.loadTrailerItem(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                ItemBean itemBean = response.body();
                if (itemBean!=null&&itemBean.getResult()!=null){
                    if ("ok".equals(itemBean.getResult())){
                        isUnlocked=true;
                    }else{
                        isUnlocked=false;
                    }
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        },tid);
    }
    /**
     * @param userId 用户Id
     */
    private void loadFocusInfo(int userId) {
        // Reads the lecturer's counts and follow state into a fresh WatchUserFocusInfoBean and
        // sets isFollowed to the inverse of followed. A JSON error keeps the previous focusInfo,
        // which may be null, and binding still proceeds. In that case bindActivityDetail shows the
        // not-followed look and leaves the counts untouched. A null body or a failed request binds
        // nothing.
        String userFcousInfoUrl = HttpUtils.usersExtraUrl((long)userId);
            HttpUtils.enqueueStringGet(userFcousInfoUrl, new RequestCallbackable<String>() {
                @Override
                public void onSuccess(String resultStr) {
                    if (resultStr != null){
                        try {
                            JSONObject jsonObject = new JSONObject(resultStr);
                            int activitynum = jsonObject.getInt("activities_count");
                            int colnum = jsonObject.getInt("columns_count");
                            int popu = jsonObject.getInt("popularity");
                            boolean followed = jsonObject.getBoolean("followed");
                            focusInfo = new WatchUserFocusInfoBean();
                            focusInfo.setActivities_count(activitynum);
                            focusInfo.setColumns_count(colnum);
                            focusInfo.setPopuplarity(popu);
                            focusInfo.setFollowed(followed);
                            isFollowed = !focusInfo.isFollowed();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //加载获取到简介数据
                        bindActivityDetail();
                        hideLoading();
                    }
                }

                @Override
                public void onFailure(String error) {

                }
            }, new String[0]);
    }

    /**
     * Loads the lecturer's profile into userItem, which openLecturerProfile passes on. Until this
     * reply arrives, or if the body is null, the profile page receives a null or older userItem.
     */
    private void loadUserInfo(int userId) {
        String userInfoUrl = HttpUtils.usersShowUrl((long)userId);
        HttpUtils.enqueueStringGet(userInfoUrl, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null){
                    userItem = UserItemBean.createFromJsonString(resultStr);

                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, new String[0]);
    }
    /**
     * Loads the video record into watchVideo and then loads the activity with the same id, so the
     * video is fetched first when the page starts from an activity_id. watchVideo supplies the
     * stream id and orientation for the live floating window and the bound column id for playback.
     * On the videoBean path it is not fetched, so startLiveFloatingWindow skips binding unless an
     * earlier load set it.
     */
    private void loadWatchVideo(int videoId) {
        String watchVideoUrl = HttpUtils.activityBaseUrl((long) videoId);
        HttpUtils.enqueueStringGet(watchVideoUrl, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null){
                    try {
                        Gson gson = new Gson();
                        watchVideo = gson.fromJson(resultStr,WatchVideoBean.class);
                        loadWatchActivity(videoId);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, new String[0]);
    }


    /**
     * Asks for the session password before a free locked session is joined. Input shorter than
     * four characters is rejected locally: "123" only shows a toast and keeps the dialog open.
     * Longer input is sent with Volley to the validation URL. A reply containing "ok" closes the
     * dialog and reloads access and detail. Any other reply, or a network error, hides the loading
     * overlay and keeps the dialog open for another try.
     */
    private void showPasswordDialog(int id) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_video_card_notice, null);

        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);

        TextView message= (TextView) view.findViewById(R.id.tv_notice_message);

        final EditText editText= (EditText) view.findViewById(R.id.et_dialog_password);

        TextView cancleButton= (TextView) view.findViewById(R.id.tv_card_negative_button);

        TextView sureButton= (TextView) view.findViewById(R.id.tv_card_positive_button);

        title.setText("提示");
        sureButton.setText("确定");
        message.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        cancleButton.setVisibility(View.VISIBLE);
        sureButton.setVisibility(View.VISIBLE);
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideLoading();
                dialog.dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = "";
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    content = "";
                } else {
                    content = editText.getText().toString();
                }
                if (content.length() < 4) {
                    Toastor.showShort("密码只能为4位数");
                    return;
                }
                HttpUtils.enqueueGetVolley(new AsyncRequestable() {
                    @Override
                    public RequestQueue getQueue() {
                        return VolleyRequestManager.getInstance().getRequestQueue();
                    }

                    @Override
                    public String getQueueTag() {
                        return null;
                    }
                }, HttpUtils.validateActivityUrl(id, content), new Executable<String>() {
                    @Override
                    public void execute(String data) {
                        // Looks for "ok" anywhere in the raw body rather than parsing it.
                        if (data.contains("ok")){
                            dialog.dismiss();
                            loadSubscribeStatus(activityId);
                            loadWatchActivity(activityId);
                        }else {
                            hideLoading();
                            Toast.makeText(MellavioApplication.getContext(), "您输入的密码不正确", Toast.LENGTH_SHORT).show();
                        }
                    }

                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError data) {
                        hideLoading();
                        Toastor.showShort("网络出错，请检查你的网络状态！");
                    }
                });

            }
        });
        dialog.show();
    }



    /**
     * Private-teacher sessions cannot be bought here, so this dialog offers the teacher page
     * instead. Its confirm button looks up the teacher course by id and opens
     * PrivetaStuDetailActivity with plid only when the reply carries privateteach. Otherwise it
     * shows the server message or a not-found toast. The dialog is dismissed at once without
     * waiting for that reply and is kept in the shared dialog field.
     */
    private void showPrivateCourseDialog(final int id) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_buy_smart_column, null);

        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ImageView iv_backgroud = (ImageView) view.findViewById(R.id.iv_backgroud);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);

        iv_backgroud.setBackgroundResource(R.drawable.ic_couser_smart_private);
        tv_title.setText("私教课程暂不支持购买");
        tv_tips.setText("如需学习请前往私教了解详情");
        tv_sure.setText("查看私教");

        dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SmartCouserModelimp().loadSmortCouser(id + "", new Callback<SmortCouserBean>() {
                    @Override
                    public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                        if (response.body() != null){
                            if (response.body().getPrivateteach() != null) {
                                Intent intent = new Intent(TrailerSubscribeWatchActivity.this, PrivetaStuDetailActivity.class);
                                intent.putExtra("plid", id);
                                startActivity(intent);
                            } else if (response.body().getMessage() != null) {
                                ToastUtil.showToast(response.body().getMessage());
                            }
                        } else {
                            ToastUtil.showToast("私教未找到");
                        }
                    }

                    @Override
                    public void onFailure(Call<SmortCouserBean> call, Throwable t) {

                    }
                });
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a coupon price hint for a paid session. It sets signupPending first and nothing clears
     * it, so bindActivityDetail requests coupons at most once per activity instance even though
     * the page is rebound on every reload. Only the first coupon counts: a non-zero
     * exemption_scale is multiplied by the price to get the discount, otherwise the coupon's fixed
     * amount is used.
     */
    private void loadCouponPrice() {
        signupPending = true;
        // The price string is parsed as a double, and a free session (0) skips the request. A
        // non-numeric price makes parseDouble throw NumberFormatException here.
        final double price = Double.parseDouble(activityBean.getActivity().getPrice());
        if(price!=0) {
            HttpUtils.enqueueStringGet(HttpUtils.couponCodesUrl("activity_id", "" + activityBean.getActivity().getId()),
                    new RequestCallbackable<String>() {
                        @Override
                        public void onSuccess(String resultStr) {
                            if(resultStr!=null&&!resultStr.isEmpty()){
                                Gson gson = new Gson();
                                CouponsBean couponsBean = gson.fromJson(resultStr,CouponsBean.class);
                                if (couponsBean != null && couponsBean.getList() !=null && couponsBean.getList().size()>0){
                                    double extractPrice;
                                    if(couponsBean.getList().get(0).getExemption_scale() != 0){
                                        extractPrice = price * couponsBean.getList().get(0).getExemption_scale();
                                    } else {
                                        extractPrice = couponsBean.getList().get(0).getAmount();
                                    }
                                    // The shown price is price minus discount, with at most two
                                    // decimals and no trailing zeros. Price 99 with scale 0.2
                                    // gives 99 - 19.8 = "79.2"; price 99 with amount 10 gives
                                    // "89".
                                    DecimalFormat df =new DecimalFormat("0.##");
                                    String text = df.format(price - extractPrice);
                                    showCouponTips(text);
                                }
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                        }
                    }, new String[0]);
        }
    }

    /**
     * Receives the QQ share outcome, delivered through Tencent.handleResultData in
     * onActivityResult, and reports it with a short toast.
     */
    private class TencentUIListener implements IUiListener {

        @Override
        public void onCancel() {
            Toastor.showShort("取消分享");
        }

        @Override
        public void onComplete(Object response) {
            Toastor.showShort("分享成功");
        }

        @Override
        public void onError(UiError e) {
            Toastor.showShort("分享失败");
        }


    }

    /**
     * Handles a launch from a push link. The link's id query parameter is copied into the
     * activity_id extra so the extra-reading code in onPageResume picks it up. A missing id only
     * shows a toast and leaves activity_id absent. A non-numeric id makes Integer.parseInt throw.
     */
    private void handlePushIntent() {
        Uri data = getIntent().getData();
        if (data != null){
            data.getQuery();
            String idString = data.getQueryParameter("id");//这里得到id值
            if (!TextUtils.isEmpty(idString)){
                getIntent().putExtra("activity_id",Integer.parseInt(idString));
                MobclickAgent.onEvent(this, "classdes_from_push", MellavioApplication.extraParams);
            }else{
                ToastUtil.showToast("推送信息异常！");
            }
        }
    }

    /**
     * Opens the lecturer's profile with whatever userItem loadUserInfo has stored so far.
     */
    private void openLecturerProfile() {
        Intent intent = new Intent(this, NewUserInfoMvpActivity.class);
        intent.putExtra("userBean",userItem);
        startActivity(intent);
    }

    /**
     * Shows the time left until the start and reschedules itself once a second. The target is
     * startedAt seconds converted to milliseconds plus one second. While more than 200 ms remain,
     * the difference is split into days, hours, minutes and seconds and only the countdown panel
     * shows. Once 200 ms or less remain, the started panel replaces it and no further tick is
     * posted.
     */
    private void updateCountdown(){
        try {
            startedAt = activityBean.getActivity().getStarted_at();
        } catch (Exception e) {

        }
        long timeDiff = ((startedAt*1000+1000) -System.currentTimeMillis());
        if (timeDiff>200) {
            // Each unit subtracts the larger units already taken. For 90,061,000 ms: day 1, hour
            // 25 - 24 = 1, min 1501 - 1440 - 60 = 1, s 90061 - 86400 - 3600 - 60 = 1.
            long day = timeDiff / (24 * 60 * 60 * 1000);
            long hour = (timeDiff / (60 * 60 * 1000) - day * 24);
            long min = ((timeDiff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (timeDiff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            this.trilerSubscribeWatchStatus.setVisibility(View.VISIBLE);
            this.trilerSubscribeWatchStatus3.setVisibility(View.VISIBLE);
            this.trilerSubscribeWatchStatus2.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus1.setVisibility(View.GONE);
            this.trailerSubscribeStatus3Day.setText("" + day);
            this.trailerSubscribeStatus3Hour.setText("" + hour);
            this.trailerSubscribeStatus3Minute.setText("" + min);
            this.trailerSubscribeStatus3Second.setText("" + s);
            // With less than a full day left, the day number and its label are made invisible but
            // keep their space.
            if (day == 0){
                trailerSubscribeStatus3Day.setVisibility(View.INVISIBLE);
                trailerSubscribeStatus3DayText.setVisibility(View.INVISIBLE);
            } else {
                trailerSubscribeStatus3Day.setVisibility(View.VISIBLE);
                trailerSubscribeStatus3DayText.setVisibility(View.VISIBLE);
            }
            if (countdownHandler != null && shouldRefresh){
                // tick once per second
                countdownHandler.sendEmptyMessageDelayed(654, 1000);
            }
        } else {
            this.trilerSubscribeWatchStatus.setVisibility(View.VISIBLE);
            this.trilerSubscribeWatchStatus1.setVisibility(View.VISIBLE);
            this.trilerSubscribeWatchStatus2.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus3.setVisibility(View.GONE);
        }
    }
    /**
     * Set once loadCouponPrice has run, so later rebinds do not fetch coupons again.
     */
    private boolean signupPending;
    /**
     * Fills the views from activityBean and focusInfo. It runs after each follow-info reply, so a
     * refresh, a restart or a payment result rebinds the whole page. Besides setting text it
     * prepares the background file used for sharing, may open the live floating window, picks the
     * status panel and sign-up label, and starts the coupon lookup. It also loads the description
     * into the web view, ends pull-to-refresh, hides the overlay, fetches the mini-program switch
     * and may show the red-envelope bubble.
     */
    private void bindActivityDetail() {
        // getColumn() is dereferenced without a check, so the bean must carry a column object. The
        // column label is hidden when that column has no title.
        if (TextUtils.isEmpty(activityBean.getActivity().getColumn().getTitle())) {
            trilerSubscribeColumn.setVisibility(View.GONE);
        } else {
            trilerSubscribeColumn.setText("所属专栏  " + activityBean.getActivity().getColumn().getTitle());
            trilerSubscribeColumn.setVisibility(View.VISIBLE);
        }
        trilerSubscribeSignUp.setVisibility(View.GONE);
        // Both branches end with a temp file of the background in backgroundImage. A remote image
        // is decoded at 568x320 and saved from the loader callback. Without one, the bundled
        // bitmap is copied to a mutable ARGB_8888 bitmap and saved at once.
        if (!TextUtils.isEmpty(activityBean.getActivity().getBackground())){
            this.trilerSubscribeBackground.setImageURI(Uri.parse(activityBean.getActivity().getBackground()));
            new CustomImageLoader(new Executable<Bitmap>() {
                @Override
                public void execute(Bitmap data) {
                    if (data != null) {
                        if (MellavioApplication.getContext() == null) {
                            throw new RuntimeException("TrailerSubscribeWatchActivity, application context is null!!");
                        }
                        backgroundImage = ImageTools.saveBitmapToTempFile(data);
                    }
                }
            }).loadImage(activityBean.getActivity().getBackground(),568,320);
        } else {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg_london);
            Bitmap ret = bm.copy(Bitmap.Config.ARGB_8888, true);
            backgroundImage = ImageTools.saveBitmapToTempFile(ret);
        }

        activityStatus = activityBean.getActivity().getStatus();
        this.trilerSubscribeTitle.setText(activityBean.getActivity().getTitle());
        this.trilerSubscribeWatchTitleText.setText(activityBean.getActivity().getTitle());
        this.trilerSubscribeTime.setText("人气 "+activityBean.getActivity().getPopularity()+" / "+ SysUtil.formatShortDateTime((long)activityBean.getActivity().getStarted_at()));
        // A price of 0 labels the session "免费". It opens the live floating window only for a
        // non-private, not-yet-streamed, unlocked session. A paid price is shown with a yuan sign
        // and opens the window only when the viewer has reserved. If anything here throws, the
        // catch block repeats only the label choice.
        try {
            if(Double.parseDouble(activityBean.getActivity().getPrice()) == 0){
                if(TextUtils.isEmpty(activityBean.getActivity().getPt_id())&&activityBean.getActivity().getVideo_status()==0&&!activityBean.getActivity().isLocked()){
                    startLiveFloatingWindow(true);
                }
                this.trilerSubscribePrice.setText("免费");
            }else {
                if (activityBean.getActivity().isReservation()){
                    startLiveFloatingWindow(true);
                }
                this.trilerSubscribePrice.setText("￥"+activityBean.getActivity().getPrice());
            }
        } catch (Exception e) {
            if(Double.parseDouble(activityBean.getActivity().getPrice()) == 0){
                this.trilerSubscribePrice.setText("免费");
            }else {
                this.trilerSubscribePrice.setText("￥"+activityBean.getActivity().getPrice());
            }
        }
        // A private-teacher id replaces the price with the private-teacher flag. A session in a
        // column (column_id above 0) that cannot be bought alone shows "免费" when free, or the
        // column flag instead of the price when paid, repeating the floating-window rules above.
        // Any other session shows its price without a flag.
        if(activityBean.getActivity().getPt_id()!=null&&!"".equals(activityBean.getActivity().getPt_id())){
            ivTrilerSubscribeFlag.setImageResource(R.drawable.ic_couser_pt_flag);
            ivTrilerSubscribeFlag.setVisibility(View.VISIBLE);
            trilerSubscribePrice.setVisibility(View.GONE);
        } else if (activityBean.getActivity().getColumn() != null && activityBean.getActivity().getColumn().getColumn_id() > 0
                && !activityBean.getActivity().getColumn().isActivity_allow_buy()) {
            if(Double.parseDouble(activityBean.getActivity().getPrice()) == 0){
                if(TextUtils.isEmpty(activityBean.getActivity().getPt_id())&&activityBean.getActivity().getVideo_status()==0&&!activityBean.getActivity().isLocked()){
                    startLiveFloatingWindow(true);
                }
                this.trilerSubscribePrice.setText("免费");
                ivTrilerSubscribeFlag.setVisibility(View.GONE);
                trilerSubscribePrice.setVisibility(View.VISIBLE);
            }else {
                if (activityBean.getActivity().isReservation()){
                    startLiveFloatingWindow(true);
                }
                ivTrilerSubscribeFlag.setImageResource(R.drawable.ic_couser_column_flag);
                ivTrilerSubscribeFlag.setVisibility(View.VISIBLE);
                trilerSubscribePrice.setVisibility(View.GONE);
            }
        } else {
            ivTrilerSubscribeFlag.setVisibility(View.GONE);
            trilerSubscribePrice.setVisibility(View.VISIBLE);
        }

        this.trilerSubscribeWatchLecturerIcon.setImageURI(Uri.parse(activityBean.getActivity().getCreator().getAvatar()));
        this.trilerSubscribeWatchLecturerName.setText(activityBean.getActivity().getCreator().getNickname());
        // The follow icon and label come from focusInfo and fall back to the not-followed look
        // when it is null. The counts keep their previous text in that case.
        if(focusInfo!=null&&focusInfo.isFollowed()){
            this.trilerSubscribeWatchLecturer2Attention.setImageResource(R.drawable.triler_subscribe_watch_followed);
        }else {
            this.trilerSubscribeWatchLecturer2Attention.setImageResource(R.drawable.triler_subscribe_watch_follow);
        }
        ((TextView) findViewById(R.id.triler_subscribe_watch_lecturer2_attention_text)).setText(focusInfo != null && focusInfo.isFollowed() ? "已关注" : "+ 关注");
        if(focusInfo!=null){
            this.trilerSubscribeWatchLecturer2Num.setText(""+focusInfo.getActivities_count());
            this.trilerSubscribeWatchLecturer2Person.setText(""+focusInfo.getPopuplarity());
        }
        this.trilerSubscribeWatchLecturer2Nickname.setText(activityBean.getActivity().getCreator().getNickname());
        // Panel choice, checked in order. video_status 0 shows the second panel. Otherwise an
        // ended status ("结束") hides all panels. A started session shows the first panel, unless
        // video_status is 2, which hides all. An "进行中" status that has not started hides all. Any
        // other not-started session runs the countdown, which shows the third panel.
        if(activityBean.getActivity().getVideo_status()==0){
            this.trilerSubscribeWatchStatus.setVisibility(View.VISIBLE);
            this.trilerSubscribeWatchStatus1.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus2.setVisibility(View.VISIBLE);
            this.trilerSubscribeWatchStatus3.setVisibility(View.GONE);
        }else if(activityBean.getActivity().getVideo_status()!=0&&activityStatus.equals("结束")){
            this.trilerSubscribeWatchStatus.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus1.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus2.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus3.setVisibility(View.GONE);
        }else if(activityBean.getActivity().getVideo_status()!=0&&!activityStatus.equals("结束")&&hasStarted()&&activityBean.getActivity().getVideo_status()!=2){
            this.trilerSubscribeWatchStatus.setVisibility(View.VISIBLE);
            this.trilerSubscribeWatchStatus1.setVisibility(View.VISIBLE);
            this.trilerSubscribeWatchStatus2.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus3.setVisibility(View.GONE);
        }else if(activityBean.getActivity().getVideo_status()!=0&&!activityStatus.equals("结束")&&hasStarted()&&activityBean.getActivity().getVideo_status()==2){
            this.trilerSubscribeWatchStatus.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus1.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus2.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus3.setVisibility(View.GONE);
        } else if (activityBean.getActivity().getVideo_status() != 0 && activityStatus.equals("进行中") && !hasStarted()) {
            this.trilerSubscribeWatchStatus.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus1.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus2.setVisibility(View.GONE);
            this.trilerSubscribeWatchStatus3.setVisibility(View.GONE);
        }else if(activityBean.getActivity().getVideo_status()!=0&&!activityStatus.equals("结束")&&!hasStarted()){
            updateCountdown();
        }
        // For a reserved session the button follows video_status: -2 disabled "已报名", 0 "进入直播", 1
        // disabled "转码中", 2 "观看". Any other value leaves the previous text and state. Without a
        // reservation the button offers "立即报名" and triggers the one-time coupon lookup.
        if (activityBean.getActivity().isReservation()){
            if (activityBean.getActivity().getVideo_status() == -2){
                trailerSubscribeWatchSignup.setText("已报名");
                trailerSubscribeWatchSignup.setEnabled(false);
                trailerSubscribeWatchSignup.setBackgroundColor(getResources().getColor(R.color.watch_gray));
            } else if (activityBean.getActivity().getVideo_status() == 0){
                trailerSubscribeWatchSignup.setText("进入直播");
                trailerSubscribeWatchSignup.setEnabled(true);
                trailerSubscribeWatchSignup.setBackgroundColor(getResources().getColor(R.color.watch_pink));
            } else if (activityBean.getActivity().getVideo_status() == 1){
                trailerSubscribeWatchSignup.setText("转码中");
                trailerSubscribeWatchSignup.setEnabled(false);
                trailerSubscribeWatchSignup.setBackgroundColor(getResources().getColor(R.color.watch_gray));
            } else if (activityBean.getActivity().getVideo_status() == 2){
                trailerSubscribeWatchSignup.setText("观看");
                trailerSubscribeWatchSignup.setEnabled(true);
                trailerSubscribeWatchSignup.setBackgroundColor(getResources().getColor(R.color.watch_pink));
            }
        } else {
            trailerSubscribeWatchSignup.setText("立即报名");
            trailerSubscribeWatchSignup.setEnabled(true);
            trailerSubscribeWatchSignup.setBackgroundColor(getResources().getColor(R.color.watch_pink));
            if(!signupPending){
                loadCouponPrice();
            }
        }
        this.webViewHelper.loadContent(wvTrilerSubscribe, activityBean.getActivity().getDescription());
        this.trailerSubscribeWatchSwiperefresh.finishRefreshing();
        // shareSummary is the recommendation text built from the lecturer name and
        // formatStartTime, the same text shareToQq sends as its summary.
        shareSummary = "\""+activityBean.getActivity().getUser_nickname()+"\""+"向您推荐了一节人气好课，"+formatStartTime(activityBean.getActivity().getStarted_at())+"我们不见不散";
        this.hideLoading();

        // The mini-program switch is looked up per lecturer. Only a "1" value enables it, a failed
        // call clears it, and any other reply leaves the previous value.
        this.appSwitch.fetchWxliteSwitchResult(""+activityBean.getActivity().getCreator().getUser_id(), new Callback<WXprogramResultBean>() {
            @Override
            public void onResponse(Call<WXprogramResultBean> call, Response<WXprogramResultBean> response) {
                if (response.body() != null && response.body().getShow_wxlite_switch() != null && response.body().getShow_wxlite_switch().equals("1")) {
                    wxliteEnabled = true;
                }
            }

            @Override
            public void onFailure(Call<WXprogramResultBean> call, Throwable t) {
                wxliteEnabled = false;
            }
        });
        // The red-envelope bubble appears only when invite coupons are on and the viewer is not
        // the session's owner.
        if(activityBean.getActivity().isInvitecoupon_switch()&&this.activityBean.getActivity().getUser_id()!= AppContext.getUserId(MellavioApplication.getContext())){
            showRedEnvelopeWidget();
        }
    }

    /**
     * Handles entry from a short-video player. Without the play_enter extra it does nothing. With
     * is_player_display it moves playback into the floating window; otherwise it pauses the shared
     * short-video player.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void handlePlayEnter(){
        if(!getIntent().getBooleanExtra("play_enter", false)) return;
        isPlayerDisplay = getIntent().getBooleanExtra("is_player_display", false);
        if(isPlayerDisplay){
            startFloatingWindow();
        } else {
            if(ShortVideoPlayActivity.currentMediaPlayer!=null) ShortVideoPlayActivity.currentMediaPlayer.pause();
        }
    }

    /**
     * True once the start time is no more than 100 ms ahead, including any time after it.
     * started_at is in seconds and is multiplied by 1000L so the product is a long.
     */
    private boolean hasStarted(){
        long timeDiff = ((activityBean.getActivity().getStarted_at()*1000L) -System.currentTimeMillis());
        if ((timeDiff > 100)){
            return false;
        } else {
            return true;
        }
    }
    /**
     * Sends the same follow request whether following or unfollowing. On an "ok" result it flips
     * isFollowed and updates the icon and label. Any other result, or a failure, leaves the button
     * as it was.
     */
    private void toggleFollow() {
        String requestUrl = HttpUtils.followUserUrl(activityBean.getActivity().getUser_id());
        HttpUtils.enqueueStringPost(requestUrl, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null) {
                    final ItemBean itemBean = new Gson().fromJson(resultStr,ItemBean.class);
                    Log.d("ItemBean", "ItemBean" + itemBean.toString());
                    if (itemBean.getResult().equals("ok")){
                        if (isFollowed) {
                            isFollowed = false;
                            trilerSubscribeWatchLecturer2Attention.setImageResource(R.drawable.triler_subscribe_watch_followed);
                        } else {
                            isFollowed = true;
                            trilerSubscribeWatchLecturer2Attention.setImageResource(R.drawable.triler_subscribe_watch_follow);
                        }
                        ((TextView) findViewById(R.id.triler_subscribe_watch_lecturer2_attention_text)).setText(isFollowed ? "+ 关注" : "已关注");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
            }
        }, new String[0]);
    }

    /**
     * Explains that the session is sold only as part of its column. The column detail is requested
     * when the dialog opens. The confirm button opens the column page only once columnBean has
     * arrived; earlier taps do nothing and the dialog stays open.
     */
    private void showColumnDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_buy_smart_column, null);
        loadColumnDetail(activityBean.getActivity().getColumn().getColumn_id());
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ImageView iv_background = (ImageView) view.findViewById(R.id.iv_backgroud);

        iv_background.setBackgroundResource(R.drawable.ic_bug_column_dialog);

        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (columnBean != null){
                    Intent intent = new Intent(TrailerSubscribeWatchActivity.this, UserColumnDetailActivity.class);
                    intent.putExtra("columnBean", columnBean);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Static, so the overlay-permission prompt shows at most once per process across all instances
     * of this page. After that, a missing permission means no floating window is started.
     */
    private static boolean overlayDialogShown;
    /**
     * Starts the short-video floating window on API 23 and above. Without overlay permission it
     * asks once; either button pauses the short-video player, and granting returns through
     * onActivityResult with request code 1111. With permission it binds FloatingWindowService,
     * passing the intent's itemBean as shortVideoBean. Below API 23 it only pauses the player.
     */
    private void startFloatingWindow() {
        if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this) && !overlayDialogShown) {//若没有授权，弹出一个弹窗给用户去授权
                    overlayDialogShown = true;
                    dialog = new AlertDialog.Builder(this).setMessage("课程详情页面小窗播放需要使用你的悬浮窗权限，是否打开!")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which) {
                                    if(ShortVideoPlayActivity.currentMediaPlayer!=null) ShortVideoPlayActivity.currentMediaPlayer.pause();
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which) {
                                    if(ShortVideoPlayActivity.currentMediaPlayer!=null) ShortVideoPlayActivity.currentMediaPlayer.pause();
                                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                                    startActivityForResult(intent1, 1111);
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();
                } else {//若已授权，直接开启服务
                    if (Settings.canDrawOverlays(this) && !isFinishing()) {
                        Intent intent = new Intent(this, FloatingWindowService.class);
                        ShortVideoBean itemBean = (ShortVideoBean) getIntent().getSerializableExtra("itemBean");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shortVideoBean", itemBean);
                        intent.putExtras(bundle);
                        bindService(intent, floatWindowConnection, Context.BIND_AUTO_CREATE);
                    }
                }
        } else {
            if(ShortVideoPlayActivity.currentMediaPlayer!=null) ShortVideoPlayActivity.currentMediaPlayer.pause();
        }
    }

    /**
     * Enrolls the viewer in the session through the model. On an "ok" result it starts full
     * playback when video_status is 0 or higher, then reloads access and detail so the button
     * reflects the enrollment. A negative status such as -2 only reloads. Other results and
     * failures do nothing.
     */
    private void enrollActivity(){
        subscribeModel.loadTrailerItemDetail(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                ItemBean itemBean = response.body();
                if (itemBean != null && itemBean.getResult() != null && itemBean.getResult().equals("ok")){
                     if(activityBean.getActivity().getVideo_status()>=0){
                         startPlayback(activityBean.getMeta().getVideo().getVideo_id(), false);
                     }
                    loadSubscribeStatus(activityId);
                    loadWatchActivity(activityId);
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {
            }
        },activityId);
    }

    /**
     * Connection for the short-video floating window. It only fetches the service from the binder
     * and keeps no reference to it.
     */
    ServiceConnection floatWindowConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //服务被绑定成功之后执行
            FloatingWindowService.MyBinder binder = (FloatingWindowService.MyBinder) service;
            binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Opens the live floating window for the session on API 23 and above; below that it does
     * nothing. Like startFloatingWindow, it prompts for overlay permission at most once per
     * process, with result request code 1112. With permission it needs watchVideo for the stream
     * id and orientation, and binds LiveFloatingWindowService, whose tap listener enrolls the
     * viewer.
     */
    private void startLiveFloatingWindow(boolean isLiving) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this) && !overlayDialogShown) {//若没有授权，弹出一个弹窗给用户去授权
                overlayDialogShown = true;
                dialog = new AlertDialog.Builder(this).setMessage("课程详情页面小窗播放需要使用你的悬浮窗权限，是否打开!")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog1, int which) {
                                dialog.dismiss();
                                if (ShortVideoPlayActivity.currentMediaPlayer != null)
                                    ShortVideoPlayActivity.currentMediaPlayer.pause();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog1, int which) {
                                Intent intent1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent1, 1112);
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
            } else {//若已授权，直接开启服务
                if (Settings.canDrawOverlays(this) && !isFinishing() && watchVideo != null) {
                    Intent intent = new Intent(this, LiveFloatingWindowService.class);
                    intent.putExtra("isLiving", isLiving);
                    intent.putExtra("videoId", watchVideo.getMeta().getVideo().getVideo_id());
                    intent.putExtra("isHorizontal", watchVideo.getMeta().getVideo().isHorizontal());
                    bindService(intent, liveWindowConnection, Context.BIND_AUTO_CREATE);
                }
            }
        }
    }

    /**
     * Uploads the session background on a new thread, then posts shareMessage to shareHandler,
     * which performs the share on the main thread. Nothing happens before the detail has loaded.
     */
    public void prepareShareImage(final int shareMessage){
        if (this.activityBean == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareImageUrl = HttpUtils.uploadAvatarImage(activityBean.getActivity().getBackground());
                shareHandler.sendEmptyMessage(shareMessage);
            }
        }).start();
    }
    /**
     * Fetches the column by id and keeps only its "column" object, converted to ColumnsBean. A
     * body without that object throws a JSONException that is caught, so columnBean stays
     * unchanged.
     */
    public void loadColumnDetail(int id) {

        ContentModelimpl contentModelimpl = new ContentModelimpl();
        contentModelimpl.loadColumn(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null){
                    Gson gson = new Gson();
                    JSONObject jsonObject;
                    try {
                        jsonObject = (JSONObject) new JSONObject(response.body()).get("column");
                        columnBean = gson.fromJson(jsonObject.toString(),ColumnBean.ColumnsBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        },""+id);
    }

    /**
     * Presenter callback that stores the sessions startPlayback checks before opening the
     * live-slide player.
     */
    @Override
    public void showActivities(List<ActivitiesBean> activities) {
        livePlayList.setList(activities);
    }

    /**
     * Marks the preview as ended, so the play button shows the trial-over message instead of
     * playing.
     */
    @Override
    public void onTryItFailed() {
        tryItBean = new TryItBean();
        tryItBean.setPreview_end(true);
    }

    /**
     * Shows the gift icon whenever the session has a column object. It asks the presenter for the
     * gift list only for a paid, non-private session that is either outside any column (column_id
     * 0) or may be bought on its own.
     */
    @Override
    public void showPresentEntry() {
        if(activityBean != null && activityBean.getActivity() != null && activityBean.getActivity().getColumn() != null){
            sdvSendLiwu.setVisibility(View.VISIBLE);
            if(activityBean.getActivity().getColumn().getColumn_id() == 0){
                if(TextUtils.isEmpty(activityBean.getActivity().getPt_id()) && Double.parseDouble(activityBean.getActivity().getPrice()) > 0){
                    presenter.refreshGiveList(activityId);
                }
            } else if(TextUtils.isEmpty(activityBean.getActivity().getPt_id())
                    && activityBean.getActivity().getColumn().isActivity_allow_buy()
                    && Double.parseDouble(activityBean.getActivity().getPrice()) > 0) {
                presenter.refreshGiveList(activityId);
            }
        }
    }

    /**
     * Both gift callbacks keep the icon visible and differ only in the image.
     */
    @Override
    public void showGiveList() {
        sdvSendLiwu.setVisibility(View.VISIBLE);
        sdvSendLiwu.setImageResource(R.drawable.send_liwu);
    }

    @Override
    public void hideGiveList() {
        sdvSendLiwu.setVisibility(View.VISIBLE);
        sdvSendLiwu.setImageResource(R.drawable.wait_send_liwu);
    }

    /**
     * Shows the discounted price as a window of its own rather than a dialog. It is a
     * non-focusable, translucent, full-width view added through the WindowManager at the top, 45
     * dp down, that slides in from -100 px over 800 ms. The close button removes it. The pay
     * button opens payment with request code 4371 and leaves the tip in place.
     */
    public void showCouponTips(String period) {
        View tips = LayoutInflater.from(this).inflate(R.layout.dialog_coupon_tips_layout, null);
        TextView mainPanel = (TextView) tips.findViewById(R.id.tv_period);
        ImageView goto_pay = (ImageView) tips.findViewById(R.id.iv_goto_pay);
        ImageView close = (ImageView) tips.findViewById(R.id.iv_close);
        mainPanel.setText(period);
        goto_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrailerSubscribeWatchActivity.this, ConfirmPaymentActivity.class);
                intent.putExtra("watchActivityBean",activityBean);
                intent.putExtra("activity_id",activityBean.getActivity().getId());
                intent.putExtra("intent_2payconfirm_paytype", "activity");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,4371);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWindowManager().removeView(tips);
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.LAST_APPLICATION_WINDOW, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.x = 0;
        params.y = DensityUtil.dpToPx(this, 45);
        params.dimAmount = 0.2f;
        params.gravity = Gravity.TOP;
        getWindowManager().addView(tips, params);
        ObjectAnimator.ofFloat(tips, "translationY", new float[]{-100, 0}).setDuration(800).start();
    }

    /**
     * Floats a 72x66 dp share bubble at the right edge, 380 dp below the top of the window that
     * holds the refresh layout. It returns early when the page is finishing, destroyed (API 17 and
     * above) or not yet bound, and replaces any bubble already showing. Tapping the bubble opens
     * the red-envelope share dialog filled from the current session.
     */
    public void showRedEnvelopeWidget() {
        if (isFinishing() || (Build.VERSION.SDK_INT >= 17 && isDestroyed()) || trailerSubscribeWatchSwiperefresh == null) {
            return;
        }
        if (null != redEnvelopePopup && redEnvelopePopup.isShowing()) {
            redEnvelopePopup.dismiss();
        }
        redEnvelopePopup = new PopupWindow(this);
        redEnvelopePopup.setFocusable(false);
        redEnvelopePopup.setBackgroundDrawable(null);
        redEnvelopePopup.setOutsideTouchable(false);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View redEnvelopeView = inflater.inflate(R.layout.layout_share_red_envelope_widget, null);
        redEnvelopePopup.setContentView(redEnvelopeView);
        redEnvelopePopup.setWidth(ScreenUtil.dpToPx(72, this));
        redEnvelopePopup.setHeight(ScreenUtil.dpToPx(66, this));
        ImageView closeWidgetIv = (ImageView) redEnvelopeView.findViewById(R.id.iv_close_widget);
        RelativeLayout shareRedEnvelopeRl = (RelativeLayout) redEnvelopeView.findViewById(R.id.rl_share_red_envelope);
        closeWidgetIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redEnvelopePopup.dismiss();
                redEnvelopePopup = null;
            }
        });
        shareRedEnvelopeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareRedPackageCenterDialog dialog = new ShareRedPackageCenterDialog();
                dialog.setImageUrl(activityBean.getActivity().getBackground());
                dialog.setTitle(activityBean.getActivity().getTitle());
                dialog.setDescription(activityBean.getActivity().getShare_url());
                dialog.setTeacherName(activityBean.getActivity().getUser_nickname());
                dialog.setCourseId(activityBean.getActivity().getId());
                dialog.setUserId(activityBean.getActivity().getUser_id());
                dialog.setStartTime(activityBean.getActivity().getStarted_at());
                dialog.show(getSupportFragmentManager());
            }
        });
        redEnvelopePopup.setAnimationStyle(android.R.style.Animation);
        int widgetMargin = 380;
        redEnvelopePopup.showAtLocation(trailerSubscribeWatchSwiperefresh, Gravity.RIGHT | Gravity.TOP, 0, ScreenUtil.dpToPx(widgetMargin, this));
    }

    /**
     * Reads the launch extras and starts loading. Push links are handled first so their id becomes
     * the activity_id extra. The presenter then loads the "hot" list for home-fragment callers or
     * the "living" list for any other named caller. With an id, the video-then-activity chain
     * runs; otherwise the id comes from the videoBean extra, which must then be present.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onPageResume() {
        showLoading();
        MobclickAgent.onEvent(MellavioApplication.getContext(), "push_receive_msg_click", MellavioApplication.extraParams);
        pageTag = TrailerSubscribeWatchActivity.class.getSimpleName();
        subscribeModel = new TrailerSubscribeModel();
        if(getIntent().getData() != null){
            handlePushIntent();
        }
        Intent intent = getIntent();
        activityId = intent.getIntExtra("activity_id",-1);
        position = intent.getIntExtra("position", -1);
        fromActivity = intent.getStringExtra("fromActivity");
        videoItem = (VideoItemBean) intent.getSerializableExtra("videoBean");
        if(fromActivity != null){
            if(fromActivity.contains("homeFragment")){
                presenter.loadActivities("hot");
            } else {
                presenter.loadActivities("living");
            }
        }
        if(fromActivity != null && fromActivity.contains("homeFragment")){
            enterTime = System.currentTimeMillis();
        }
        if (activityId != -1){
            loadWatchVideo(activityId);
            loadSubscribeStatus(activityId);
        }else{
            activityId = videoItem.getActivityId();
            loadWatchActivity(activityId);
            loadSubscribeStatus(activityId);
        }

        RRJHeaderView headerView = new RRJHeaderView(this);
        trailerSubscribeWatchSwiperefresh.setHeaderView(headerView);
        trailerSubscribeWatchSwiperefresh.setFloatRefresh(false);
        trailerSubscribeWatchSwiperefresh.setOverScrollRefreshShow(false);
        // Load-more is turned off. A pull reloads the activity, the access state and the caller's
        // list, but not watchVideo.
        trailerSubscribeWatchSwiperefresh.setEnableLoadmore(false);
        trailerSubscribeWatchSwiperefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadWatchActivity(activityId);
                loadSubscribeStatus(activityId);
                if(fromActivity != null){
                    if(fromActivity.contains("homeFragment")){
                        presenter.loadActivities("hot");
                    } else {
                        presenter.loadActivities("living");
                    }
                }
            }
        });
        trailerSubscribeWatchScroll.setScrollViewListener(this);

        handlePlayEnter();
        rlPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tryItBean is expected to be set by showTryIt after checkTryIt, or replaced by
                // onTryItFailed, before the play button is tapped.
                if(!tryItBean.isPreview_end()) {
                    startPlayback(tryItBean.getVideo_id(), true);
                } else {
                    ToastUtil.showToast("您的试看时间已结束,\"立即报名\"后可观看完整课程");
                }
            }
        });
        AppSwitchIml appSwitchIml = new AppSwitchIml();
        appSwitchIml.postSwitchValue(String.valueOf(AppContext.getUserId(this)), "app_home_live_slide", new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    String slideSwitch;
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        slideSwitch = jsonObject.getString("app_home_live_slide");
                        liveSlideEnabled = slideSwitch.equals("1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Builds the gift share payload from the first entry of the presenter's subscribe list, so
     * that list must be non-empty. Here it is reached through the WeChat gift share, which runs
     * when hasSubscribeList is true. The title wording depends on whether the target is a Column.
     * JSONObject.quote escapes each value and wraps it in quotes, and the same title, description
     * and url repeat under the wechat, group and weibo keys.
     */
    public String buildShareJson() {
        GiveBean.ListBean listBean = presenter.subscribeList.get(0);
        String selfName = AppContext.getNickName(MellavioApplication.getContext());
        String title = "";
        if (listBean.getTarget_type().equals("Column")) {
            title = selfName + "送你一套精品课程，点击领取";
        } else {
            title =  selfName + "送你一节精品好课，点击领取";
        }
        String content = "《"+activityBean.getActivity().getTitle()+"》一次学习，终身受益";
        String quotedTitle = JSONObject.quote(title);
        String quotedContent = JSONObject.quote(content);
        String quotedUrl = JSONObject.quote(listBean.getShare_url());
        String result = "{" + "\"wechat\":{" + "\"title\":" + quotedTitle + "," + "\"description\":" + quotedContent + "," + "\"url\":" + quotedUrl + "}," + "\"group\":{" + "\"title\":" + quotedTitle + "," + "\"description\":" + quotedContent + "," + "\"url\":" + quotedUrl + "}," + "\"weibo\":{" + "\"title\":" + quotedTitle + "," + "\"description\":" + quotedContent + "," + "\"url\":" + quotedUrl + "}}";
        return result;
    }

    /**
     * The custom status bar is disabled before super.initViews. The layout is set before
     * ButterKnife.bind so the fields can be found, and the web view helper is set up after binding
     * because it needs the web view. The QQ client and its listener, the app-switch model and the
     * presenter are created here for the later loaders and share actions.
     */
    @Override
    protected void initViews() {
        this.setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_trailer_subscribe_watch);
        tencent = Tencent.createInstance(AppContext.qqAppId, getApplicationContext());
        tencentListener = new TencentUIListener();
        ButterKnife.bind(this);
        webViewHelper = new webviewUtils();
        webViewHelper.initWebView(wvTrilerSubscribe,this);
        appSwitch = new AppSwitchIml();
        presenter = new TrailerSubscribeWatchPresenter(this);
    }

    /**
     * Request 4371 with result 8192 reloads access and detail. Request 10100 hands the QQ reply to
     * Tencent for the listener. Request 1111 checks overlay permission again and, if granted,
     * resumes the short-video player and binds the short-video floating window. A result code of
     * 111 from any other request reloads the detail. That test comes before the 1112 branch, which
     * binds the live floating window once permission is granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 4371){
            if (resultCode == 8192){
                loadSubscribeStatus(activityId);
                loadWatchActivity(activityId);
            }
        }else if(requestCode == 10100){
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103 ) {
                Tencent.handleResultData(intent, tencentListener);
            }
        }else if (requestCode == 1111) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this,"授权失败",Toast.LENGTH_SHORT).show();
                } else {
                    ShortVideoPlayActivity.currentMediaPlayer.start();
                    if(!isFinishing()){
                        Toast.makeText(this,"授权成功",Toast.LENGTH_SHORT).show();
                        Intent intent1 = new Intent(this, FloatingWindowService.class);
                        ShortVideoBean itemBean = (ShortVideoBean) getIntent().getSerializableExtra("itemBean");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shortVideoBean", itemBean);
                        intent1.putExtras(bundle);
                        bindService(intent1, floatWindowConnection, Context.BIND_AUTO_CREATE);
                    }
                }
            }
        } else if(resultCode == 111){
            loadWatchActivity(activityId);
        } else if (requestCode == 1112) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this,"授权失败",Toast.LENGTH_SHORT).show();
                } else if(!isFinishing()) {
                    Toast.makeText(this,"授权成功",Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent(this, LiveFloatingWindowService.class);
                    intent1.putExtra("isLiving", living);
                    intent1.putExtra("videoId", watchVideo.getMeta().getVideo().getVideo_id());
                    bindService(intent1, liveWindowConnection, Context.BIND_AUTO_CREATE);
                }
            }
        }
    }

    /**
     * Gift icon tap. With no subscribe list, the tips dialog offers to buy a gift copy; its
     * confirm opens payment with is_give for a paid session and does nothing for a free one. With
     * a list, the give dialog's confirm uploads the share image and sends the gift link to WeChat.
     */
    @Override
    @OnClick(R.id.sdv_send_liwu)
    public void onClick(View view) {
        if (view.getId() == R.id.sdv_send_liwu) {
            if(!presenter.hasSubscribeList) {
                giveDialog = DialogUtil.showGiveTishiDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giveDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giveDialog.dismiss();
                        if (Double.parseDouble(activityBean.getActivity().getPrice()) != 0.0) {
                            Intent intent = new Intent(TrailerSubscribeWatchActivity.this, ConfirmPaymentActivity.class);
                            intent.putExtra("watchActivityBean", activityBean);
                            intent.putExtra("activity_id", activityBean.getActivity().getId());
                            intent.putExtra("is_give", true);
                            if(presenter.hasSubscribeList){
                                intent.putExtra("listBean", presenter.subscribeList.get(0));
                            }
                            intent.putExtra("intent_2payconfirm_paytype", "activity");
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivityForResult(intent, 4371);
                        }
                    }
                });
            } else {
                giveDialog = DialogUtil.showGiveDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giveDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giveDialog.dismiss();
                        prepareShareImage(R.id.ll_share_wechat);

                    }
                });
            }
        }
    }

    @OnClick({R.id.rl_triler_subscribe_watch_back, R.id.trailer_subscribe_watch_share, R.id.trailer_subscribe_watch_signup, R.id.triler_subscribe_watch_lecturer, R.id.triler_subscribe_watch_lecturer2, R.id.triler_subscribe_watch_lecturer2_attention})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_triler_subscribe_watch_back:
                finish();
                break;
            case R.id.trailer_subscribe_watch_share:
                showSharePopup(view);
                break;
            case R.id.triler_subscribe_watch_lecturer:
                openLecturerProfile();
                break;
            case R.id.triler_subscribe_watch_lecturer2:
                openLecturerProfile();
                break;
            case R.id.triler_subscribe_watch_lecturer2_attention:
                toggleFollow();
                break;
            case R.id.trailer_subscribe_watch_signup:
                if (activityBean == null) {
                    return;
                }
                // Reserved sessions start full playback only when the label reads "回顾", "观看" or
                // "进入直播". Disabled labels such as "已报名" or "转码中" do nothing.
                if (activityBean.getActivity().isReservation()){
                    if ("回顾".equals(trailerSubscribeWatchSignup.getText().toString())
                            || "观看".equals(trailerSubscribeWatchSignup.getText().toString())
                            || "进入直播".equals(trailerSubscribeWatchSignup.getText().toString())){
                        startPlayback(activityBean.getMeta().getVideo().getVideo_id(),false);
                    }
                } else {
                    // Unreserved sessions record an enroll event, then branch on access. If
                    // already unlocked, the page only reloads. A private-teacher id opens the
                    // private dialog. A paid session opens payment with request 4371, unless its
                    // column forbids buying it alone, which opens the column dialog instead. A
                    // free session asks for a password when locked and enrolls directly otherwise.
                    Map<String,String> params = new HashMap<>();
                    params.put("user_id", "" + AppContext.getUserId(MellavioApplication.getContext()));
                    params.put("price", "" + activityBean.getActivity().getPrice());
                    MobclickAgent.onEvent(this,"classdes_enroll", params);
                    showLoading();
                    if (isUnlocked){
                        loadSubscribeStatus(activityId);
                        loadWatchActivity(activityId);
                    }else {
                        if(activityBean.getActivity().getPt_id()!=null&&!"".equals(activityBean.getActivity().getPt_id())){
                            hideLoading();
                            showPrivateCourseDialog(Integer.valueOf(activityBean.getActivity().getPt_id()));
                            return;
                        }
                        try {
                            if (Double.parseDouble(activityBean.getActivity().getPrice()) != 0.0){
                                if(activityBean.getActivity().getColumn() != null && activityBean.getActivity().getColumn().getColumn_id() > 0
                                        && !activityBean.getActivity().getColumn().isActivity_allow_buy()){
                                    hideLoading();
                                    showColumnDialog();
                                    return;
                                }
                                Intent intent = new Intent(this, ConfirmPaymentActivity.class);
                                intent.putExtra("watchActivityBean",activityBean);
                                intent.putExtra("activity_id",activityBean.getActivity().getId());
                                intent.putExtra("intent_2payconfirm_paytype", "activity");
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivityForResult(intent,4371);
                            } else {
                                if(activityBean.getActivity().isLocked()){
                                    showPasswordDialog(activityBean.getActivity().getId());
                                }else{
                                    enrollActivity();
                                }
                            }
                        } catch (Exception e) {
                            if(Double.parseDouble(activityBean.getActivity().getPrice()) > 0){
                                Intent intent = new Intent(this, ConfirmPaymentActivity.class);
                                intent.putExtra("watchActivityBean",activityBean);
                                intent.putExtra("activity_id",activityBean.getActivity().getId());
                                intent.putExtra("intent_2payconfirm_paytype", "activity");
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivityForResult(intent,4371);
                            }else{
                                if(activityBean.getActivity().isLocked()){
                                    showPasswordDialog(activityBean.getActivity().getId());
                                }else{
                                    enrollActivity();
                                }
                            }
                        }

                    }
                    // Runs as soon as the chosen branch has started its request or screen, not
                    // when that work finishes. The early-return branches hide the overlay
                    // themselves.
                    hideLoading();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Stops the countdown by nulling its handler and releases the web view. For home-fragment
     * entries it reports the stay in whole seconds: 125,400 ms after entering gives duration 125.
     * enterTime is reset afterwards so the event is sent once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownHandler = null;
        this.webViewHelper.destroyWebView(wvTrilerSubscribe);
        if(enterTime != 0){
            Map<String, String> params = new HashMap<>();
            params.put("user_id", "" + AppContext.getUserId(MellavioApplication.getContext()));
            long duration = (System.currentTimeMillis() - enterTime) / 1000;
            params.put("new_find_hotclass_activity_stay_duration", "" + duration);
            MobclickAgent.onEvent(this,"new_find_hotclass_activity", params);
            enterTime = 0;
        }
    }

    /**
     * Reuses the page for a new session. The category is added using the old pageTag before it is
     * reset. Loading then repeats as in onPageResume, but without push-link parsing, list loading,
     * trial wiring or play entry. The refresh listener is replaced with one that reloads only
     * detail and access.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(!TextUtils.isEmpty(pageTag)) {
            intent.addCategory("com.mellavio.renrenjiang." + pageTag);
        }
        showLoading();
        pageTag = TrailerSubscribeWatchActivity.class.getSimpleName();
        subscribeModel = new TrailerSubscribeModel();
        activityId = intent.getIntExtra("activity_id",-1);
        videoItem = (VideoItemBean) intent.getSerializableExtra("videoBean");
        if (activityId != -1){
            loadWatchVideo(activityId);
            loadSubscribeStatus(activityId);
        }else{
            activityId = videoItem.getActivityId();
            loadWatchActivity(activityId);
            loadSubscribeStatus(activityId);
        }
        trailerSubscribeWatchSwiperefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadWatchActivity(activityId);
                loadSubscribeStatus(activityId);
            }
        });
        trailerSubscribeWatchScroll.setScrollViewListener(this);
    }

    /**
     * Returning to the page reloads the detail, which rebinds everything through the follow-info
     * reply, and brings the live floating window forward if one is bound.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadWatchActivity(activityId);
        if(floatingBinder != null) floatingBinder.getService().moveToForeground();
    }

    /**
     * Restarts the countdown when needsRefresh is set. shouldRefresh is made true first so the
     * restarted tick keeps rescheduling itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            shouldRefresh = true;
            updateCountdown();
        }
        needsRefresh = false;
    }

    /**
     * Leaving the page sends the live floating window to the background; onRestart brings it back.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (floatingBinder != null) floatingBinder.getService().moveToBackground();
    }

    /**
     * Main-thread side of prepareShareImage. Only the WeChat share id triggers a share, using
     * buildShareJson and the uploaded image; other ids are ignored.
     */
    Handler shareHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == R.id.ll_share_wechat) {
                WXAndWeiboShare wxAndWeiboShare = new WXAndWeiboShare();
                wxAndWeiboShare.shareWebpage(TrailerSubscribeWatchActivity.this,buildShareJson(),"wechat",shareImageUrl);
            }
        }
    };

    /**
     * Live session list filled by showActivities. It is also passed whole to the live-slide
     * player.
     */
    LiveSeenResult livePlayList = new LiveSeenResult();

    /**
     * Opens the bottom share sheet. The mini-program item asks the server for a channel id and
     * adds it to the path when non-zero. The web items (Weibo, QQ, WeChat, WeChat moments) share
     * the page, then report the channel and refresh the popularity line from the reply. The card
     * item opens the invitation card, and copy puts the share url on the clipboard. Any item
     * dismisses the sheet, and a missing client app only shows a toast.
     */
    public void showSharePopup(View view) {
            ShareBottomPopUpWindow.Builder builder = new ShareBottomPopUpWindow.Builder();
            builder.setWindow(TrailerSubscribeWatchActivity.this.getWindow());
            ShareBottomPopUpWindow share = builder.create();
            share.setViseibleShareCard();
            share.setOnItemClickListener(new ShareBottomPopUpWindow.OnShareItemClickListener() {
                @Override
                public void onItemClick(View v) {
                    switch (v.getId()) {
                        case R.id.ll_column_share_wxprog:
                            try {
                                if (activityBean != null) {
                                    if (SysUtil.isAppInstalled("com.tencent.mm")) {
                                        new AppSwitchIml().fetchShareWxprogramById(""+activityBean.getActivity().getId(), new Callback<ShareWxprageemScocholbean>() {
                                            @Override
                                            public void onResponse(Call<ShareWxprageemScocholbean> call, Response<ShareWxprageemScocholbean> response) {
                                                ShareWxprageemScocholbean shareWxprageemScocholbean = response.body();
                                                if(shareWxprageemScocholbean!=null&&shareWxprageemScocholbean.getId()!=0){
                                                    // With aid 12, current user 34 and channel 5 the
                                                    // path is
                                                    // "pages/activity-detail?aid=12&su=34&channelid=5";
                                                    // without a channel the channelid part is left off.
                                                    String path = "pages/activity-detail?aid="+activityBean.getActivity().getId()+"&su="+AppContext.getUserId(MellavioApplication.getContext())+"&channelid="+shareWxprageemScocholbean.getId();
                                                    shareMiniProgram(SHARE_MEDIA.WEIXIN, null, backgroundImage,HttpUtils.activityShareUrl(activityBean.getActivity().getId()), path);

                                                }else {
                                                    String path = "pages/activity-detail?aid="+activityBean.getActivity().getId()+"&su="+AppContext.getUserId(MellavioApplication.getContext());
                                                    shareMiniProgram(SHARE_MEDIA.WEIXIN, null, backgroundImage,HttpUtils.activityShareUrl(activityBean.getActivity().getId()), path);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ShareWxprageemScocholbean> call, Throwable t) {

                                            }
                                        });

                                    } else {
                                        Toastor.showShort("抱歉，您暂未安装该应用！");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case R.id.ll_column_share_cord:
                            Intent intent = new Intent(TrailerSubscribeWatchActivity.this,InvitingCardActivity.class);
                            intent.putExtra("invitingType","activity");
                            intent.putExtra("invitionname",activityBean.getActivity().getTitle());
                            // The column name is added only when the column has a non-empty title.
                            if(activityBean.getActivity().getColumn().getTitle()!= null&&!"".equals(activityBean.getActivity().getColumn().getTitle())){
                            intent.putExtra("columnname", activityBean.getActivity().getColumn().getTitle());}
                            intent.putExtra("invitingId", activityBean.getActivity().getId()+"");
                            startActivity(intent);
                            break;
                        case R.id.ll_share_weibo:
                            try {
                                if (activityBean != null) {
                                    if (SysUtil.isAppInstalled("com.sina.weibo")) {
                                        shareWeb(SHARE_MEDIA.SINA, null, backgroundImage,HttpUtils.activityShareUrl(activityBean.getActivity().getId()));
                                        subscribeModel.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                            @Override
                                            public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                                TrailerSubscribeMoodsBean trailerSubscribeMoodsBean = response.body();
                                                trilerSubscribeTime.setText("人气 "+trailerSubscribeMoodsBean.getPopularity()+" / "+ SysUtil.formatShortDateTime((long)activityBean.getActivity().getStarted_at()));
                                            }

                                            @Override
                                            public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable t) {
                                            }
                                        },activityBean.getActivity().getId(),"weibo");
                                    } else {
                                        Toastor.showShort("抱歉，您暂未安装该应用！");
                                    }
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case R.id.ll_share_qq:
                            try {
                                if (activityBean != null) {
                                    if (SysUtil.isAppInstalled("com.tencent.mobileqq")) {
                                        shareToQq(activityBean.getActivity().getTitle(), activityBean.getActivity().getDescription(), activityBean.getActivity().getShare_url(), backgroundImage);
                                        subscribeModel.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                            @Override
                                            public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                                TrailerSubscribeMoodsBean trailerSubscribeMoodsBean = response.body();
                                                trilerSubscribeTime.setText("人气 "+trailerSubscribeMoodsBean.getPopularity()+" / "+ SysUtil.formatShortDateTime((long)activityBean.getActivity().getStarted_at()));
                                            }

                                            @Override
                                            public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable t) {
                                            }
                                        },activityBean.getActivity().getId(),"qq");
                                    } else {
                                        Toastor.showShort("抱歉，您暂未安装该应用！");
                                    }
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case R.id.ll_share_wechat:
                            try {
                                if (activityBean != null) {
                                    if (SysUtil.isAppInstalled("com.tencent.mm")) {
                                        shareWeb(SHARE_MEDIA.WEIXIN, null, backgroundImage, HttpUtils.activityShareUrl(activityBean.getActivity().getId()));
                                        subscribeModel.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                            @Override
                                            public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                                TrailerSubscribeMoodsBean trailerSubscribeMoodsBean = response.body();
                                                trilerSubscribeTime.setText("人气 "+trailerSubscribeMoodsBean.getPopularity()+" / "+ SysUtil.formatShortDateTime((long)activityBean.getActivity().getStarted_at()));
                                            }

                                            @Override
                                            public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable t) {
                                            }
                                        },activityBean.getActivity().getId(),"wechat");
                                    } else {
                                        Toastor.showShort("抱歉，您暂未安装该应用！");
                                    }
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case R.id.ll_share_group:
                            try {
                                if (activityBean != null) {
                                    if (SysUtil.isAppInstalled("com.tencent.mm")) {
                                        shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, null, backgroundImage, HttpUtils.activityShareUrl(activityBean.getActivity().getId()));
                                        subscribeModel.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                            @Override
                                            public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                                TrailerSubscribeMoodsBean trailerSubscribeMoodsBean = response.body();
                                                trilerSubscribeTime.setText("人气 "+trailerSubscribeMoodsBean.getPopularity()+" / "+ SysUtil.formatShortDateTime((long)activityBean.getActivity().getStarted_at()));
                                            }

                                            @Override
                                            public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable t) {
                                            }
                                        },activityBean.getActivity().getId(),"group");
                                    } else {
                                        Toastor.showShort("抱歉，您暂未安装该应用！");
                                    }
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case R.id.ll_copy_address:
                            if (SysUtil.copyToClipboard(activityBean.getActivity().getShare_url())) {
                                Toastor.showShort("链接复制成功");
                            } else {
                                Toastor.showShort("链接复制失败，请重试！");
                            }

                            break;
                    }
                    share.dismiss();
                }
            });
            share.isShowshareProgram(wxliteEnabled);
        share.show(view);
    }

    /**
     * Chooses the player and launches it. No connection aborts with a toast, and anything other
     * than Wi-Fi warns about mobile data. An audio session with non-zero video_status opens the
     * audio player. A not-yet-streamed session from an allowed caller, with live-slide on, opens
     * the live-slide player when the list holds this session with stream info and a free or
     * preview entry. Otherwise the standard video page opens.
     */
    private void startPlayback(int videoId, boolean trial) {

        int internetStatus = getNetworkType(this);
        if(internetStatus == 0){
            Toastor.showShort("网络连接中断\n请检查您的网络连接！");
            return;
        } else if(internetStatus != 1){
            Toastor.showShort("您当前正在使用移动网络播放！");
        }
        Intent intent;
        if(activityBean.getActivity().getMedia_type().equals("audio") && activityBean.getActivity().getVideo_status() != 0){
            intent = new Intent(this, AudioCurriculumPlayActivity.class);
        } else {
            boolean liveResourceIsValid = false;
            if ((Arrays.asList(sourcePages).contains(fromActivity) && liveSlideEnabled) && livePlayList.getList() != null && livePlayList.getList().size() > 0 && activityBean.getActivity().getVideo_status() == 0) {
                for (int i = 0; i < livePlayList.getList().size(); i++) {
                    if(livePlayList.getList().get(i).getStream_info() != null && (livePlayList.getList().get(i).getPrice() == 0 || livePlayList.getList().get(i).isLive_preview())){
                        if(activityBean.getActivity().getId() == livePlayList.getList().get(i).getId()){
                            liveResourceIsValid = true;
                        }
                    }
                }
            }
            if(liveResourceIsValid){
                intent = new Intent(this,LiveVideoPlayActivity.class);
                intent.putExtra("activityId",activityBean.getActivity().getId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("LivePlayList",livePlayList);
                intent.putExtras(bundle);
            } else {
                // A non-zero use status of the shared Tencent player opens the live player with no
                // extras and returns, so the session extras below and shouldRefresh are not set on
                // this path.
                if (TxMediaPlayerImp.getInstance().getUseStatus() != 0) {
                    intent = new Intent(this, LiveVideoPlayActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(this, NewVideoWatchActivity.class);
            }
        }
        // The bound column id is read from watchVideo inside a try, so a missing watchVideo only
        // drops that extra. The session extras are added only when the bean and its activity are
        // present.
        if ( activityBean != null && activityBean.getActivity() != null){
            if (activityBean.getActivity().getCreator()!= null) {
                intent.putExtra("teacherid",activityBean.getActivity().getCreator().getUser_id());
            }
            intent.putExtra("activtyId", activityBean.getActivity().getId());
            try {
                intent.putExtra("reward_switch",activityBean.getActivity().isReward_switch());
                intent.putExtra("shoppingColumnId", watchVideo.getActivity().getBind_column_id());
            } catch (Exception e) {
            }
            intent.putExtra("activityData",activityBean.getActivity());
            intent.putExtra("intent_2video_service_id",activityBean.getActivity().getService_id());
        }
        intent.putExtra("isActivityLive",true);
        if("进入直播".equals(trailerSubscribeWatchSignup.getText().toString())){
             intent.putExtra("activtyStatus",1);
        }

        // Trial playback carries tryItBean and uses request code 111; full playback starts without
        // expecting a result. In both cases shouldRefresh is cleared afterwards so the countdown
        // stops rescheduling.
        if(trial) {
            intent.putExtra("video_id", videoId);
            Bundle bundle = new Bundle();
            bundle.putSerializable("tryit", tryItBean);
            intent.putExtras(bundle);
            startActivityForResult(intent, 111);
        } else {
            intent.putExtra("video_id", videoId);
            startActivity(intent);
        }
        shouldRefresh = false;
    }
    /**
     * Formats a start time given in seconds with the pattern "MM月dd日 HH:mm" in the device's
     * default time zone, after converting seconds to milliseconds.
     */
    public String formatStartTime(long timeStamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日 HH:mm");
        String date = sdr.format(new Date(timeStamp*1000));
        return date;
    }

    /**
     * Classifies the active network: 0 for none or any type other than Wi-Fi or mobile, 1 for
     * Wi-Fi, 4 for LTE when not roaming, 3 for UMTS or HSDPA, or EVDO_0 when not roaming, and 2
     * for any other mobile case. Because && binds tighter than ||, the roaming test guards only
     * the last subtype in each list, so LTE while roaming falls through to 2. startPlayback treats
     * 0 as no connection and any value other than 1 as mobile.
     */
    public static int getNetworkType(Context context) {
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                    && !mTelephony.isNetworkRoaming()) {
                netType = 4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    && !mTelephony.isNetworkRoaming()) {
                netType = 3;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                    && !mTelephony.isNetworkRoaming()) {
                netType = 2;
            } else {
                netType = 2;
            }
        }
        return netType;
    }

    /**
     * Both loading helpers tolerate an unbound overlay, so they can be called before binding or
     * from late callbacks.
     */
    public void showLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the QQ share bundle with the lecturer recommendation text as summary and the given
     * image path. It posts the share call to the Tencent SDK's main handler, and the outcome
     * arrives through onActivityResult and TencentUIListener.
     */
    private void shareToQq(String title, String description,String targUrl , String imageUrl) {
        String content = "\""+activityBean.getActivity().getUser_nickname()+"\""+"向您推荐了一节人气好课，"+formatStartTime(activityBean.getActivity().getStarted_at())+"我们不见不散";
        shareParams = new Bundle();
        shareParams.putInt("req_type", 1);
        shareParams.putString("title", title);
        shareParams.putString("summary", content);
        shareParams.putString("targetUrl", targUrl);
        shareParams.putString("imageUrl", imageUrl);
        shareParams.putString("appName", "人人讲");
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(TrailerSubscribeWatchActivity.this, shareParams, tencentListener);
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    /**
     * Presenter callback after checkTryIt. The bean it stores decides whether the play button
     * plays or shows the trial-over message.
     */
    @Override
    public void showTryIt(TryItBean tryItBean) {
        this.tryItBean = tryItBean;
    }
}
