/*
 * Shows one course trailer to its lecturer and runs the actions the lecturer can take on it:
 * follow the countdown, start or resume a live or clip recording, publish an uploaded clip, play
 * it back, edit, end or delete it, push it to followers and share it. Course data arrives from an
 * async detail request (loadWatchActivity, or loadActivityShareInfo by video id).
 * bindWatchActivity copies it into the shared activityBean, and populateViews then picks the
 * layout from the media type, publish status and course status. populateViews also starts
 * loadVideoItem, whose videoItem feeds the recording, sharing and playback paths, several of which
 * check it for null first. A Handler loop gated by needReload drives the countdown; recorder
 * launches pause it and onResume restarts it.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.record.common.utils.FileUtils;
import com.mellavio.record.videochoose.TCVideoChooseActivity;
import com.mellavio.renrenjiang.mvp.dialog.ActionSheetDialog;
import com.mellavio.record.videorecord.TCVideoRecordActivity;
import com.mellavio.record.videorecord.draft.RecordDraftInfo;
import com.mellavio.record.videorecord.draft.RecordDraftMgr;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.NewVersionBean;
import com.mellavio.renrenjiang.model.bean.PushCountBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ShareWxprageemScocholbean;
import com.mellavio.renrenjiang.model.bean.TrailerSubscribeMoodsBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.mvp.dialog.CertificateIdentityDialog;
import com.mellavio.renrenjiang.mvp.dialog.MyTrailerListSharePanel;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.iview.ITrailerSubscribeView;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.ApiUserInfoService;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.TrailerSubscribeModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyTeacher3thStepActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CouponCodeListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.InvitingCardActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SignUpListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateActivity;
import com.mellavio.renrenjiang.ui.dialog.ShareUiDialog;
import com.mellavio.renrenjiang.ui.widget.ObservableScrollView;
import com.mellavio.renrenjiang.ui.widget.OperationBottomPopUpWindow;
import com.mellavio.renrenjiang.ui.widget.ScrollViewListener;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.NoDoubleClickListener;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.mellavio.renrenjiang.utils.net.RetrofitApiServerManager;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.mellavio.renrenjiang.utils.webviewUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.ugc.TXUGCRecord;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrailerSubscribeLecturerActivity extends BaseShareActivity
        implements ITrailerSubscribeView, ScrollViewListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Back arrow; onScrollChanged swaps its drawable between a light and a gray version as the
     * title bar fades in.
     */
    @BindView(R.id.rl_triler_subscribe_lecturer_back)
    ImageView rlTrilerSubscribeBack;
    /**
     * Title bar container whose alpha onScrollChanged sets to 0 or 0.94 depending on scroll
     * position.
     */
    @BindView(R.id.triler_subscribe_lecturer_title)
    RelativeLayout trilerSubscribetitle;
    @BindView(R.id.triler_subscribe_lecturer_title_text)
    TextView trilerSubscribetitleText;
    @BindView(R.id.trailer_subscribe_lecturer_scroll)
    ObservableScrollView trilerSubscribeScroll;
    /**
     * Cover image at the top. Its height, minus the title bar height, is the scroll distance at
     * which the title bar becomes opaque.
     */
    @BindView(R.id.triler_subscribe_background)
    SimpleDraweeView trilerSubscribeBackground;
    // 预告通知类型1
    @BindView(R.id.trailer_subscribe_type1_arrive)
    TextView trailerSubscribeType1Arrive;
    @BindView(R.id.trailer_subscribe_type1_message)
    TextView trailerSubscribeType1Message;
    @BindView(R.id.trailer_subscribe_type1_playback)
    LinearLayout trailerSubscribeType1Playback;
    @BindView(R.id.rl_trailer_subscribe_type1_playback)
    RelativeLayout rlTrailerSubscribeType1Playback;
    /**
     * Playback buttons: populateViews shows ivEndshootplayback for ended or published courses, and
     * ivEndshootplayback1 for courses in progress.
     */
    @BindView(R.id.iv_endshootplayback)
    ImageView ivEndshootplayback;
    @BindView(R.id.iv_endshootplayback1)
    ImageView ivEndshootplayback1;
    /**
     * End/delete controls, made visible only in the in-progress branch of populateViews.
     */
    @BindView(R.id.rl_conduct)
    LinearLayout rlConduct;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Day/hour/minute/second fields that updateCountdown rewrites on every tick.
     */
    @BindView(R.id.trailer_subscribe_type1_time)
    RelativeLayout trailerSubscribeType1Time;
    @BindView(R.id.trailer_subscribe_type1_day)
    TextView trailerSubscribeType1Day;
    @BindView(R.id.trailer_subscribe_type1_hour)
    TextView trailerSubscribeType1Hour;
    @BindView(R.id.trailer_subscribe_type1_minute)
    TextView trailerSubscribeType1Minute;
    @BindView(R.id.trailer_subscribe_type1_second)
    TextView trailerSubscribeType1Second;
    @BindView(R.id.trailer_subscribe_lecturer_type1)
    LinearLayout lecturerType1;
    @BindView(R.id.trailer_subscribe_lecturer_type2)
    TextView lecturerType2;
    /**
     * Main action button; its label ("直播", "继续直播" or "直接发布") and its click behaviour both depend
     * on the state chosen in populateViews.
     */
    @BindView(R.id.trailer_subscribe_type1_play)
    Button trailerSubscribeType1Play;

    // 预告信息
    @BindView(R.id.triler_subscribe_column)
    TextView trilerSubscribeColumn;
    @BindView(R.id.triler_subscribe_title)
    TextView trilerSubscribeTitle;
    @BindView(R.id.triler_subscribe_price)
    TextView trilerSubscribePrice;
    @BindView(R.id.triler_subscribe_time)
    TextView trilerSubscribeTime;
    @BindView(R.id.triler_subscribe_sign_up)
    TextView trilerSubscribeSignUp;
    /**
     * Shows the course description as HTML through webViewHelper; onDestroy tears it down.
     */
    @BindView(R.id.wv_triler_subscribe_lecturer)
    WebView wvtrilerSubscribeLecturer;
    // 底部栏
    @BindView(R.id.ll_subscribe_lecturer_share_wechat)
    ImageView llSubscribeLecturerShareWechat;
    @BindView(R.id.ll_subscribe_lecturer_share_qq)
    ImageView llSubscribeLecturerShareQQ;
    @BindView(R.id.ll_subscribe_lecturer_share_weibo)
    ImageView llSubscribeLecturerShareWeibo;
    @BindView(R.id.ll_subscribe_lecturer_share_group)
    ImageView llSubscribeLecturerShareGroup;
    @BindView(R.id.ll_subscribe_lecturer_invitation_card)
    ImageView llSubscribeLecturerInvitationCard;
    @BindView(R.id.ll_subscribe_lecturer_share_wxprogram)
    ImageView llSubscribeLecturerInvitationWxprogram;

    /**
     * Pull-to-refresh wrapper; populateViews stops its spinner after each successful load.
     */
    @BindView(R.id.trailer_subscribe_lecturer_swiperefresh)
    SwipeRefreshLayout trailerSubscribeLecturerSwiperefresh;

    @BindView(R.id.ll_tool_panel_push)
    LinearLayout llToolPanelPush;

    @BindView(R.id.ll_tool_panel_operate)
    LinearLayout llToolPanelOperate;

    @BindView(R.id.ll_tool_panel_edit)
    LinearLayout llToolPanelEdit;

    /**
     * Record-class button. It stays hidden unless the course is in the "预设" state and the
     * clip-video mode switch returns "1".
     */
    @BindView(R.id.iv_record_class)
    ImageView ivRecordClass;

    @BindView(R.id.iv_rest)
    TextView ivRest;

    @BindView(R.id.ll_trailer_subscribe_type1_play)
    LinearLayout lltrailersubscribetype1play;

    /**
     * Loading overlay and its background. hideTrailerLoading makes both visible and
     * refreshTrailers hides both, while handleProposalStatus toggles only the overlay itself.
     */
    @BindView(R.id.trailer_subscribe_lecturer_loading)
    LinearLayout llDialogLoading;

    @BindView(R.id.trailer_subscribe_lecturer_loading_background)
    ImageView llDialogLoadingBackground;


    /**
     * Read from the "create" extra. When true, the first resetShareState call opens the share
     * prompt once and then clears the flag.
     */
    private boolean isCreate;
    private String initialShareUrl;
    private MyTrailerListSharePanel sharePanel;
    /**
     * Controls whether the mini-program entry shows in the share panel. resetShareState sets it to
     * false on every load, so that method takes its showShareDialog branch.
     */
    private boolean shareFlag = false;
    private Tencent tencent;
    /**
     * Built by shareToQQ and read later inside a Runnable posted to the main handler, so the
     * bundle from the most recent call is the one sent.
     */
    private Bundle shareBundle;
    /**
     * Receives QQ share results both from the direct share call and from onActivityResult.
     * onDestroy sets it to null so that a share posted after destruction is skipped.
     */
    private TencentUIListener tencentListener;
    private boolean isScreenRecord = false;
    private TrailerSubscribeModel model;
    private webviewUtils webViewHelper;
    /**
     * Scroll distance in pixels after which the title bar turns opaque. It is recomputed on every
     * scroll because the view heights are known only after layout.
     */
    private int titleOffset;
    /**
     * The course on display. It comes from the intent's serialized bean, or starts empty and is
     * filled in place by bindWatchActivity. onResume and a few share paths check it for null, but
     * most handlers dereference it directly.
     */
    MyTrailerListBean.ActivitiesBean activityBean;
    /**
     * Last reply of pushToFans. It is kept in a field so the UI-thread Runnable that shows the
     * failure dialog can read its message.
     */
    private ResultBean result;
    /**
     * Reply of requestPushInfo. showPushDialog reads its remaining count and notice text, so it
     * must be non-null before that dialog opens.
     */
    private PushCountBean pushCount;
    /**
     * Set to true by populateViews when the course creator is the signed-in user, and never reset
     * afterwards. Editing requires it.
     */
    private boolean isCreator = false;
    /**
     * Set to true from activityBean.isIsinvited() and never cleared. It blocks editing and is
     * passed to RecordActivityV3.
     */
    private boolean isInvited = false;
    private String teacherId;
    /**
     * Both stay -1 until populateViews copies them from activityBean. activityId is used by the
     * end, push, upload and play-button requests.
     */
    private long activityId = -1;
    private long userId = -1;
    /**
     * Copied from videoItem after each base-record load. serviceId is passed to the player in
     * startWatchActivity.
     */
    private long serviceId = -1;
    private long videoId = -1;
    /**
     * Id used for every reload (refresh, end, video delete, return from edit or recorder) and for
     * the sign-up list. It is set from the intent's activity_id and again by populateViews.
     */
    private int requestActivityId = -1;
    /**
     * Set at the end of populateViews and passed as activity_id to the coupon list screen.
     */
    private int currentActivityId = 0;
    /**
     * Last parsed detail reply. startWatchActivity reads the creator and activity data from it, so
     * playback needs a completed detail load.
     */
    WatchActivityBean watchActivity;
    private VideoItemBean videoItem;
    /**
     * Last non-empty status taken from activityBean; it is copied onto videoItem after each
     * base-record load.
     */
    private String activityStatus;
    /**
     * Local path of the cover saved as a temporary file by populateViews. It is the image used by
     * most share paths.
     */
    private String shareImage;
    private String shareText = "";
    /**
     * While true, each updateCountdown call posts the next tick one second later. Recorder
     * launches set it to false so the loop stops while the recorder is in front.
     */
    private boolean needReload = true;
    /**
     * Set when a recorder is started. onResume uses it once to turn needReload back on and restart
     * the countdown, then clears it.
     */
    private boolean returningFromRecord = false;
    private String shareUrl;
    private ShareUiDialog shareDialog;
    /**
     * Set by populateViews only for clipvideo courses. The play button checks for
     * uploadcomplateStatus to publish the upload instead of starting a live.
     */
    private VIDEOSTATUS videoStatus = VIDEOSTATUS.Initialstate;
    /**
     * Countdown driver created on the main thread. Message 0x28e runs updateCountdown, which may
     * post the same message (written 0x028e, the same value) one second later. onDestroy removes
     * any pending ticks.
     */
    private Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0x28e:
                    updateCountdown();
                    break;
            }

        }
    };
    /**
     * Kept together with teacherId from the lecturer in the detail reply, and written onto
     * videoItem before it is handed to the edit screen.
     */
    private String teacherNickname;
    /**
     * Fetches the course detail JSON, stores the lecturer and share fields, and hands the parsed
     * bean to bindWatchActivity, which fills activityBean and repopulates the views. Ids of 0 or
     * less send no request, which matters because onResume may call this before any id is known. A
     * parse error, a reply without a lecturer, or a network failure calls refreshTrailers so the
     * loading overlay does not stay up; the previous view state is left unchanged.
     */
    private void loadWatchActivity(final int activityId) {
        if (activityId <= 0) {
            return;
        }

        HttpUtils.enqueueStringGet(HttpUtils.activityDetailUrl(activityId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    try {
                        Log.d("ActivityBean", json);

                        Gson gson = new Gson();
                        watchActivity = gson.fromJson(json, WatchActivityBean.class);
                        // If the reply has no activity or lecturer object, Gson leaves it null,
                        // the getter throws here, and control falls to the catch, which only hides
                        // the overlay.
                        teacherId = watchActivity.getActivity().getLecturer().getUser_id();
                        teacherNickname = watchActivity.getActivity().getLecturer().getNickname();
                        shareUrl = watchActivity.getActivity().getShare_url();
                        bindWatchActivity(watchActivity);
                    } catch (Exception e) {
                        refreshTrailers();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                refreshTrailers();
            }
        }, new String[0]);
    }

    /**
     * Loads the course's base record into videoItem, which the share, record and playback paths
     * read. The overlay is hidden before the reply is checked. A usable reply gets the current
     * status and has its video and service ids copied into fields. A reply that parses to null, or
     * has both title and description empty, shows a dialog that cannot be cancelled and whose only
     * button finishes the page. A network failure is ignored.
     */
    private void loadVideoItem(int activityId) {
        HttpUtils.enqueueStringGet(HttpUtils.activityBaseUrl((long) activityId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    videoItem = VideoItemBean.createFromJsonString(json);
                    refreshTrailers();
                    if (videoItem!=null){
                        videoItem.setActivityStatus(activityStatus);
                        videoId = videoItem.getVideoId();
                        serviceId = videoItem.getServiceID();
                        // Share summary built from the lecturer nickname and the start time. For
                        // example, nickname A gives "\"A\"向您推荐了一节人气好课，" followed by the time
                        // formatted as "MM月dd日 HH:mm" and "我们不见不散". It reads activityBean, which
                        // populateViews has already filled.
                        shareSummary = "\""+videoItem.getUserNickname()+"\"向您推荐了一节人气好课，"+formatStartTime(activityBean.getStarted_at())+"我们不见不散";
                    }
                    if (videoItem == null || (TextUtils.isEmpty(videoItem.getTitle()) && TextUtils.isEmpty(videoItem.getDescription()))) {
                        new AlertDialog.Builder(TrailerSubscribeLecturerActivity.this)
                                .setCancelable(false)
                                .setMessage("课程不存在")
                                .setNeutralButton("返回", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .create().show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
            }
        }, new String[0]);
    }

    /**
     * Deletes the whole course with a POST. On result "ok" it toasts, sets result code 7877 for
     * the launching screen and finishes. Any other result toasts the server's message. Ids of 0 or
     * less send nothing.
     */
    private void deleteActivity(int activityId) {
        if (activityId > 0) {
            HttpUtils.enqueueStringPost(HttpUtils.deleteActivityUrl((long) activityId), new RequestCallbackable<String>() {
                @Override
                public void onFailure(String error) {
                    Toastor.showShort("删除失败");
                }

                @Override
                public void onSuccess(String json) {
                    Gson gson = new Gson();
                    ResultBean result = gson.fromJson(json, ResultBean.class);
                    if ("ok".equals(result.getResult())) {
                        Toastor.showShort("删除成功");
                        setResult(7877);
                        finish();
                    } else {
                        Toastor.showShort(result.getMessage());
                    }
                }
            }, new String[0]);
        }
    }

    /**
     * Used after the old video has been deleted for a re-record. It re-reads the base record so
     * the recorder starts from the record as it stands now. It then asks the app-live switch which
     * recorder to open: "1" opens RecordActivityV3, which also receives isInvited, while any other
     * value, including a null body, opens RecordActivityV2. A null videoItem, or a failure of
     * either request, only toasts.
     */
    private void startRecordingWithVersionCheck(int activityId) {

        HttpUtils.enqueueStringGet(HttpUtils.activityBaseUrl((long) activityId), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String error) {
                Toastor.showShort("课程信息更新失败,请刷新课程！");
            }

            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    videoItem = VideoItemBean.createFromJsonString(json);
                    refreshTrailers();
                    if (videoItem != null) {
                        videoItem.setActivityStatus(activityStatus);
                        videoId = videoItem.getVideoId();
                        serviceId = videoItem.getServiceID();

                        AppSwitchIml appSwitchIml = new AppSwitchIml();
                        appSwitchIml.fetchAppLiveVersion("" + AppContext.getUserId(TrailerSubscribeLecturerActivity.this), new Callback<NewVersionBean>() {
                            @Override
                            public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                                NewVersionBean bean = response.body();
                                String app_live_new = bean != null ? bean.getAndroid_applive_new() : "";
                                Intent intent;
                                if ("1".equals(app_live_new)){
                                    intent = new Intent(TrailerSubscribeLecturerActivity.this, RecordActivityV3.class);
                                    intent.putExtra("videoBean", videoItem);
                                    intent.putExtra("isTrailerLive", true);
                                    intent.putExtra("isLecturer", true);
                                    intent.putExtra("isInvited", isInvited);
                                    // isFrist is added only for a course in the "预设" state, the
                                    // state in which populateViews shows the countdown and a "直播"
                                    // button rather than "继续直播".
                                    if (activityBean.getStatus().equals("预设")) {
                                        intent.putExtra("isFrist", true);
                                    }
                                    // Request code 8523 routes the recorder's result to
                                    // onActivityResult. needReload=false stops the countdown loop
                                    // while the recorder is in front, and returningFromRecord
                                    // tells onResume to restart it.
                                    startActivityForResult(intent, 8523);
                                    needReload = false;
                                    returningFromRecord = true;
                                    CustomAnimationHelper.applyActivityIntoTransition(TrailerSubscribeLecturerActivity.this);
                                }else {
                                    intent = new Intent(TrailerSubscribeLecturerActivity.this, RecordActivityV2.class);
                                    intent.putExtra("videoBean", videoItem);
                                    intent.putExtra("isTrailerLive", true);
                                    intent.putExtra("isLecturer", true);
                                    if (activityBean.getStatus().equals("预设")) {
                                        intent.putExtra("isFrist", true);
                                    }
                                    startActivityForResult(intent, 8523);
                                    needReload = false;
                                    returningFromRecord = true;
                                    CustomAnimationHelper.applyActivityIntoTransition(TrailerSubscribeLecturerActivity.this);
                                }

                            }

                            @Override
                            public void onFailure(Call<NewVersionBean> call, Throwable t) {
                                Toastor.showShort("网络异常，请重试！");
                            }
                        });

                    } else {
                        Toastor.showShort("课程信息更新失败,请刷新课程！");
                    }
                }
            }
        }, new String[0]);
    }

    /**
     * Like loadWatchActivity, but looks the course up by video id; onPageResume uses it when the
     * intent carries video_id and no activity_id. It does not store the lecturer fields, and it
     * ignores parse errors and network failures without further action.
     */
    private void loadActivityShareInfo(int videoId) {

        HttpUtils.enqueueStringGet(HttpUtils.videoActivityUrl(videoId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    try {
                        Gson gson = new Gson();
                        watchActivity = gson.fromJson(json, WatchActivityBean.class);
                        shareUrl = watchActivity.getActivity().getShare_url();
                        bindWatchActivity(watchActivity);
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
     * One-button dialog that touches outside cannot close; used to tell an invited lecturer that
     * the course cannot be edited.
     */
    private void showMessageDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Starts a live recorder from the detail JSON fetched by the play button, after permissions
     * are granted. The play button loses focus here and gets it back when an EventBus String event
     * reaches onPlayButtonEnabled. videoItem is replaced with the parsed reply, with no separate
     * base-record request. The recorder choice and extras then follow the same rules as
     * startRecordingWithVersionCheck.
     */
    private void startRecordingFromJson(String resultStr) {
        Log.e("resultStr",resultStr);
        trailerSubscribeType1Play.setFocusable(false);
        videoItem = VideoItemBean.createFromJsonString(resultStr);

        AppSwitchIml appSwitchIml = new AppSwitchIml();
        appSwitchIml.fetchAppLiveVersion("" + AppContext.getUserId(TrailerSubscribeLecturerActivity.this), new Callback<NewVersionBean>() {
            @Override
            public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                NewVersionBean bean = response.body();
                String app_live_new = bean != null ? bean.getAndroid_applive_new() : "";
                Intent intent;
                if ("1".equals(app_live_new)){
                    intent = new Intent(TrailerSubscribeLecturerActivity.this, RecordActivityV3.class);
                    intent.putExtra("videoBean", videoItem);
                    intent.putExtra("isTrailerLive", true);
                    intent.putExtra("isLecturer", true);
                    intent.putExtra("isInvited", isInvited);
                    if (activityBean.getStatus().equals("预设")) {
                        intent.putExtra("isFrist", true);
                    }
                    startActivityForResult(intent, 8523);
                    needReload = false;
                    returningFromRecord = true;
                    CustomAnimationHelper.applyActivityIntoTransition(TrailerSubscribeLecturerActivity.this);
                }else {
                    intent = new Intent(TrailerSubscribeLecturerActivity.this, RecordActivityV2.class);
                    intent.putExtra("videoBean", videoItem);
                    intent.putExtra("isTrailerLive", true);
                    intent.putExtra("isLecturer", true);
                    if (activityBean.getStatus().equals("预设")) {
                        intent.putExtra("isFrist", true);
                    }
                    startActivityForResult(intent, 8523);
                    needReload = false;
                    returningFromRecord = true;
                    CustomAnimationHelper.applyActivityIntoTransition(TrailerSubscribeLecturerActivity.this);
                }

            }



            @Override
            public void onFailure(Call<NewVersionBean> call, Throwable t) {
                Toastor.showShort("网络异常，请重试！");
            }
        });
    }

    /**
     * Screen-sharing live for this course: the live screen that owns the overlay and screen-capture
     * consent (AbsScreenRecordActivity) opens with the course, and its screen mode hands the consent
     * and the course's push address on to the screen recorder.
     */
    private void startScreenRecordLive(VideoItemBean bean) {
        // Unlike the other recorder launches, this one opens RecordActivityV2 without asking the
        // app-live switch. It sends the bean the caller passed (videoItem from the operation
        // popup) and uses the same needReload / returningFromRecord handshake so the countdown
        // resumes afterwards.
        Intent intent = new Intent(this, RecordActivityV2.class);
        intent.putExtra("videoBean", bean);
        intent.putExtra("isTrailerLive", true);
        intent.putExtra("isLecturer", true);
        startActivityForResult(intent, 8523);
        needReload = false;
        returningFromRecord = true;
        CustomAnimationHelper.applyActivityIntoTransition(this);
    }

    /**
     * 重录制
     */
    private void confirmReRecord() {
        // The dialog cannot be cancelled, so the user must confirm or cancel. Non-clipvideo
        // courses delete the server-side video and then re-record through deleteVideo and
        // startRecordingWithVersionCheck. clipvideo courses leave the server untouched and clear
        // the local draft instead. Every clipvideo path ends by opening TCVideoRecordActivity with
        // this course's id.
        new AlertDialog.Builder(TrailerSubscribeLecturerActivity.this)
                .setCancelable(false)
                .setMessage("重新录制将删除之前录制内容，是否重新录制")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // An empty or null media type counts as non-clipvideo. That path reads
                        // videoItem, so it must already be loaded.
                        if(TextUtils.isEmpty(activityBean.getMedia_type()) || !"clipvideo".equals(activityBean.getMedia_type())){
                            //非录课类型的动作一致
                            deleteVideo(videoItem.getVideoId(), true);
                        }else{
                            //录课类型的删除逻辑如下
                            RecordDraftMgr mRecordDraftMgr = new RecordDraftMgr(TrailerSubscribeLecturerActivity.this, 1);


                            RecordDraftInfo lastDraftInfo = mRecordDraftMgr.getLastDraftInfo();
                            if (lastDraftInfo != null ){
                                List<RecordDraftInfo.RecordPart> partList = lastDraftInfo.getPartList();
                                if(partList!=null&&partList.size()>0){
                                    //草稿中有数据
                                    mRecordDraftMgr.deleteLastRecordDraft();

                                    //如果切片管理器当中有数据，就清除切片的草稿箱
                                    TXUGCRecord.getInstance(getApplicationContext()).getPartsManager().deleteAllParts();
                                    // Each part file is deleted on its own thread to keep file I/O
                                    // off the main thread. The recorder is opened without waiting
                                    // for these threads, and the order in which files go is not
                                    // fixed.
                                    for(final RecordDraftInfo.RecordPart part : partList){
                                        new Thread(new Runnable() {

                                            @Override public void run() {


                                                FileUtils.deleteFile(part.getPath());
                                            }
                                        }).start();
                                    }

                                    Intent intent = new Intent(TrailerSubscribeLecturerActivity.this, TCVideoRecordActivity.class);
                                    intent.putExtra("activityId", activityBean.getId());
                                    startActivity(intent);
                                }else{
                                    //草稿中没有数据
                                    Intent intent = new Intent(TrailerSubscribeLecturerActivity.this, TCVideoRecordActivity.class);
                                    intent.putExtra("activityId", activityBean.getId());
                                    startActivity(intent);
                                }
                            }else{
                                //草稿中没有数据
                                Intent intent = new Intent(TrailerSubscribeLecturerActivity.this, TCVideoRecordActivity.class);
                                intent.putExtra("activityId", activityBean.getId());
                                startActivity(intent);

                            }


                        }



                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Opens the clip recorder for this course after checking for an unfinished local draft. With
     * no draft, or a draft without parts, it opens straight away. With parts it asks first:
     * confirm opens the recorder and keeps the draft. Cancel deletes the draft record, the
     * recorder's part list and every part file (one thread per file), then opens the recorder
     * fresh. Both choices end in the same recorder screen.
     */
    private void startRecordWithDraftCheck() {

        // 检测本地是否有草稿
        final RecordDraftMgr mRecordDraftMgr = new RecordDraftMgr(TrailerSubscribeLecturerActivity.this, 1);
        RecordDraftInfo lastDraftInfo = mRecordDraftMgr.getLastDraftInfo();
        if (lastDraftInfo == null ){
            Intent intent = new Intent(TrailerSubscribeLecturerActivity.this, TCVideoRecordActivity.class);
            intent.putExtra("activityId", activityBean.getId());
            startActivity(intent);

        }else {
            final List<RecordDraftInfo.RecordPart> partList = lastDraftInfo.getPartList();
            if( partList!=null&&partList.size()>0){
                // The dialog cannot be cancelled, so one of the two buttons must be pressed and
                // the recorder always opens.
                AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false)
                        .setMessage(R.string.record_part_exist)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(TrailerSubscribeLecturerActivity.this, TCVideoRecordActivity.class);
                                intent.putExtra("activityId", activityBean.getId());
                                startActivity(intent);

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //如果切片管理器当中有数据，就清除切片的草稿箱


                                mRecordDraftMgr.deleteLastRecordDraft();
                                TXUGCRecord.getInstance(getApplicationContext()).getPartsManager().deleteAllParts();
                                for( final RecordDraftInfo.RecordPart part : partList){
                                    new Thread(new Runnable() {

                                        @Override public void run() {


                                            FileUtils.deleteFile(part.getPath());
                                        }
                                    }).start();
                                }

                                Intent intent = new Intent(TrailerSubscribeLecturerActivity.this, TCVideoRecordActivity.class);
                                intent.putExtra("activityId", activityBean.getId());
                                startActivity(intent);


                            }
                        }).create();
                dialog.show();
            }else{
                Intent intent = new Intent(TrailerSubscribeLecturerActivity.this, TCVideoRecordActivity.class);
                intent.putExtra("activityId", activityBean.getId());
                startActivity(intent);
            }
        }
    }

    private void showDisconnectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TrailerSubscribeLecturerActivity.this,
                android.R.style.Theme_Material_Light_Dialog_Alert);
        View dialogView = LayoutInflater.from(TrailerSubscribeLecturerActivity.this).inflate(R.layout.dialog_screen_record_disconnect, null);
        closeServiceViewHolder viewHolder = new closeServiceViewHolder(dialogView);
        builder.setView(dialogView);



        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        viewHolder.continueButton.setText("继续直播");
        viewHolder.disconnectTipText.setText("当前正在直播，是否关闭？");
        viewHolder.finishButton.setText("关闭直播");
        viewHolder.continueButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        viewHolder.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    /**
     * Deletes only the course's video through deleteVideo with isReRecord false, which reloads the
     * course on success. Removing the whole course is done by the delete item of the operation
     * popup, which calls deleteActivity. This method reads videoItem, so the base record must be
     * loaded.
     */
    private void confirmDeleteActivity() {
        new AlertDialog.Builder(TrailerSubscribeLecturerActivity.this)
                .setCancelable(false)
                .setMessage("删除后无法恢复，是否确认删除？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteVideo(videoItem.getVideoId(), false);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Computes the time left until started_at (stored in seconds, hence ×1000) and splits it by
     * repeated division and remainder. Example: 90,061,500 ms left gives 1 day with 3,661,500
     * remaining, then 1 hour with 61,500 remaining, then 1 minute with 1,500 remaining, then 1
     * second; the last 500 ms are dropped. With 200 ms or less left, or a start time already past,
     * it shows the start-now text and posts no further tick, which ends the loop.
     */
    private void updateCountdown() {

        long startedAt = activityBean.getStarted_at() * 1000L - System.currentTimeMillis();

        if (startedAt > 200) {
            // Only a "预设" course shows the ticking fields. Other states still in the future show
            // the arrive text and hide the clock.
            if (activityBean.getStatus().equals("预设")) {
                trailerSubscribeType1Arrive.setVisibility(View.GONE);
                trailerSubscribeType1Message.setVisibility(View.VISIBLE);
                trailerSubscribeType1Time.setVisibility(View.VISIBLE);
            } else {
                trailerSubscribeType1Arrive.setVisibility(View.VISIBLE);
                trailerSubscribeType1Message.setVisibility(View.GONE);
                trailerSubscribeType1Time.setVisibility(View.GONE);
            }

            // The largest constant, 86,400,000, fits in an int, and the divisions run on the long
            // startedAt, so even distant start times split without overflow.
            final int MSEC_OF_DAY = 24 * 60 * 60 * 1000;
            final int MSEC_OF_HOUR = 60 * 60 * 1000;
            final int MSEC_OF_MINUTE = 60 * 1000;
            final int MSEC_OF_SECOND = 1000;

            int day = (int) (startedAt / MSEC_OF_DAY);
            startedAt = startedAt % MSEC_OF_DAY;
            int hour = (int) (startedAt / MSEC_OF_HOUR);
            startedAt = startedAt % MSEC_OF_HOUR;
            int minute = (int) (startedAt / MSEC_OF_MINUTE);
            startedAt = startedAt % MSEC_OF_MINUTE;
            int second = (int) (startedAt / MSEC_OF_SECOND);


            trailerSubscribeType1Day.setText("" + day);
            trailerSubscribeType1Hour.setText("" + hour);
            trailerSubscribeType1Minute.setText("" + minute);
            trailerSubscribeType1Second.setText("" + second);

            // 开始计时
            if (needReload) {
                // The next tick is posted only while needReload is true, which is how a recorder
                // launch pauses the countdown.
                timerHandler.sendEmptyMessageDelayed(0x028e, MSEC_OF_SECOND);
            }
        } else {
            trailerSubscribeType1Arrive.setText("已到预告时间，请开始直播");
            trailerSubscribeType1Arrive.setVisibility(View.VISIBLE);
            trailerSubscribeType1Message.setVisibility(View.GONE);
            trailerSubscribeType1Time.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the share panel once and reuses it; later calls only refresh the mini-program entry
     * visibility. Each platform click captures the QR card first so getQrCardData returns an image
     * path, shares, then reports the channel name ("wechat", "group", "qq" or "weibo") to
     * loadTrailerSubscribeMoods and rewrites the popularity label from the reply. Dismissing the
     * panel restores the full background alpha that subscribeTrailer dimmed to 0.5.
     */
    private void initSharePanel() {
        if (sharePanel == null) {
            sharePanel = MyTrailerListSharePanel.builder(this)
                    .setClickListener(new OnPanelClickListener() {

                        @Override
                        public void onPanelClick(Object panelDlg, View view) {
                            MyTrailerListSharePanel dlg = (MyTrailerListSharePanel) panelDlg;
                            // Read before sharing. With the right tab selected, shareToPlatform
                            // sends the captured QR card; otherwise it sends the course cover with
                            // the link.
                            boolean rightTabSelected = dlg.isRightTabSelected();
                            switch (view.getId()) {
                                case R.id.ll_copy_address:
                                    // 连接地址
                                    if (SysUtil.copyToClipboard(shareUrl)) {
                                        Toastor.showShort("链接复制成功");
                                    } else {
                                        Toastor.showShort("链接复制失败，请重试！");
                                    }
                                    dlg.dismiss();
                                    break;

                                // Saves the QR image whose URL loadQrCode stored on activityBean.
                                // The panel stays open afterwards.
                                case R.id.ll_download_qr:
                                    // 下载二维码
                                    if (activityBean != null) {
                                        saveQrCode(activityBean.getQrcode());
                                    }
                                    break;

                                case R.id.ll_share_wechat:
                                    // 微信好友
                                    dlg.captureQrCard();
                                    shareToPlatform(TrailerSubscribeLecturerActivity.this, SHARE_MEDIA.WEIXIN, dlg.getQrCardData(), rightTabSelected);
                                    model.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                        @Override
                                        public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                            TrailerSubscribeMoodsBean moodsBean = response.body();
                                            trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getStarted_at()));
                                        }

                                        @Override
                                        public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable throwable) {

                                        }
                                    }, activityBean.getId(), "wechat");
                                    dlg.dismiss();
                                    break;
                                case R.id.ll_share_group:
                                    // 微信朋友圈
                                    dlg.captureQrCard();
                                    shareToPlatform(TrailerSubscribeLecturerActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, dlg.getQrCardData(), rightTabSelected);
                                    model.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                        @Override
                                        public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                            TrailerSubscribeMoodsBean moodsBean = response.body();
                                            trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getStarted_at()));
                                        }

                                        @Override
                                        public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable throwable) {

                                        }
                                    }, activityBean.getId(), "group");
                                    dlg.dismiss();
                                    break;

                                case R.id.ll_share_qq:
                                    // QQ好友及空间
                                    dlg.captureQrCard();
                                    // With the right tab, QQ gets the local QR card as an
                                    // image-only share. Otherwise it gets a link card with title,
                                    // generated summary, shareUrl and the cover path.
                                    if (dlg.isRightTabSelected()) {
                                        shareToQQ(QQShare.SHARE_TO_QQ_TYPE_IMAGE, "", "", "", dlg.getQrCardData());
                                    } else {
                                        shareToQQ(QQShare.SHARE_TO_QQ_TYPE_DEFAULT, activityBean.getTitle(), activityBean.getDescription(), shareUrl, shareImage);
                                    }
                                    model.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                        @Override
                                        public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                            TrailerSubscribeMoodsBean moodsBean = response.body();
                                            trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getStarted_at()));
                                        }
                                        @Override
                                        public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable throwable) {

                                        }
                                    }, activityBean.getId(), "qq");
                                    dlg.dismiss();
                                    break;

                                // Delegated to shareWxProgram, which checks that the app is
                                // installed and requests the channel id before sharing. The panel
                                // is not dismissed here.
                                case R.id.ll_share_wxprogram:
                                    // 微信小程序
                                    shareWxProgram(TrailerSubscribeLecturerActivity.this);
                                    break;

                                case R.id.ll_share_weibo:
                                    // 微博
                                    dlg.captureQrCard();
                                    shareToPlatform(TrailerSubscribeLecturerActivity.this, SHARE_MEDIA.SINA, dlg.getQrCardData(), rightTabSelected);
                                    model.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                        @Override
                                        public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                            TrailerSubscribeMoodsBean moodsBean = response.body();
                                            trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getStarted_at()));
                                        }
                                        @Override
                                        public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable throwable) {
                                        }
                                    }, activityBean.getId(), "weibo");
                                    dlg.dismiss();
                                    break;

                                case R.id.ll_share_invitedcard:
                                    // 邀请卡
                                    Intent intent = new Intent(TrailerSubscribeLecturerActivity.this, InvitingCardActivity.class);
                                    intent.putExtra("invitingType", "activity");
                                    // bindWatchActivity always installs a ColumnBean, so
                                    // getColumn() is non-null after a detail load. The column name
                                    // extra is added only when the title is non-empty.
                                    if (activityBean.getColumn().getTitle() != null && !"".equals(activityBean.getColumn().getTitle())) {
                                        intent.putExtra("columnname", activityBean.getColumn().getTitle());
                                    }
                                    intent.putExtra("invitionname", activityBean.getTitle());
                                    intent.putExtra("invitingId", activityBean.getId() + "");
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }).setDismissListener(new OnPanelDismissListener() {
                @Override
                public void onPanelDismiss(Object panelDlg) {
                    setBackgroundAlpha(1.0f);
                }
            }).buildMyTrailerListSharePanel();
        }

        sharePanel.setWxProgramVisible(shareFlag);
    }

    /**
     * Applies activityBean to the views and records derived state. Its only caller is
     * bindWatchActivity, so it runs again after every refresh, resume and reload. Besides filling
     * text it starts loadVideoItem, resets the share state, saves a share image, sets isCreator
     * and isInvited, and copies ids. It then chooses the status layout, and finishes by stopping
     * the refresh spinner and hiding the overlay.
     */
    private void populateViews() {

        trailerSubscribeLecturerSwiperefresh.setColorSchemeColors(Color.RED);
        trailerSubscribeLecturerSwiperefresh.setOnRefreshListener(this);

        trilerSubscribeScroll.setScrollViewListener(this);

        // Invited lecturers do not get the push tool panel. Hiding it here also hides it on every
        // later reload.
        if (activityBean.isIsinvited()) {
            llToolPanelPush.setVisibility(View.GONE);
        }

        // requestActivityId is refreshed from the loaded bean, so later reloads use the id the
        // server returned.
        requestActivityId = activityBean.getId();
        loadVideoItem(activityBean.getId());
        resetShareState();

        // A remote background is shown directly and also downloaded at 568×320 into a temporary
        // file for sharing. Without one, the bundled drawable is copied to a mutable ARGB_8888
        // bitmap and saved instead. Either way shareImage ends up as a local file path once the
        // save finishes.
        if (!TextUtils.isEmpty(activityBean.getBackground())) {
            trilerSubscribeBackground.setImageURI(Uri.parse(activityBean.getBackground()));
            new CustomImageLoader(new Executable<Bitmap>() {
                @Override
                public void execute(Bitmap image) {
                    if (image != null) {
                        if (MellavioApplication.getContext() != null) {
                            shareImage = ImageTools.saveBitmapToTempFile(image);
                        } else {
                            throw new RuntimeException("TrailerSubscribeLecturerActivity, application context is null!!");
                        }
                    }
                }
            }).loadImage(activityBean.getBackground(), 568, 320);
        } else {
            Resources resources = TrailerSubscribeLecturerActivity.this.getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_london);
            Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.shareImage = ImageTools.saveBitmapToTempFile(bmp);
        }

        // bindWatchActivity builds the creator from the activity's user_id, so this compares the
        // course owner with the signed-in user.
        if (activityBean.getCreator() != null && activityBean.getCreator().getUser_id() == AppContext.getUserId(MellavioApplication.getContext())) {
            isCreator = true;
        }
        if (activityBean.isIsinvited()) {
            isInvited = true;
        }

        if (!TextUtils.isEmpty(activityBean.getStatus())) {
            activityStatus = activityBean.getStatus();
        }

        activityId = activityBean.getId();
        userId = activityBean.getUser_id();

        trilerSubscribetitleText.setText(activityBean.getTitle());
        trilerSubscribeTime.setText("人气 " + activityBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getStarted_at()));
        trilerSubscribeTitle.setText(activityBean.getTitle());

        if (TextUtils.isEmpty(activityBean.getColumn().getTitle())) {
            trilerSubscribeColumn.setVisibility(View.GONE);
        } else {
            trilerSubscribeColumn.setVisibility(View.VISIBLE);
            trilerSubscribeColumn.setText("专栏：" + activityBean.getColumn().getTitle());
        }

        // Layout choice. clipvideo with "uploadcomplate" gives the publish button plus either a
        // countdown or a started text. clipvideo with "published" gives playback only. For other
        // media the status decides: "结束" gives playback only, "预设" gives countdown, live button
        // and the clip-mode switch, and anything else gives "继续直播" with end and delete controls. A
        // clipvideo course with another publish status keeps uploadcomplateStatus and only hides
        // the record-class button.
        if (!TextUtils.isEmpty(activityBean.getMedia_type())&&"clipvideo".equals(activityBean.getMedia_type())){
            //“录课类型”需要判断录课的状态
            videoStatus = VIDEOSTATUS.uploadcomplateStatus;
            ivRecordClass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(activityBean.getPublish_status())&&"uploadcomplate".equals(activityBean.getPublish_status())){
                //露出“直接发布”按钮
                trailerSubscribeType1Play.setText("直接发布");
                trailerSubscribeType1Play.setVisibility(View.VISIBLE);
                trailerSubscribeType1Message.setVisibility(View.VISIBLE);

                trailerSubscribeType1Arrive.setVisibility(View.GONE);

                rlTrailerSubscribeType1Playback.setVisibility(View.VISIBLE);
                ivRecordClass.setVisibility(View.GONE);
                ivEndshootplayback.setVisibility(View.GONE);
                ivEndshootplayback1.setVisibility(View.GONE);
                // Uses the 100 ms cut-off of isActivityStarted to choose between the started text
                // and a running countdown.
                if (isActivityStarted()) {
                    //已开始
                    trailerSubscribeType1Time.setVisibility(View.GONE);
                    trailerSubscribeType1Message.setVisibility(View.GONE);

                    trailerSubscribeType1Arrive.setVisibility(View.VISIBLE);
                    trailerSubscribeType1Arrive.setText("课程已开始，您可以");

                } else {
                    //未开始，显示倒计时
                    trailerSubscribeType1Time.setVisibility(View.VISIBLE);
                    trailerSubscribeType1Message.setVisibility(View.VISIBLE);

                    trailerSubscribeType1Arrive.setVisibility(View.GONE);
                    updateCountdown();
                }
            }else if (!TextUtils.isEmpty(activityBean.getPublish_status())&&"published".equals(activityBean.getPublish_status())){
                //露出“直播已结束，可以观看回放”
                videoStatus = VIDEOSTATUS.publishedStatus;
                lecturerType1.setVisibility(View.VISIBLE);
                lecturerType2.setVisibility(View.GONE);

                trailerSubscribeType1Message.setVisibility(View.GONE);
                trailerSubscribeType1Time.setVisibility(View.GONE);

                trailerSubscribeType1Arrive.setText("直播已结束，可以观看回放");
                trailerSubscribeType1Arrive.setVisibility(View.VISIBLE);


                rlTrailerSubscribeType1Playback.setVisibility(View.GONE);
                trailerSubscribeType1Play.setVisibility(View.GONE);
                ivRecordClass.setVisibility(View.GONE);
                ivEndshootplayback.setVisibility(View.VISIBLE);
                lltrailersubscribetype1play.setVisibility(View.GONE);
            }

        }else{
            // "结束": the course is over, so only playback of the recording is offered and the
            // remote-control style controls are hidden.
            if (activityBean.getStatus().equals("结束")) {
                //遥控器不显示
                ivEndshootplayback1.setVisibility(View.GONE);
                rlConduct.setVisibility(View.GONE);
                lecturerType1.setVisibility(View.VISIBLE);
                lecturerType2.setVisibility(View.GONE);

                trailerSubscribeType1Message.setVisibility(View.GONE);
                trailerSubscribeType1Time.setVisibility(View.GONE);

                trailerSubscribeType1Arrive.setText("直播已结束，可以观看回放");
                trailerSubscribeType1Arrive.setVisibility(View.VISIBLE);


                rlTrailerSubscribeType1Playback.setVisibility(View.GONE);
                trailerSubscribeType1Play.setVisibility(View.GONE);
                ivRecordClass.setVisibility(View.GONE);
                ivEndshootplayback.setVisibility(View.VISIBLE);
                lltrailersubscribetype1play.setVisibility(View.GONE);
            } else if (activityBean.getStatus().equals("预设")) {
                updateCountdown();
                ivEndshootplayback1.setVisibility(View.GONE);
                lltrailersubscribetype1play.setVisibility(View.VISIBLE);

                ivEndshootplayback.setVisibility(View.GONE);
                rlConduct.setVisibility(View.GONE);
                trailerSubscribeType1Play.setVisibility(View.VISIBLE);
                trailerSubscribeType1Play.setText("直播");


                // The record-class button is made visible only when the clip-video mode switch
                // returns "1"; any other reply, or a failure, leaves it as it was.
                AppSwitchIml appSwitchIml = new AppSwitchIml();
                appSwitchIml.fetchClipVideoModeSwitch("" + AppContext.getUserId(TrailerSubscribeLecturerActivity.this), new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        ResultBean bean = response.body();
                        String app_clipvideo_mode_show = bean.getApp_clipvideo_mode_show();
                        if (!TextUtils.isEmpty(app_clipvideo_mode_show)&&"1".equals(app_clipvideo_mode_show)){
                            ivRecordClass.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {

                    }
                });


            } else {
                // Any status other than "结束" and "预设" is treated as in progress: "继续直播", end and
                // delete controls, and the in-progress playback button.
                ivRecordClass.setVisibility(View.GONE);
                trailerSubscribeType1Arrive.setText("课程已开始，您可以");
                ivEndshootplayback.setVisibility(View.GONE);
                rlConduct.setVisibility(View.VISIBLE);
                trailerSubscribeType1Play.setText("继续直播");
                ivEndshootplayback1.setVisibility(View.VISIBLE);
                trailerSubscribeType1Play.setVisibility(View.VISIBLE);
                rlTrailerSubscribeType1Playback.setVisibility(View.GONE);
                lltrailersubscribetype1play.setVisibility(View.VISIBLE);
                trailerSubscribeType1Arrive.setVisibility(View.VISIBLE);
                trailerSubscribeType1Message.setVisibility(View.GONE);
            }
        }

        trilerSubscribeSignUp.setText(activityBean.getReservation_count() + " 人报名");
        // The price is compared as a string. "0.0" shows 免费, and anything else is shown with a ￥
        // prefix, e.g. "19.9" becomes "￥19.9".
        if (activityBean.getPrice().equals("0.0")) {
            trilerSubscribePrice.setText("免费");
        } else {
            trilerSubscribePrice.setText("￥" + activityBean.getPrice());
        }

        webViewHelper.loadContent(wvtrilerSubscribeLecturer, activityBean.getDescription());

        trailerSubscribeLecturerSwiperefresh.setRefreshing(false);

        currentActivityId = activityBean.getId();
        // Last step of every repopulation: hides the loading overlay shown before the load.
        refreshTrailers();
    }

    /**
     * True once started_at is no more than 100 ms ahead. For example, a start 10 s away gives
     * 10,000 ms, which is more than 100, so the result is false.
     */
    private boolean isActivityStarted() {
        long startedAt = activityBean.getStarted_at() * 1000L - System.currentTimeMillis();
        return startedAt > 100 ? false : true;
    }

    /**
     * Pushes the course to the lecturer's public-account followers. An HTTP error status shows a
     * failure toast, and a "fail" result shows the server's message in a dialog. Any other reply,
     * including an empty body, shows the success toast. Every outcome calls refreshTrailers, which hides the loading overlay shown before the
     * call. An activityId of 0 or less never reaches the server.
     */
    private void pushToFans() {
        // Callbacks switch to the UI thread with runOnUiThread before touching views or dialogs.
        // The body is kept in the result field so the dialog Runnable can read its message later.
        if (activityId > 0) {
            ApiUserInfoService userInfoService = RetrofitApiServerManager.getRetrofit().create(ApiUserInfoService.class);
            Call<ResultBean> call = userInfoService.pushWechatMessage(String.valueOf(AppContext.getUserId(MellavioApplication.getContext())), String.valueOf(activityId), "activity");
            call.enqueue(new Callback<ResultBean>() {

                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                    result = response.body();
                    if (!response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshTrailers();
                                ToastUtil.showToast("推送失败，请重试");
                            }
                        });
                    } else if (result != null && "fail".equals(result.getResult().trim())) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshTrailers();
                                new AlertDialog.Builder(TrailerSubscribeLecturerActivity.this)
                                        .setMessage(result.getMessage())
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .create().show();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshTrailers();
                                ToastUtil.showToast("推送成功");
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable throwable) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshTrailers();
                        }
                    });
                }
            });
        } else {
            // Reached when populateViews has not yet set activityId; only a dialog is shown and no
            // request is made.
            new AlertDialog.Builder(TrailerSubscribeLecturerActivity.this)
                    .setMessage("推送失败，请重试，错误代码0x0077")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }

    /**
     * Asks how many follower pushes remain for the course owner's account. A non-null body opens
     * showPushDialog on the UI thread, and every outcome hides the overlay that the popup item
     * showed. Nothing happens while activityBean is null.
     */
    private void requestPushInfo() {
        if (activityBean != null) {
            final Call<PushCountBean> pushCountReq = RetrofitApiServerManager.getRetrofit().create(ApiUserInfoService.class).getWxPushCount("" + activityBean.getUser_id(), "activity");

            pushCountReq.enqueue(new Callback<PushCountBean>() {
                @Override
                public void onResponse(Call<PushCountBean> call, Response<PushCountBean> response) {
                    pushCount = response.body();
                    if (pushCount != null) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshTrailers();
                                    showPushDialog();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshTrailers();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<PushCountBean> call, Throwable throwable) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshTrailers();
                        }
                    });
                }
            });
        }
    }

    /**
     * Reads pushCount, so it must only run after requestPushInfo has stored a non-null body.
     * Confirming calls pushToFans and shows the loading overlay (hideTrailerLoading makes it
     * visible); pushToFans hides it again in each callback.
     */
    private void showPushDialog() {
        AlertDialog dialog = new AlertDialog.Builder(TrailerSubscribeLecturerActivity.this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_push_to_fans, null);
        ViewPushDialogHolder holder = new ViewPushDialogHolder(dialogView);
        dialog.setView(dialogView);
        holder.tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        holder.tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushToFans();
                hideTrailerLoading();
                dialog.dismiss();
            }
        });
        holder.tvPushTimes.setText(String.valueOf(pushCount.getSurplus()));
        holder.tvPushTitle.setText("向公众号粉丝推送该课程");
        holder.tvPushintervalHours.setText(pushCount.getNotice());

        dialog.show();
    }

    /**
     * Views of dialog_push_to_fans, injected by ButterKnife.
     */
    static class ViewPushDialogHolder {
        @BindView(R.id.tv_negative_btn)
        TextView tvNegativeBtn;
        @BindView(R.id.tv_positive_btn)
        TextView tvPositiveBtn;
        @BindView(R.id.tv_push_times)
        TextView tvPushTimes;
        @BindView(R.id.tv_push_title)
        TextView tvPushTitle;
        @BindView(R.id.tv_pushinterval_hours)
        TextView tvPushintervalHours;
        @BindView(R.id.tv_pushdaily_max)
        TextView tvPushdailyMax;

        ViewPushDialogHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class closeServiceViewHolder {

        TextView disconnectTipText;
        TextView errorCodeText;
        TextView continueButton;
        TextView finishButton;

        closeServiceViewHolder(View view) {
            continueButton = (TextView) view.findViewById(R.id.btn_continue_record);
            finishButton = (TextView) view.findViewById(R.id.btn_finish_record);
            disconnectTipText = view.findViewById(R.id.tv_disconnected_tip);
            errorCodeText = view.findViewById(R.id.tv_disconnected_error_code);
        }
    }

    /**
     * Prompt shown once after a course is created, opened through resetShareState. The radio group
     * picks the platform, and each case first checks that the app is installed. WeChat and Weibo
     * share the cover with the course share URL built from videoItem; QQ uses shareUrl. The dialog
     * closes after every platform case, including the not-installed toast; only the default case
     * returns early and keeps it open for a choice.
     */
    private void showShareDialog() {
        // 打开分享弹窗
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_v2_notice, null);
        final ViewHolder holder = new ViewHolder(dialogView);
        dialog.setView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        holder.tvShareDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        holder.tvShareTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (holder.rgShare.getCheckedRadioButtonId()) {
                    case R.id.rb_share_wechat:
                        if (SysUtil.isAppInstalled("com.tencent.mm")) {
                            // 微信好友
                            shareWeb(SHARE_MEDIA.WEIXIN, null, shareImage, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                            dialog.dismiss();
                        } else {
                            Toastor.showShort(getResources().getString(R.string.not_install_tip));
                        }
                        break;
                    case R.id.rb_share_circle:
                        if (SysUtil.isAppInstalled("com.tencent.mm")) {
                            // 微信朋友圈
                            shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, null, shareImage, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                            dialog.dismiss();
                        } else {
                            Toastor.showShort(getResources().getString(R.string.not_install_tip));
                        }
                        break;
                    case R.id.rb_share_qq:
                        if (SysUtil.isAppInstalled("com.tencent.mobileqq")) {
                            // QQ好友及空间
                            shareToQQ(QQShare.SHARE_TO_QQ_TYPE_DEFAULT, activityBean.getTitle(), activityBean.getDescription(), shareUrl, shareImage);
                            dialog.dismiss();
                        } else {
                            Toastor.showShort(getResources().getString(R.string.not_install_tip));
                        }
                        break;
                    case R.id.rb_share_weibo:
                        if (SysUtil.isAppInstalled("com.sina.weibo")) {
                            // 微博
                            shareWeb(SHARE_MEDIA.SINA, null, shareImage, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                            dialog.dismiss();
                        } else {
                            Toastor.showShort(getResources().getString(R.string.not_install_tip));
                        }
                        break;
                    default:
                        Toastor.showShort("请选择分享的方式");
                        return;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Any String posted on the default EventBus gives the play button back the focus that
     * startRecordingFromJson removed. The value itself is ignored, and delivery happens on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayButtonEnabled(String enable) {
        trailerSubscribeType1Play.setFocusable(true);
    }

    /**
     * Once confirmed, asks the server to end the course identified by activityId. A non-empty
     * reply reloads through requestActivityId so the "结束" layout appears. An empty reply or a
     * failure changes nothing on screen.
     */
    private void confirmEndActivity() {
        new AlertDialog.Builder(TrailerSubscribeLecturerActivity.this)
                .setCancelable(false)
                .setMessage("结束后本课程无法继续直播或录制！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        model.loadTrailerString(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                String results = response.body();
                                if (!TextUtils.isEmpty(results)) {
                                    // 成功
                                    loadWatchActivity(requestActivityId);
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable throwable) {

                            }
                        }, (int) activityId);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Fetches the course QR code and reads its "url" field. It stores the URL on activityBean for
     * the download item and passes it to the share panel through showTrailerError. Empty replies,
     * empty URLs and malformed JSON are dropped.
     */
    public void loadQrCode(int activityId) {
        if (activityId > 0) {
            HttpUtils.enqueueStringGet(HttpUtils.qrcodeUrl(activityId), new RequestCallbackable<String>() {
                @Override
                public void onSuccess(String json) {
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            String qrCodeUrl = new JSONObject(json).getString("url");
                            if (!TextUtils.isEmpty(qrCodeUrl)) {
                                activityBean.setQrcode(qrCodeUrl);
                                showTrailerError(qrCodeUrl);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                }
            }, new String[0]);
        }
    }

    public String getConvertedUrl(String url) {
        return HttpUtils.uploadAvatarImage(url);
    }

    /**
     * Downloads the QR image on a named background thread, then toasts the saved path on the UI
     * thread. An empty saved path gives no message and an exception is only logged. An empty URL
     * toasts failure straight away.
     */
    public void saveQrCode(final String qrCodeUrl) {
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            new CustomThreadFactory(TrailerSubscribeLecturerActivity.class.getSimpleName()).newThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final String savedPath = HttpUtils.fetchEncodedImage(qrCodeUrl);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(savedPath)) {
                                    Toastor.showLong("您的二维码已经保存到目录：" + savedPath);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            Toastor.showShort("二维码保存失败");
        }
    }

    /**
     * Reads the launch intent. activity_id takes priority over video_id, and either one replaces
     * any serialized activitiesBean with an empty bean that the async load fills. With neither id
     * the serialized bean is kept and nothing loads here; onResume's reload by that bean's id
     * supplies the data.
     */
    @Override
    protected void onPageResume() {
        // hideTrailerLoading makes the overlay visible; refreshTrailers hides it again when the
        // load finishes.
        this.hideTrailerLoading();
        pageTag = TrailerSubscribeLecturerActivity.class.getSimpleName();

        model = new TrailerSubscribeModel();
        Intent intent = this.getIntent();
        isCreate = intent.getBooleanExtra("create", false);
        initialShareUrl = intent.getStringExtra("share_url");

        int activityId = intent.getIntExtra("activity_id", -1);
        int videoId = intent.getIntExtra("video_id", -1);

        isScreenRecord = intent.getBooleanExtra("screen", false);
        activityBean = (MyTrailerListBean.ActivitiesBean) intent.getSerializableExtra("activitiesBean");
        shareUrl = intent.getStringExtra("share_url");
        if (-1 != activityId) {
            activityBean = new MyTrailerListBean.ActivitiesBean();
            this.requestActivityId = activityId;
            loadWatchActivity(activityId);
        } else if (-1 != videoId) {
            activityBean = new MyTrailerListBean.ActivitiesBean();
            loadActivityShareInfo(videoId);
        }
    }

    /**
     * Called by populateViews on every load. It hides the mini-program icon and panel entry, and
     * on the first load after creation (isCreate) opens showShareDialog once. It dereferences
     * sharePanel, so initSharePanel in initViews must have run first.
     */
    public void resetShareState() {
        shareFlag = false;
        llSubscribeLecturerInvitationWxprogram.setVisibility(View.GONE);
        sharePanel.setWxProgramVisible(shareFlag);
        if (isCreate) {
            if (shareFlag) {
                shareDialog = new ShareUiDialog(TrailerSubscribeLecturerActivity.this);
                setupShareDialogListener();
                shareDialog.resetSelection();
            } else {
                showShareDialog();
            }
            isCreate = false;
        }
    }

    /**
     * Maps ShareUiDialog positions 0 to 4 to WeChat friend, WeChat moments, QQ, Weibo and the
     * mini-program. Each one is guarded by an install check, and nothing happens if no
     * ShareUiDialog exists.
     */
    public void setupShareDialogListener() {
        if (shareDialog != null) {
            shareDialog.setListener(new OnclickListenner() {
                @Override
                public void onClickPosition(int position) {
                    switch (position) {
                        case 0:
                            // 微信好友
                            if (SysUtil.isAppInstalled("com.tencent.mm")) {
                                shareWeb(SHARE_MEDIA.WEIXIN, null, shareImage, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                            } else {
                                Toastor.showShort(getResources().getString(R.string.not_install_tip));
                            }
                            break;
                        case 1:
                            //微信的朋友圈
                            if (SysUtil.isAppInstalled("com.tencent.mm")) {
                                shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, null, shareImage, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                            } else {
                                Toastor.showShort(getResources().getString(R.string.not_install_tip));
                            }
                            break;
                        case 2:
                            // QQ好友和微群
                            if (SysUtil.isAppInstalled("com.tencent.mobileqq")) {
                                shareToQQ(QQShare.SHARE_TO_QQ_TYPE_DEFAULT, activityBean.getTitle(), activityBean.getDescription(), shareUrl, shareImage);
                            } else {
                                Toastor.showShort(getResources().getString(R.string.not_install_tip));
                            }
                            break;
                        case 3:
                            // 微博
                            if (SysUtil.isAppInstalled("com.sina.weibo")) {
                                shareWeb(SHARE_MEDIA.SINA, null, shareImage, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                            } else {
                                Toastor.showShort(getResources().getString(R.string.not_install_tip));
                            }
                            break;
                        case 4:
                            // 微信小程序
                            if (SysUtil.isAppInstalled("com.tencent.mm")) {
                                shareWxProgram(TrailerSubscribeLecturerActivity.this);
                            } else {
                                Toastor.showShort(getResources().getString(R.string.not_install_tip));
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Inflates and binds the layout, then creates the QQ API instance, the listener and the share
     * panel before anything can share. It also wires the debounced play button and prepares the
     * description WebView.
     */
    @Override
    protected void initViews() {
        super.setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_trailer_subscribe_lecturer);
        ButterKnife.bind(this);
        tencent = Tencent.createInstance(AppContext.qqAppId, getApplicationContext());
        tencentListener = new TencentUIListener();
        initSharePanel();

        trailerSubscribeType1Play.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // populateViews sets uploadcomplateStatus for clipvideo courses; published ones
                // switch to publishedStatus and hide this button. In this state the button tells
                // the server the clip upload is complete and then reloads to show the new state.
                if (videoStatus == VIDEOSTATUS.uploadcomplateStatus){
                    // 录课已上传完成，通知服务端后刷新页面
                    ActivityMoldeImp activityMoldeImp = new ActivityMoldeImp();
                    activityMoldeImp.completeTencentUpload(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            loadWatchActivity(activityBean.getId());
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {

                        }
                    },activityBean.getId()+"");


                }else{
                    // 获取直播信息，按讲师等级申请权限后开始直播
                    HttpUtils.enqueueStringGet(HttpUtils.activityDetailUrl(activityId), new RequestCallbackable<String>() {
                        @Override
                        public void onSuccess(final String resultStr) {
                            // Users above level 1 must grant camera, microphone and storage before
                            // startRecordingFromJson runs; a denial does nothing. Level 1 or below
                            // gets the identity certificate dialog instead.
                            if (AppContext.getUserLevel() > 1) {

                                PermissionsUtil.requestPermissionsWithHelp(TrailerSubscribeLecturerActivity.this,
                                        R.string.permission_camera_audio_file,
                                        PermissionsUtil.PERMISSIONS_CAMERA_MIC_STORAGE,
                                        new PermissionListener() {
                                            @Override
                                            public void permissionGranted(@NonNull String[] permissions) {
                                                startRecordingFromJson(resultStr);
                                            }

                                            @Override
                                            public void permissionDenied(@NonNull String[] permissions) {
                                            }
                                        });
                            } else {
                                CertificateIdentityDialog cert = new CertificateIdentityDialog();
                                cert.setContext(TrailerSubscribeLecturerActivity.this);
                                cert.show(getSupportFragmentManager());
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                        }
                    }, new String[0]);
                }
            }
        });
        // populateViews uses this helper to load the description, and onDestroy uses it to destroy
        // the WebView.
        webViewHelper = new webviewUtils();
        webViewHelper.initWebView(wvtrilerSubscribeLecturer, TrailerSubscribeLecturerActivity.this);

    }

    /**
     * Request 20482 returns from the edit screen: result 17 with "delete" true closes this page,
     * and otherwise the overlay is shown and the course reloaded. Request 8523 returns from a
     * recorder: 33258 reloads, and 7654 toasts the "message" extra. Request 10100 with result
     * 10103, 10104 or 11103 goes to Tencent.handleResultData so tencentListener gets the QQ
     * outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20482) {
            if (resultCode == 17) {
                if (data.getBooleanExtra("delete", false)) {
                    finish();
                } else {
                    hideTrailerLoading();
                    loadWatchActivity(requestActivityId);
                }
            }
        } else if (requestCode == 8523) {
            if (resultCode == 33258) {
                hideTrailerLoading();
                loadWatchActivity(requestActivityId);
            } else if (resultCode == 7654) {
                Toastor.showShort(data.getStringExtra("message"));
            }
        } else if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            TencentUIListener listener = tencentListener;
            if (listener != null) {
                Tencent.handleResultData(data, listener);
            }
        }
    }

    /**
     * Views of dialog_v2_notice used by showShareDialog. The QQ radio id is matched by its R.id in
     * the switch.
     */
    static class ViewHolder {
        @BindView(R.id.tv_dialog_title)
        TextView tvDialogTitle;
        @BindView(R.id.rb_share_wechat)
        RadioButton rbShareWechat;
        @BindView(R.id.rb_share_circle)
        RadioButton rbShareCircle;
        @BindView(R.id.rb_share_weibo)
        RadioButton rbShareWeibo;
        @BindView(R.id.rg_share)
        RadioGroup rgShare;
        @BindView(R.id.tv_share_delay)
        TextView tvShareDelay;
        @BindView(R.id.tv_share_to)
        TextView tvShareTo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Action kinds for handleProposalStatus, run only once the lecturer application is approved.
     */
    static class TYPE {
        private static final int REQUEST_HD_RECORD = 314;
        private static final int REQUEST_COUPON_CODE = 527;
        private static final int REQUEST_UPLOAD_VIDEO = 543;
        private static final int REQUEST_SCREEN_RECORD = 686;
        private static final int REQUEST_OPEN_RECORD = 759;
    }

    /**
     * Turns QQ share outcomes into toasts for success, error and cancel.
     */
    private class TencentUIListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            Toastor.showShort("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            Toastor.showShort("分享失败");
        }

        @Override
        public void onCancel() {
            Toastor.showShort("取消分享");
        }
    }

    /**
     * ButterKnife click handler for the listed ids. The switch has no case for
     * trailer_subscribe_type1_play; that button is driven by the listener set in initViews.
     */
    @Override
    @OnClick({R.id.iv_record_class, R.id.iv_rest, R.id.rl_triler_subscribe_lecturer_shared, R.id.iv_endshootplayback1, R.id.iv_endshootplayback, R.id.tv_delete,
            R.id.tv_end, R.id.rl_triler_subscribe_lecturer_back, R.id.trailer_subscribe_type1_playback, R.id.ll_tool_panel_operate, R.id.ll_tool_panel_edit, R.id.ll_tool_panel_push,
            R.id.ll_subscribe_lecturer_invitation_card, R.id.ll_subscribe_lecturer_share_wxprogram,
            R.id.ll_subscribe_lecturer_share_qq, R.id.ll_subscribe_lecturer_share_wechat, R.id.ll_subscribe_lecturer_share_group,
            R.id.ll_subscribe_lecturer_share_weibo, R.id.trailer_subscribe_type1_play})
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_record_class opens the clip recorder after the draft check, and iv_rest asks
            // before re-recording.
            case R.id.iv_record_class:
                //重新录制
                startRecordWithDraftCheck();
                break;
            case R.id.iv_rest:
                confirmReRecord();
                break;
            case R.id.rl_triler_subscribe_lecturer_back:
                finish();
                break;
            // Opens the share panel and starts the QR code fetch in parallel.
            case R.id.rl_triler_subscribe_lecturer_shared:
                shareActivity(activityBean);
                break;
            // clipvideo playback needs publish status "uploadcomplate". Other media need
            // video_status 2, and any other value toasts that transcoding is still running. A null
            // videoItem does nothing.
            case R.id.trailer_subscribe_type1_playback:
                //录课
                if (!TextUtils.isEmpty(activityBean.getMedia_type())&&"clipvideo".equals(activityBean.getMedia_type())){
                    if (!TextUtils.isEmpty(activityBean.getPublish_status())&&"uploadcomplate".equals(activityBean.getPublish_status())){
                        try {

                            if (videoItem != null) {
                                startWatchActivity(videoItem.getVideoId());
                            }
                        } catch (Exception e) {
                            Toastor.showShort("参数异常，请刷新页面重试");
                        }
                    }
                }else{
                    if (activityBean.getVideo_status() == 2) {
                        try {

                            if (videoItem != null) {
                                startWatchActivity(videoItem.getVideoId());
                            }
                        } catch (Exception e) {
                            Toastor.showShort("参数异常，请刷新页面重试");
                        }
                    } else {
                        Toastor.showShort("视频转码中，暂时不可播放");
                    }
                }
                break;
            // No break here, so iv_endshootplayback1 runs the same video_status check as
            // iv_endshootplayback.
            case R.id.iv_endshootplayback1:

            case R.id.iv_endshootplayback:
                if (activityBean.getVideo_status() == 2) {
                    try {

                        if (videoItem != null) {
                            startWatchActivity(videoItem.getVideoId());
                        }
                    } catch (Exception e) {
                        Toastor.showShort("参数异常，请刷新页面重试");
                    }
                } else {
                    Toastor.showShort("视频转码中，暂时不可播放");
                }

                break;

            case R.id.tv_delete:
                confirmDeleteActivity();
                break;

            case R.id.tv_end:
                confirmEndActivity();
                break;

            // The push tool panel opens the invitation card screen for this course. Pushing to
            // followers is the operation popup's item.
            case R.id.ll_tool_panel_push:
                Intent intent = new Intent(TrailerSubscribeLecturerActivity.this, InvitingCardActivity.class);
                intent.putExtra("invitingType", "activity");
                intent.putExtra("invitionname", activityBean.getTitle());
                if (activityBean.getColumn().getTitle() != null && !"".equals(activityBean.getColumn().getTitle())) {
                    intent.putExtra("columnname", activityBean.getColumn().getTitle());
                }
                intent.putExtra("invitingId", activityBean.getId() + "");
                startActivity(intent);
                break;

            case R.id.ll_tool_panel_operate:
                showOperationPopup(v);
                break;
            // Invited lecturers are told the course cannot be edited. Only the creator with a
            // loaded videoItem reaches the edit screen, which receives the lecturer id and
            // nickname and returns through request 20482.
            case R.id.ll_tool_panel_edit:
                if (isInvited) {
                    showMessageDialog("邀约预告不可编辑哦！");
                    return;
                }
                if (isCreator && videoItem != null) {
                    Intent intentPush = new Intent(TrailerSubscribeLecturerActivity.this, TrailerCreateActivity.class);
                    videoItem.setTeacher_id(teacherId);
                    videoItem.setTeacherNickname(teacherNickname);
                    intentPush.putExtra("videoBean", videoItem);
                    intentPush.putExtra("isEdit", true);
                    startActivityForResult(intentPush, 20482);
                }
                break;

            // 讲师
            case R.id.ll_subscribe_lecturer_share_wechat:
                try {
                    if (videoItem != null) {
                        if (SysUtil.isAppInstalled("com.tencent.mm")) {
                            shareWeb(SHARE_MEDIA.WEIXIN, null, shareImage, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                            model.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                @Override
                                public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                    TrailerSubscribeMoodsBean moodsBean = response.body();
                                    trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getStarted_at()));
                                }

                                @Override
                                public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable throwable) {

                                }
                            }, activityBean.getId(), "wechat");
                        } else {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_subscribe_lecturer_share_qq:
                try {
                    if (videoItem != null) {
                        if (SysUtil.isAppInstalled("com.tencent.mobileqq")) {
                            shareToQQ(QQShare.SHARE_TO_QQ_TYPE_DEFAULT, activityBean.getTitle(), activityBean.getDescription(), shareUrl, shareImage);
                            model.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                @Override
                                public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                    TrailerSubscribeMoodsBean moodsBean = response.body();
                                    trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getStarted_at()));
                                }

                                @Override
                                public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable throwable) {

                                }
                            }, activityBean.getId(), "qq");
                        } else {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ll_subscribe_lecturer_share_group:
                try {
                    if (videoItem != null) {
                        if (SysUtil.isAppInstalled("com.tencent.mm")) {
                            shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, null, shareImage, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                            model.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                @Override
                                public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                    TrailerSubscribeMoodsBean moodsBean = response.body();
                                    trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getStarted_at()));
                                }

                                @Override
                                public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable throwable) {

                                }
                            }, activityBean.getId(), "group");
                        } else {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ll_subscribe_lecturer_share_weibo:
                try {
                    if (videoItem != null) {
                        if (SysUtil.isAppInstalled("com.sina.weibo")) {
                            shareWeb(SHARE_MEDIA.SINA, null, shareImage, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                            model.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
                                @Override
                                public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
                                    TrailerSubscribeMoodsBean moodsBean = response.body();
                                    trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getStarted_at()));
                                }

                                @Override
                                public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable throwable) {

                                }
                            }, activityBean.getId(), "weibo");
                        } else {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_subscribe_lecturer_invitation_card:
                Intent intents = new Intent(TrailerSubscribeLecturerActivity.this, InvitingCardActivity.class);
                intents.putExtra("invitingType", "activity");
                if (activityBean.getColumn().getTitle() != null && !"".equals(activityBean.getColumn().getTitle())) {
                    intents.putExtra("columnname", activityBean.getColumn().getTitle());
                }
                intents.putExtra("invitionname", activityBean.getTitle());
                intents.putExtra("invitingId", activityBean.getId() + "");
                startActivity(intents);
                break;

            case R.id.ll_subscribe_lecturer_share_wxprogram:
                try {
                    if (videoItem != null) {
                        if (SysUtil.isAppInstalled("com.tencent.mm")) {

                            // 发请求看是否需要派发ID
                            AppSwitchIml appSwitchIml = new AppSwitchIml();
                            // Builds the same mini-program path as shareWxProgram but shares
                            // directly from the callback. For example, aid 42, user 7 and channel
                            // 3 give "pages/activity-detail?aid=42&su=7&channelid=3", while a zero
                            // channel id leaves out "&channelid=".
                            appSwitchIml.fetchShareWxprogramById("" + activityBean.getId(), new Callback<ShareWxprageemScocholbean>() {
                                @Override public void onResponse(Call<ShareWxprageemScocholbean> call, Response<ShareWxprageemScocholbean> response) {
                                    ShareWxprageemScocholbean bean = response.body();
                                    String programPath;
                                    if (bean != null && bean.getId() != 0) {

                                        programPath = "pages/activity-detail?aid=" + activityBean.getId() + "&su=" + AppContext.getUserId(MellavioApplication.getContext())+"&channelid="+bean.getId();


                                    } else {
                                        programPath = "pages/activity-detail?aid=" + activityBean.getId() + "&su=" + AppContext.getUserId(MellavioApplication.getContext());
                                    }
                                    TrailerSubscribeLecturerActivity.this.shareMiniProgram(SHARE_MEDIA.WEIXIN, null, shareImage,
                                            HttpUtils.activityShareUrl(videoItem.getActivityId()), programPath);
                                }

                                @Override public void onFailure(Call<ShareWxprageemScocholbean> call, Throwable t) {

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
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before any recorder launch, lets onPlayButtonEnabled receive events;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops updateCountdown from touching views after destruction.
        // Nulling tencentListener stops any QQ share still queued on the main handler.
        timerHandler.removeCallbacksAndMessages(null);
        webViewHelper.destroyWebView(wvtrilerSubscribeLecturer);
        EventBus.getDefault().unregister(this);
        this.tencentListener = null;
    }

    /**
     * Adds a category built from pageTag. pageTag is set in onPageResume, so nothing is added
     * before that has run.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (!TextUtils.isEmpty(pageTag)) {
            intent.addCategory("com.mellavio.renrenjiang." + pageTag);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads by requestActivityId; populateViews turns the spinner off when the reply
        // arrives.
        loadWatchActivity(requestActivityId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a recorder launch, the countdown loop is re-enabled and restarted before the
        // reload.
        if (returningFromRecord) {
            needReload = true;
            updateCountdown();
        }
        returningFromRecord = false;
        // Every resume reloads the course, so returning from edit, record or share screens
        // refreshes the page. An id of 0 or less makes loadWatchActivity return without a request.
        if (null != activityBean) {
            loadWatchActivity(activityBean.getId());
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Example: a 600 px cover under a 150 px title bar gives an offset of 450. At y=300 the
        // bar stays transparent with the light arrow; from y=450 on it is 0.94 opaque with the
        // gray arrow.
        titleOffset = trilerSubscribeBackground.getHeight() - trilerSubscribetitle.getHeight();
        if (y <= 0) {//设置标题的背景颜色
            trilerSubscribetitle.setAlpha(0);
            rlTrilerSubscribeBack.setImageResource(R.drawable.triler_subscribe_title_back);
        } else if (y >= titleOffset) {
            trilerSubscribetitle.setAlpha(0.94F);
            rlTrilerSubscribeBack.setImageResource(R.drawable.triler_subscribe_title_back_gray);
        } else {
            trilerSubscribetitle.setAlpha(0);
            rlTrilerSubscribeBack.setImageResource(R.drawable.triler_subscribe_title_back);
        }
    }

    /**
     * In this screen the method carries a QR code URL to the share panel; nothing happens before
     * the panel is built.
     */
    @Override
    public void showTrailerError(String urlPath) {
        if (sharePanel != null) {
            sharePanel.setUserQr(urlPath);
        }
    }

    /**
     * Plays the recorded course after camera and microphone permissions are granted. An audio
     * course whose video_status is not 0 opens the audio player, and all other courses open
     * NewVideoWatchActivity. It reads the creator and activity data from watchActivity, so a
     * detail load must have completed.
     */
    private void startWatchActivity(final long videoId) {
        PermissionsUtil.requestPermissionsWithHelp(TrailerSubscribeLecturerActivity.this, R.string.camera_audio,
                PermissionsUtil.PERMISSIONS_CAMERA_MIC, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {

                        Intent intent;
                        if ("audio".equals(activityBean.getMedia_type())&&activityBean.getVideo_status()!=0){
                            intent = new Intent(TrailerSubscribeLecturerActivity.this, AudioCurriculumPlayActivity.class);
                        }else {
                            intent = new Intent(TrailerSubscribeLecturerActivity.this, NewVideoWatchActivity.class);
                        }

                        intent.putExtra("videoBean", videoItem);
                        intent.putExtra("isActivityLive", true);
                        intent.putExtra("teacherid", watchActivity.getActivity().getCreator().getUser_id());
                        intent.putExtra("activityData", watchActivity.getActivity());
                        intent.putExtra("intent_2video_service_id", serviceId);

                        startActivity(intent);

                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });
    }


    /**
     * Shows the share panel through subscribeTrailer and fetches the QR code, which reaches the
     * panel once it arrives.
     */
    public void shareActivity(MyTrailerListBean.ActivitiesBean activityBean) {
        if (activityBean != null) {
            subscribeTrailer(activityBean);
            loadQrCode(activityBean.getId());
        }
    }

    /**
     * started_at is in seconds, so it is multiplied by 1000 before formatting with the device's
     * default time zone as "MM月dd日 HH:mm".
     */
    public String formatStartTime(long startedAt) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(new Date(startedAt * 1000));
    }

    /**
     * Makes the loading overlay and its background visible. refreshTrailers is the opposite call.
     */
    @Override
    public void hideTrailerLoading() {
        if (llDialogLoading != null) {
            llDialogLoadingBackground.setVisibility(View.VISIBLE);
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bottom operation menu for the course. Invited lecturers do not see the bottom section.
     * Upload, screen record, HD record and coupon actions first pass through handleProposalStatus,
     * so they run only for an approved lecturer. The delete item confirms in a custom dialog and
     * then removes the whole course through deleteActivity.
     */
    private void showOperationPopup(View v) {
        OperationBottomPopUpWindow.Builder builder = new OperationBottomPopUpWindow.Builder();
        builder.setWindow(getWindow());
        OperationBottomPopUpWindow operationBottomPopUpWindow = builder.create();
        if (activityBean.isIsinvited()) {
            operationBottomPopUpWindow.holder.llOperationPanelBottom.setVisibility(View.GONE);
        }
        operationBottomPopUpWindow.setOnItemClickListener(new OperationBottomPopUpWindow.OnOperationItemClickListener() {
            @Override
            public void onItemClick(PopupWindow popupWindow, View view) {

                switch (view.getId()) {
                    case R.id.ll_operation_panel_sign_up_list:
                        Intent intent = new Intent();
                        intent.putExtra("activity_id", requestActivityId);
                        SysUtil.startActivityWithIntent(TrailerSubscribeLecturerActivity.this, SignUpListActivity.class, intent);
                        popupWindow.dismiss();
                        break;
                    case R.id.ll_operation_panel_invitation_card:
                        // 推送给公众号粉丝
                        popupWindow.dismiss();
                        // Shows the overlay while the push count is fetched; requestPushInfo hides
                        // it in every outcome.
                        hideTrailerLoading();
                        requestPushInfo();
                        break;
                    case R.id.ll_operation_panel_share:
                        // 分享
                        popupWindow.dismiss();
                        shareActivity(activityBean);
                        break;
                    case R.id.ll_operation_panel_upload_video:
                        handleProposalStatus(TYPE.REQUEST_UPLOAD_VIDEO, null, null);
                        popupWindow.dismiss();
                        break;

                    case R.id.ll_operation_panel_screen_record:


                        // Screen-capture live needs API 21 or later, the level that introduced
                        // MediaProjection.
                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                            handleProposalStatus(TYPE.REQUEST_SCREEN_RECORD, videoItem, null);
                        } else {
                            Toastor.showShort("很抱歉，您的手机系统不支持录屏直播");
                        }
                        popupWindow.dismiss();
                        break;

                    case R.id.ll_operation_panel_hd_record:
                        handleProposalStatus(TYPE.REQUEST_HD_RECORD, videoItem, null);
                        popupWindow.dismiss();
                        break;

                    case R.id.ll_operation_panel_coupon_code:
                        // Coupons apply only to paid courses; a free one toasts, and a null
                        // videoItem does nothing.
                        if (videoItem != null && videoItem.isCharge()) {
                            handleProposalStatus(TYPE.REQUEST_COUPON_CODE, videoItem, null);
                        } else if (videoItem != null) {
                            Toastor.showShort("免费视频无需优惠");
                        }
                        popupWindow.dismiss();

                        break;
                    case R.id.ll_operation_panel_hd_delete:
                        AlertDialog builder = new AlertDialog.Builder(TrailerSubscribeLecturerActivity.this).create();
                        View inflate = LayoutInflater.from(TrailerSubscribeLecturerActivity.this).inflate(R.layout.push_notice_dialog_activity, null);
                        TextView viewById = (TextView) inflate.findViewById(R.id.tv_push_notice_name);
                        TextView viewById2 = (TextView) inflate.findViewById(R.id.btn_ignore_push_notice);
                        TextView viewById3 = (TextView) inflate.findViewById(R.id.btn_into_push_notice);
                        viewById2.setText("取消");
                        viewById3.setText("删除");
                        viewById.setVisibility(View.VISIBLE);
                        viewById.setText("确认删除课程『"+activityBean.getTitle()+"』");

                        viewById3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteActivity(activityBean.getId());
                                builder.dismiss();
                            }
                        });

                        viewById2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        });

                        builder.setView(inflate);
                        builder.show();

                        break;
                }
            }
        });

        operationBottomPopUpWindow.show(v);
    }

    /**
     * Copies the detail fields onto the existing activityBean instead of replacing the object,
     * then repopulates the views. Creator and column are replaced with fresh beans that hold only
     * the activity's user_id and column title. If any step throws, for example because the reply
     * lacks a column or meta.video object, populateViews is skipped and the previous view stays.
     */
    private void bindWatchActivity(WatchActivityBean watchActivity) {
        try {
            activityBean.setId(watchActivity.getActivity().getId());
            activityBean.setBackground(watchActivity.getActivity().getBackground());
            activityBean.setCreator(new MyTrailerListBean.ActivitiesBean.CreatorBean());
            activityBean.getCreator().setUser_id(watchActivity.getActivity().getUser_id());
            activityBean.setIsinvited(watchActivity.getActivity().isIsinvited());
            activityBean.setStatus(watchActivity.getActivity().getStatus());
            activityBean.setUser_id(watchActivity.getActivity().getUser_id());
            activityBean.setTitle(watchActivity.getActivity().getTitle());
            activityBean.setReservation_count(watchActivity.getActivity().getReservation_count());
            activityBean.setStarted_at(watchActivity.getActivity().getStarted_at());
            activityBean.setColumn(new MyTrailerListBean.ActivitiesBean.ColumnBean());
            activityBean.getColumn().setTitle(watchActivity.getActivity().getColumn().getTitle());
            // video_status comes from meta.video.status rather than from the activity object.
            activityBean.setVideo_status(watchActivity.getMeta().getVideo().getStatus());
            activityBean.setPrice(watchActivity.getActivity().getPrice());
            activityBean.setDescription(watchActivity.getActivity().getDescription());
            activityBean.setPopularity(watchActivity.getActivity().getPopularity());
            activityBean.setMedia_type(watchActivity.getActivity().getMedia_type());
            activityBean.setPublish_status(watchActivity.getActivity().getPublish_status());
            trilerSubscribeTime.setText("人气 " + watchActivity.getActivity().getPopularity()
                    + " / " + SysUtil.formatShortDateTime((long) watchActivity.getActivity().getStarted_at()));
            populateViews();
        } catch (Exception ignore) {

        }
    }

    /**
     * Initialstate is kept for all non-clipvideo courses; only clipvideo courses move to the other
     * two values.
     */
    enum VIDEOSTATUS {
        /**
         * 未使用此页面
         */
        Initialstate,
        /**
         * 录课完成
         */
        uploadcomplateStatus,
        /**
         * 已发布
         */
        publishedStatus;
    }

    /**
     * Shows the overlay, fetches the lecturer application state and acts on proposal_status: 1
     * opens the third application step, 2 runs the requested action, -1 opens the failure screen,
     * and 0 shows the identity certificate dialog. Any other value does nothing. strict_level and
     * phone are stored app-wide whenever present. Malformed JSON or a network failure toasts code
     * 4113.
     */
    private void handleProposalStatus(final int type, final VideoItemBean bean, final String resultStr) {
        llDialogLoading.setVisibility(View.VISIBLE);
        HttpUtils.enqueueStringGet(HttpUtils.applyUsersUrl(), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String json) {
                llDialogLoading.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("proposal_status") == 1) {
                            // 审核中
                            SysUtil.startActivityOf(TrailerSubscribeLecturerActivity.this, ApplyTeacher3thStepActivity.class);
                        } else if (object.getInt("proposal_status") == 2) {
                            // 通过
                            switch (type) {
                                case TYPE.REQUEST_HD_RECORD:
                                    startHdRecordActivity();
                                    break;
                                case TYPE.REQUEST_COUPON_CODE:
                                    Intent intent = new Intent();
                                    // Uses currentActivityId from the last populateViews together
                                    // with the bean's background, title and price. The caller
                                    // passes videoItem only after checking that the course is
                                    // paid.
                                    intent.putExtra("activity_id", currentActivityId);
                                    intent.putExtra("coupon", "activity");
                                    intent.putExtra("backgroud", bean.getActivityBackground());
                                    intent.putExtra("title", bean.getTitle());
                                    intent.putExtra("price", bean.getActivityPrice());
                                    SysUtil.startActivityWithIntent(TrailerSubscribeLecturerActivity.this, CouponCodeListActivity.class, intent);
                                    break;
                                case TYPE.REQUEST_UPLOAD_VIDEO:
                                    // Upload is refused when video_status is 2. Otherwise the
                                    // sheet offers PC upload or phone upload, and phone upload
                                    // opens the video chooser with this course id.
                                    if (activityBean.getVideo_status() == 2) {
                                        new AlertDialog.Builder(TrailerSubscribeLecturerActivity.this)
                                                .setCancelable(false)
                                                .setMessage("只有未拍摄的课程才可以上传")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .create().show();
                                    } else {
                                        new ActionSheetDialog(TrailerSubscribeLecturerActivity.this)
                                                .builder().setCancelable(false).setCancelable(false)
                                                .addSheetItem("PC端上传", ActionSheetDialog.SheetItemColor.Blue,
                                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                                            @Override
                                                            public void onClick(int which) {
                                                                SysUtil.startActivityOf(TrailerSubscribeLecturerActivity.this,
                                                                        UploadVideoActivity.class);
                                                            }
                                                        })
                                                .addSheetItem("手机上传", ActionSheetDialog.SheetItemColor.Blue,
                                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                                            @Override
                                                            public void onClick(int which) {
                                                                Intent intent = new Intent(TrailerSubscribeLecturerActivity.this, TCVideoChooseActivity.class);
                                                                intent.putExtra("CHOOSE_TYPE", 0);
                                                                intent.putExtra("activityId", (int) activityId);
                                                                intent.putExtra("video_joiner", 2);
                                                                intent.putExtra("choose_pusher", 1);
                                                                startActivity(intent);
                                                            }
                                                        }).show();


                                    }
                                    break;
                                case TYPE.REQUEST_OPEN_RECORD:
                                    startRecordingFromJson(resultStr);
                                    break;
                                case TYPE.REQUEST_SCREEN_RECORD:
                                    startScreenRecord();
                                    break;
                            }
                        } else if (object.getInt("proposal_status") == -1) {
                            // 失败
                            SysUtil.startActivityOf(TrailerSubscribeLecturerActivity.this, ApplyFailureActivity.class);
                        } else if (object.getInt("proposal_status") == 0) {
                            // 未申请
                            CertificateIdentityDialog cert = new CertificateIdentityDialog();
                            cert.setContext(TrailerSubscribeLecturerActivity.this);
                            cert.show(getSupportFragmentManager());
                        }
                        if (object.has("strict_level")) {
                            int strict_level = object.getInt("strict_level");
                            AppContext.setStrictLevel(strict_level);
                        }
                        if (object.has("phone")) {
                            String phone = object.getString("phone");
                            AppContext.setPhone(phone);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 4113);
                    }
                }
            }


            // Needs the bean's push URL for the HD recorder; with no bean it only toasts.
            private void startHdRecordActivity() {
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("rtmp_push_address", bean.getPushUrl());
                    SysUtil.startActivityWithIntent(TrailerSubscribeLecturerActivity.this, HDRecordActivity.class, intent);
                } else {
                    Toastor.showShort("获取推流地址失败");
                }
            }

            @Override
            public void onFailure(String error) {
                llDialogLoading.setVisibility(View.GONE);
                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 4113);
            }

            // Refused for "结束" courses. Otherwise it goes ahead unless video_status is 1, which is
            // what the two checks together amount to.
            private void startScreenRecord() {
                if (!"结束".equals(activityBean.getStatus())) {
                    if (activityBean.getVideo_status() == 0 || activityBean.getVideo_status() != 1) {
                        startScreenRecordLive(bean);
                    }
                } else {
                    Toastor.showShort("已经过了直播时间，无法进行录屏直播哦~");
                }
            }
        }, new String[0]);
    }

    /**
     * Dims the window to 0.5 alpha and opens the share panel for the given course with its title
     * bar hidden; the panel's dismiss listener restores the alpha.
     */
    @Override
    public void subscribeTrailer(MyTrailerListBean.ActivitiesBean activityBean) {
        setBackgroundAlpha(0.5f);
        if (sharePanel != null) {
            sharePanel.bindActivity(activityBean);
            sharePanel.hideTitleBar();
            sharePanel.show();
        }
    }

    /**
     * Handles only WeChat friend, WeChat moments and Weibo; other platforms fall to the default
     * case and share nothing. Each share runs on a new named thread after an install check. It
     * uses the captured card when the QR tab is selected and that path is non-empty, and the cover
     * otherwise.
     */
    public void shareToPlatform(final Activity activity, final SHARE_MEDIA platform, final String imagePath, final boolean operationState) {
        switch (platform) {
            case WEIXIN:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    CustomThreadFactory customThreadFactory = new CustomThreadFactory(TrailerSubscribeLecturerActivity.class.getSimpleName());
                    Thread thread = customThreadFactory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            // 选中二维码卡片时分享卡片图片，否则分享课程封面
                            String image = operationState && !TextUtils.isEmpty(imagePath) ? imagePath : shareImage;
                            shareWeb(platform, null, image, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                        }
                    });
                    thread.start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case WEIXIN_CIRCLE:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    CustomThreadFactory customThreadFactory = new CustomThreadFactory(TrailerSubscribeLecturerActivity.class.getSimpleName());
                    Thread thread = customThreadFactory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            // 选中二维码卡片时分享卡片图片，否则分享课程封面
                            String image = operationState && !TextUtils.isEmpty(imagePath) ? imagePath : shareImage;
                            shareWeb(platform, null, image, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                        }
                    });
                    thread.start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case SINA:
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    CustomThreadFactory customThreadFactory = new CustomThreadFactory(TrailerSubscribeLecturerActivity.class.getSimpleName());
                    Thread thread = customThreadFactory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            // 选中二维码卡片时分享卡片图片，否则分享课程封面
                            String image = operationState && !TextUtils.isEmpty(imagePath) ? imagePath : shareImage;
                            shareWeb(platform, null, image, HttpUtils.activityShareUrl(videoItem.getActivityId()));
                        }
                    });
                    thread.start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Last mini-program path built by shareWxProgram. It is copied into a final local before the
     * share thread starts, so a later call cannot change a share already in flight.
     */
    String wxProgramPath;

    /**
     * The share thread starts only after the path request answers, and uses the path built from
     * that answer. A failed request shares nothing.
     */
    public void shareWxProgram(final Activity activity) {
        if (!SysUtil.isAppInstalled("com.tencent.mm")) {
            Toastor.showShort("抱歉，您暂未安装该应用！");
            return;
        }
        AppSwitchIml appSwitchIml = new AppSwitchIml();
        appSwitchIml.fetchShareWxprogramById("" + activityBean.getId(), new Callback<ShareWxprageemScocholbean>() {
            @Override
            public void onResponse(Call<ShareWxprageemScocholbean> call, Response<ShareWxprageemScocholbean> response) {
                ShareWxprageemScocholbean bean = response.body();
                // A non-zero channel id adds "&channelid=" to the path. For example, aid 42, user
                // 7 and channel 3 give "pages/activity-detail?aid=42&su=7&channelid=3".
                if (bean != null && bean.getId() != 0) {

                    wxProgramPath = "pages/activity-detail?aid=" + activityBean.getId() + "&su=" + AppContext.getUserId(MellavioApplication.getContext())+"&channelid="+bean.getId();


                } else {
                    wxProgramPath = "pages/activity-detail?aid=" + activityBean.getId() + "&su=" + AppContext.getUserId(MellavioApplication.getContext());
                }
                final String programPath = wxProgramPath;
                CustomThreadFactory customThreadFactory = new CustomThreadFactory(TrailerSubscribeLecturerActivity.class.getSimpleName());
                Thread thread = customThreadFactory.newThread(new Runnable() {


                    @Override
                    public void run() {
                        shareMiniProgram(SHARE_MEDIA.WEIXIN, null, shareImage,
                                HttpUtils.activityShareUrl(videoItem.getActivityId()), programPath);
                    }
                });
                thread.start();
            }

            @Override
            public void onFailure(Call<ShareWxprageemScocholbean> call, Throwable t) {

            }
        });
    }

    private void fetchShareLink(final MyTrailerListBean.ActivitiesBean activityBean, final Executable<String> executable) {
        if (activityBean == null) {
            return;
        }
        HttpUtils.enqueueStringGet(HttpUtils.activityShareUrl(activityBean.getId()), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String error) {
                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 5116);
            }

            @Override
            public void onSuccess(String json) {
                executable.execute(json);
            }
        }, new String[0]);
    }

    @Override
    public void refreshTrailers() {
        // Checks for null before touching the overlay, so a callback arriving before ButterKnife
        // binding does not touch an unbound view.
        if (llDialogLoading != null) {
            llDialogLoadingBackground.setVisibility(View.GONE);
            llDialogLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the QQ share bundle. A link share gets the cover URL, app name, title, a summary
     * built from the lecturer nickname and formatStartTime, and the target URL. An image share
     * gets the local image path and the extra flag 2. Both read videoItem and activityBean, so
     * both must be loaded. The share is posted to the SDK's main handler and is skipped once
     * onDestroy has cleared tencentListener.
     */
    private void shareToQQ(int type, String title, String content, String targetUrl, String imageUrl) {
        String simpleTitle = "\"" + videoItem.getUserNickname() + "\"向您推荐了一节人气好课，" + formatStartTime(activityBean.getStarted_at()) + "我们不见不散";
        shareBundle = new Bundle();
        shareBundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, type);
        if (QQShare.SHARE_TO_QQ_TYPE_DEFAULT == type) {
            shareBundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
            shareBundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "人人讲");
            shareBundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            shareBundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, simpleTitle);
            shareBundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        } else if (QQShare.SHARE_TO_QQ_TYPE_IMAGE == type) {
            shareBundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageUrl);
            shareBundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "人人讲");
            shareBundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 2);
        }
        ThreadManager.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (null != tencentListener) {
                    tencent.shareToQQ(TrailerSubscribeLecturerActivity.this, shareBundle, tencentListener);
                }
            }
        });
    }


    /**
     * POSTs deletion of the course's video without inspecting the reply. On success it either
     * re-records, through a fresh base-record read and a recorder launch, or reloads the course; a
     * failure toasts.
     */
    private void deleteVideo(int videoId, final boolean isReRecord) {
        HttpUtils.enqueueStringPost(HttpUtils.destroyVideoUrl(videoId), new RequestCallbackable<String>() {


            @Override
            public void onFailure(String error) {
                Toastor.showShort("视频删除失败！");
            }

            @Override
            public void onSuccess(String json) {
                if (isReRecord) {
                    //录制
                    startRecordingWithVersionCheck(activityBean.getId());
                } else {
                    loadWatchActivity(requestActivityId);
                }
            }
        }, new String[0]);
    }
}
