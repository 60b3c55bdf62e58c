/*
 * Drives a video watch screen. It works out which video to play from the launch extras, then
 * fetches viewer, preview, activity and video details in a chained sequence, and pushes the
 * results and negative error codes to the attached view. initFromIntent starts one of three
 * chains: viewer info, preview info or activity detail. Each chain ends in loadVideoInfo, whose
 * handler stores the video and runs afterVideoInfoLoaded to bind the activity detail and load
 * comments. The activity summary and its column's courses load alongside. Fields such as videoId,
 * activityId, teacherId, tryItInfo and videoInfo are shared across these callbacks, so later steps
 * read values that earlier ones wrote.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.playerV1;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivityDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryListBean;
import com.mellavio.renrenjiang.model.bean.LiveVideoPeopleBean;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.model.bean.ReportedStudyTime;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.model.bean.WatchVideoInfoBean;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.LiveLotteryMgr;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.mvp.model.VideoWatchImp;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network callbacks can arrive after the view detaches, so most handlers check getView() for null
 * before using it. Methods that read videoInfo expect the load chain to have stored it first.
 */
public class RecordBroadcastPresenter extends BasePresenter<RecordVideoInterface> {
    public final static int TYPE_RECORDED = 0;
    public final static int TYPE_LIVE = 1;
    /**
     * Handlers pass these negative codes to the view's setCoinCount. They report a failed load
     * (-100), failed login info (-101) or a network failure (-103); the other values sit in
     * separate hundreds bands.
     */
    public static final int ERROR_LOAD_FAILED = -100;
    public static final int ERROR_LOGIN = -101;
    public static final int ERROR_UNKNOWN = -102;
    public static final int ERROR_NETWORK = -103;

    public static final int ERROR_FORBIDDEN = -200;
    public static final int ERROR_PAYMENT = -300;
    public static final int ERROR_EXPIRED = -400;
    /**
     * Filled by loadLiveViewerInfo. When present, its live watch count replaces the count in the
     * video info. It is also passed to showPeopleList, which receives null when the chain did not
     * fetch it.
     */
    LiveVideoPeopleBean liveViewerInfo;
    private VideoWatchImp videoWatchModel;
    /**
     * Stays -1 until the intent or changeActivity sets it; handleVideoInfo later overwrites it
     * with the video's own activity id.
     */
    private int activityId = -1;
    /**
     * Resolved from the intent extras, the preview info or the activity detail before
     * loadVideoInfo, comments and reports use it.
     */
    private int videoId = -1;
    private int teacherId = -1;
    private LiveLotteryListBean.ListBean lottery = null;
    /**
     * Preview data. handleVideoInfo keeps it only while the video info lacks every playable URL,
     * and while it is set afterVideoInfoLoaded hands its preview time to the view.
     */
    private TryItBean tryItInfo = null;
    /**
     * Gates ERROR_NETWORK reporting in the failure callbacks of the activity-detail, preview and
     * viewer-info requests; as a boolean field it starts false.
     */
    private boolean failureNotify;
    private ActivityDetailInfoBean activityDetail;
    private ShowBean showInfo = null;
    private ServicesDetailsBean servicesDetails = null;
    /**
     * Encoded string form of the activity background, set by bindActivityDetail. When a remote
     * image is used it is assigned asynchronously, so it stays null until the download delivers a
     * bitmap.
     */
    private String backgroundImage;
    private WatchVideoInfoBean videoInfo;
    private boolean horizontal;


    /**
     * Page of column courses to request next. It starts at 1 and goes up by one after each
     * successful loadColumnCourses response.
     */
    public int pageIndex = 1;
    /**
     * Parsed activity summary from loadWatchActivity; stays null if that request fails or its body
     * cannot be parsed.
     */
    public WatchActivityBean watchActivity;

    /**
     * The view is attached before any request is made, so callbacks that check getView() can reach
     * it.
     */
    public RecordBroadcastPresenter(RecordVideoInterface videoView) {
        attachView(videoView);
        videoWatchModel = new VideoWatchImp();
    }

    /**
     * The result is judged by parsing the body as BaseResult. A missing body, a missing result or
     * the result "fail" shows an error toast, and any other result shows nothing. A network
     * failure shows a separate toast.
     */
    private void postComment(int videoid, int userid, String username, String iconUrl, String comment, String type) {
        videoWatchModel.postComment(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络出错,评论失败");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                BaseResult result = gson.fromJson(response.body(), BaseResult.class);
                if (result == null || result.getResult() == null || result.getResult().equals("fail")) {
                    ToastUtil.showToast("评论失败！");
                }
            }
        }, videoid, userid, username, iconUrl, comment, type);
    }

    /**
     * Applies activityDetail to the view and needs videoInfo already stored, because it reads the
     * creator's user id. When activityDetail is null it calls refreshActivity instead. That call's
     * success stores the detail and calls back here, so the second pass takes the non-null branch.
     */
    private void bindActivityDetail() {
        if (activityDetail != null) {
            getView().setBarrageState(activityDetail.getActivity().isReward_switch());
            // A remote background is downloaded at 568 by 320. Otherwise the bundled default
            // drawable is decoded and copied into a mutable ARGB_8888 bitmap, and that copy is
            // encoded to a string.
            if (!TextUtils.isEmpty(activityDetail.getActivity().getBackground())) {
                CustomImageLoader customImageLoader = new CustomImageLoader(new Executable<Bitmap>() {
                    @Override
                    public void execute(Bitmap responseBitmap) {
                        if (responseBitmap != null) {
                            // The check runs when a downloaded bitmap arrives; a null application
                            // context at that point aborts with a RuntimeException instead of
                            // storing the image.
                            if (MellavioApplication.getContext() == null) {
                                throw new RuntimeException("TrailerSubscribeWatchActivity, application context is null!!");
                            }
                            backgroundImage = ImageTools.bitmapToString(responseBitmap);
                        }
                    }
                });
                customImageLoader.loadImage(activityDetail.getActivity().getBackground(), 568, 320);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getView().getHostActivity().getResources(), R.drawable.default_live_background).copy(Bitmap.Config.ARGB_8888, true);
                backgroundImage = ImageTools.bitmapToString(bitmap);
            }
            // With the invite-coupon switch on, playback stops for every viewer except the video's
            // creator.
            if (getView() != null && activityDetail.getActivity().isInvitecoupon_switch()) {
                if (videoInfo.getCreator().getUser_id() != AppContext.getUserId(MellavioApplication.getContext())) {
                    getView().onStopPlay();
                }
            }
            // The price is a string parsed as a double, so "0" and "0.00" both count as free. A
            // free activity that is not yet reserved is claimed automatically. A non-numeric price
            // throws NumberFormatException here.
            if ((Double.parseDouble(activityDetail.getActivity().getPrice())) == 0 && !(activityDetail.getActivity().isReservation())) {
                claimFreeActivity(activityDetail.getActivity().getId());
            }
        } else {
            refreshActivity();
        }
    }

    /**
     * Fetches the activity summary as a raw string, shows it, then loads the current pageIndex
     * page of courses for the activity's column. Any exception while parsing or reading the result
     * is swallowed, so the course request is skipped. Request failures are ignored.
     */
    private void loadWatchActivity(int activityID) {
        String requestUrl = HttpUtils.activityDetailUrl(activityID);
        HttpUtils.enqueueStringGet(requestUrl, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                Log.d("resultStr", resultStr);
                try {
                    Gson gson = new Gson();
                    watchActivity = gson.fromJson(resultStr, WatchActivityBean.class);
                    getView().showActivityInfo(watchActivity);
                    int column_id = watchActivity.getActivity().getColumn().getColumn_id();
                    loadColumnCourses(column_id);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(String failureCallback) {

            }
        });
    }

    public static RecordBroadcastPresenter newInstance(RecordVideoInterface videoView) {
        return new RecordBroadcastPresenter(videoView);
    }


    /**
     * The request sends the activityId field, not the parameter, so callers set the field first,
     * as changeActivity does. A response missing the body, activity, meta or meta video, or one
     * arriving with no view, reports ERROR_LOAD_FAILED when a view exists. Otherwise the detail is
     * stored and its meta video id drives loadVideoInfo.
     */
    private void loadActivityDetail(int activityId) {
        videoWatchModel.getActivityDetail(new Callback<ActivityDetailInfoBean>() {
            @Override
            public void onFailure(Call<ActivityDetailInfoBean> call, Throwable t) {
                if (RecordBroadcastPresenter.this.failureNotify) {
                    getView().setCoinCount(ERROR_NETWORK);
                }
            }

            @Override
            public void onResponse(Call<ActivityDetailInfoBean> call, Response<ActivityDetailInfoBean> activityDetailInfoBean) {
                if (activityDetailInfoBean == null
                        || activityDetailInfoBean.body() == null
                        || activityDetailInfoBean.body().getActivity() == null
                        || activityDetailInfoBean.body().getMeta() == null
                        || activityDetailInfoBean.body().getMeta().getVideo() == null
                        || getView() == null) {
                    if (getView() != null) {
                        getView().setCoinCount(ERROR_LOAD_FAILED);
                    }
                    return;
                }
                activityDetail = activityDetailInfoBean.body();
                videoId = activityDetailInfoBean.body().getMeta().getVideo().getVideo_id();
                loadVideoInfo();
            }
        }, "" + this.activityId);
    }

    /**
     * The preview response counts as valid only when its result string contains "ok". On a valid
     * response its video id replaces videoId, but the preview is stored only when live_preview is
     * true. Otherwise tryItInfo keeps its earlier value, such as one passed in the intent.
     */
    private void loadTryItInfo(int activtyId) {
        videoWatchModel.getLivePreviewUrl(new Callback<TryItBean>() {
            @Override
            public void onFailure(Call<TryItBean> call, Throwable t) {
                if (RecordBroadcastPresenter.this.failureNotify) {
                    getView().setCoinCount(ERROR_NETWORK);
                }
            }

            @Override
            public void onResponse(Call<TryItBean> call, Response<TryItBean> tryItBeanResponse) {
                if (tryItBeanResponse.body() == null
                        || tryItBeanResponse.body().getResult() == null
                        || !tryItBeanResponse.body().getResult().contains("ok")) {
                    if (getView() != null) {
                        getView().setCoinCount(ERROR_LOAD_FAILED);
                    }
                    return;
                }
                if (getView() == null) return;
                videoId = tryItBeanResponse.body().getVideo_id();
                if (tryItBeanResponse.body().isLive_preview()) {
                    tryItInfo = tryItBeanResponse.body();
                }
                loadVideoInfo();
            }
        }, activtyId);
    }

    /**
     * Requests the lottery list with a first argument of 1 for the current activity and keeps the
     * first entry whose status is 11. Once a lottery is held, the loading state is hidden. If no
     * entry matches, lottery keeps its earlier value.
     */
    private void loadLottery() {
        LiveLotteryMgr liveLotteryMgr = new LiveLotteryMgr();
        liveLotteryMgr.getLotteryList(1, activityId, new Callback<LiveLotteryListBean>() {
            @Override
            public void onFailure(Call<LiveLotteryListBean> call, Throwable t) {
                ToastUtil.showToast("请检查您的网络");
            }

            @Override
            public void onResponse(Call<LiveLotteryListBean> call, Response<LiveLotteryListBean> response) {
                if (response.body() == null) {
                    ToastUtil.showToast("获取抽奖信息失败");
                    return;
                }
                List<LiveLotteryListBean.ListBean> list = response.body().getList();
                for (int i = 0; i < list.size(); i++) {
                    LiveLotteryListBean.ListBean bean = list.get(i);
                    if (bean.getStatus() == 11) {
                        lottery = bean;
                        break;
                    }
                }
                if (lottery != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Decides the playable source. Any non-empty RTMP, HLS or stream URL means the video info is
     * used as is and the preview is dropped. Otherwise a stored preview is copied into a new
     * WatchVideoInfoBean, creator included. If no URL is left after that, ERROR_LOAD_FAILED is
     * reported and the chain stops.
     */
    private void handleVideoInfo(WatchVideoInfoBean result) {
        videoInfo = result;
        if (!TextUtils.isEmpty(videoInfo.getRtmp_url()) || !TextUtils.isEmpty(videoInfo.getHls_url()) || !TextUtils.isEmpty(videoInfo.getStream_url())) {
            tryItInfo = null;
        } else if (tryItInfo != null) {
            // The copy sets no stream URL, so a preview plays through its RTMP or HLS URL.
            WatchVideoInfoBean watchVideoInfoBean = new WatchVideoInfoBean();
            watchVideoInfoBean.setActivity_id(activityId);
            watchVideoInfoBean.setVideo_id(tryItInfo.getVideo_id());
            watchVideoInfoBean.setRtmp_url(tryItInfo.getRtmp_url());
            watchVideoInfoBean.setHls_url(tryItInfo.getHls_url());
            watchVideoInfoBean.setPreview_url(tryItInfo.getPreview_url());
            watchVideoInfoBean.setStatus(tryItInfo.getStatus());
            watchVideoInfoBean.setFaye_url(tryItInfo.getFaye_url());
            watchVideoInfoBean.setFaye_channel(tryItInfo.getFaye_channel());
            watchVideoInfoBean.setTitle(tryItInfo.getTitle());
            watchVideoInfoBean.setLive_watch_count((liveViewerInfo != null) ? liveViewerInfo.getLive_watch_count() : tryItInfo.getLive_watch_count());
            watchVideoInfoBean.setHorizontal(tryItInfo.isHorizontal());
            watchVideoInfoBean.setLive_type(tryItInfo.getLive_type());

            WatchVideoInfoBean.CreatorBean creator = new WatchVideoInfoBean.CreatorBean();
            creator.setUser_id(tryItInfo.getCreator().getUser_id());
            creator.setDescription(tryItInfo.getCreator().getDescription());
            creator.setNickname(tryItInfo.getCreator().getNickname());
            creator.setAvatar(tryItInfo.getCreator().getAvatar());
            creator.setBackground(tryItInfo.getCreator().getBackground());
            creator.setDisplayname(tryItInfo.getCreator().getDisplayname());
            creator.setFollowed(tryItInfo.getCreator().isFollowed());
            watchVideoInfoBean.setCreator(creator);

            videoInfo = watchVideoInfoBean;
        }
        if (TextUtils.isEmpty(videoInfo.getRtmp_url()) && TextUtils.isEmpty(videoInfo.getHls_url()) && TextUtils.isEmpty(videoInfo.getStream_url())) {
            getView().setCoinCount(ERROR_LOAD_FAILED);
            return;
        }
        // The viewer-info count overrides whichever count the video or preview carried.
        if (liveViewerInfo != null) {
            videoInfo.setLive_watch_count(liveViewerInfo.getLive_watch_count());
        }
        // activityId and teacherId come from the video and replace the intent values.
        // afterVideoInfoLoaded, and later loadShowInfo or checkScreenRecordingForbidden, read
        // these new values.
        activityId = videoInfo.getActivity_id();
        teacherId = videoInfo.getCreator().getUser_id();
        setVideoInfo(videoInfo);
        getView().showPeopleList(liveViewerInfo);
        afterVideoInfoLoaded();
    }

    /**
     * Posts as the signed-in user, with the id, nickname and avatar from AppContext and the type
     * "COMMENT". It targets the current videoId, so it should run only after the video is
     * resolved.
     */
    public void sendComment(String mcontent) {
        postComment(videoId, AppContext.getUserId(MellavioApplication.getContext()), AppContext.getNickName(MellavioApplication.getContext()), AppContext.getAvatar(MellavioApplication.getContext()), mcontent, "COMMENT");
    }

    /**
     * Only stored for isHorizontal to return; it is separate from the video's own orientation,
     * which isVideoHorizontal reads.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setLiveViewerInfo(LiveVideoPeopleBean liveVideoPeopleBean) {
        this.liveViewerInfo = liveVideoPeopleBean;
    }

    public void setVideoInfo(WatchVideoInfoBean videoinfoBean) {
        this.videoInfo = videoinfoBean;
    }

    /**
     * Sends a "SHARE" forward record with the current user's nickname, id and avatar; both
     * outcomes are ignored.
     */
    public void shareActivity(int activityId) {
        videoWatchModel.forwardShare(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }
        }, activityId, "SHARE", AppContext.getNickName(MellavioApplication.getContext()), AppContext.getUserId(MellavioApplication.getContext()), AppContext.getAvatar(MellavioApplication.getContext()));
    }

    /**
     * Reserves the activity without reporting success or failure to the user or the view.
     */
    public void claimFreeActivity(int activity_id) {
        videoWatchModel.reserveActivity(new Callback<ItemBean>() {
            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> itemBeanResponse) {

            }
        }, activity_id);
    }

    /**
     * The field must be set before loading, because loadActivityDetail sends the field rather than
     * its argument.
     */
    public void changeActivity(int tempActivtyId) {
        this.activityId = tempActivtyId;
        loadActivityDetail(tempActivtyId);
    }

    public ActivityDetailInfoBean getActivityDetail() {
        return activityDetail;
    }

    public int getActivityId() {
        return activityId;
    }

    /**
     * Collects comments across loadComments calls. Each response's entries are appended and the
     * whole list is shown again, so repeating a request adds its entries a second time.
     */
    private List<CommentBean> comments = new ArrayList<>();

    /**
     * Sends num along with the current videoId. A null body, an absent view or a failure leaves
     * the list unchanged.
     */
    public void loadComments(int num) {
        videoWatchModel.getComments(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String result = response.body();
                if (result != null) {
                    if (getView() == null) return;
                    // The body is expected to be a bare JSON array. Wrapping it as {"comment":
                    // ...} lets fastjson map it onto HistoryBarrageBean's comment list.
                    result = "{\"comment\":" + result + "}";
                    HistoryBarrageBean bean = null;
                    bean = JSON.parseObject(result, HistoryBarrageBean.class);
                    List<CommentBean> tempComments = bean.getComment();
                    comments.addAll(tempComments);
                    getView().showComments(comments);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        }, videoId, num);
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    /**
     * Resolves videoId from the first positive value among the "video_id" extra, the preview's
     * video id and the serialized video bean's id. Example: with video_id missing (read as 0) and
     * a preview whose id is 57, videoId becomes 57, so viewer info loads first. With no positive
     * id, an unfinished live loads preview info and a finished one loads activity detail. The
     * watch-activity summary is requested in every case, and a null intent starts nothing.
     */
    public void initFromIntent(Intent intent) {
        if (intent != null) {
            VideoItemBean videoBean = (VideoItemBean) intent.getSerializableExtra("videoBean");
            videoId = intent.getIntExtra("video_id", 0);
            activityId = intent.getIntExtra("activtyId", -1);
            teacherId = intent.getIntExtra("teacherid", 0);
            boolean isLiveFinish = intent.getBooleanExtra("isLiveFinish", false);
            tryItInfo = (TryItBean) intent.getSerializableExtra("tryit");
            if (videoId <= 0 && tryItInfo != null && tryItInfo.getVideo_id() > 0) {
                videoId = tryItInfo.getVideo_id();
            }
            if (videoId <= 0 && videoBean != null && videoBean.getVideoId() > 0) {
                videoId = videoBean.getVideoId();
            }
            if (videoId > 0) {
                loadLiveViewerInfo(activityId);
            } else {
                if (!isLiveFinish) {
                    loadTryItInfo(activityId);
                } else {
                    loadActivityDetail(activityId);
                }
            }
            loadWatchActivity(activityId);
        }
    }

    public LiveVideoPeopleBean getLiveViewerInfo() {
        return liveViewerInfo;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Returns an empty string until video info is stored.
     */
    public String getMediaType() {
        return videoInfo != null ? videoInfo.getMedia_type() : "";
    }

    public ServicesDetailsBean getServicesDetails() {
        return servicesDetails;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public ShowBean getShowInfo() {
        return showInfo;
    }

    /**
     * Status 0 counts as live and uses the RTMP URL. Other statuses prefer the stream URL and fall
     * back to HLS. videoInfo must already be set, because the non-live branch reads it directly.
     */
    public String getPlayUrl() {
        if (isLive()) {
            return videoInfo.getRtmp_url();
        } else {
            if (!TextUtils.isEmpty(videoInfo.getStream_url())) {
                return videoInfo.getStream_url();
            } else {
                return videoInfo.getHls_url();
            }
        }
    }

    /**
     * Loads the teacher's show data by teacherId, so it should run after handleVideoInfo sets that
     * id. The result is stored even when no view is attached, and failures are ignored.
     */
    public void loadShowInfo() {
        videoWatchModel.getUserShow(new Callback<ShowBean>() {
            @Override
            public void onResponse(Call<ShowBean> call, Response<ShowBean> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                showInfo = response.body();
                if (getView() != null) {
                    getView().showAnnouncement(showInfo);
                }
            }

            @Override
            public void onFailure(Call<ShowBean> call, Throwable t) {

            }
        }, "" + teacherId);
    }

    public int getTeacherId() {
        return teacherId;
    }

    /**
     * Requests login data for the current user id. A response without a body reports ERROR_LOGIN,
     * as does a network failure; otherwise the body goes to onLoginInfo.
     */
    public void loadLoginInfo() {
        videoWatchModel.getUserSig(AppContext.getUserId(MellavioApplication.getContext()), new Callback<LoginInfoResponse>() {
            @Override
            public void onFailure(Call<LoginInfoResponse> call, Throwable t) {
                if (getView() != null) {
                    getView().setCoinCount(ERROR_LOGIN);
                }

            }

            @Override
            public void onResponse(Call<LoginInfoResponse> call, Response<LoginInfoResponse> response) {
                if (response != null && response.body() == null) {
                    if (getView() != null) {
                        getView().setCoinCount(ERROR_LOGIN);
                    }
                    return;
                }
                if (getView() != null) {
                    getView().onLoginInfo(response.body());
                }
            }
        });
    }

    public int getVideoId() {
        return videoId;
    }

    /**
     * A response without a body reports a failed load. An exception thrown while handling the
     * info is also reported to the view as a failed load.
     */
    public void loadVideoInfo() {
        videoWatchModel.getVideoInfo(videoId, new Callback<WatchVideoInfoBean>() {
            @Override
            public void onFailure(Call<WatchVideoInfoBean> call, Throwable t) {
                if (getView() != null) {
                    getView().setCoinCount(ERROR_LOAD_FAILED);
                }
            }

            @Override
            public void onResponse(Call<WatchVideoInfoBean> call, Response<WatchVideoInfoBean> response) {
                try {
                    if (response != null && response.body() == null) {
                        if (getView() != null) {
                            getView().setCoinCount(ERROR_LOAD_FAILED);
                        }
                        return;
                    }
                    if (getView() == null || response == null) return;
                    handleVideoInfo(response.body());
                } catch (Exception e) {
                    if (getView() != null) {
                        getView().setCoinCount(ERROR_LOAD_FAILED);
                    }
                }
            }
        });
    }

    public WatchVideoInfoBean getVideoInfo() {
        return videoInfo;
    }

    /**
     * Returns false until video info is stored.
     */
    public boolean isVideoHorizontal() {
        return (videoInfo != null) && videoInfo.isHorizontal();
    }

    public boolean isLive() {
        return videoInfo != null && videoInfo.getStatus() == 0;
    }


    /**
     * A silence value of 1 sets the follow state to true, and other values leave it untouched. The
     * preview time is sent only while tryItInfo survived handleVideoInfo, that is, when the
     * preview supplies the stream.
     */
    public void afterVideoInfoLoaded() {
        bindActivityDetail();
        loadComments(0);
        if (videoInfo.getSilence() == 1) {
            getView().setFollowState(true);
        }
        if (tryItInfo != null) {
            getView().onPlayTimeChanged(tryItInfo.getPreview_time());
        }
    }

    /**
     * Forwards the study-time record. Failures are only logged, and the response is not passed on.
     */
    public void reportStudyTime(String function_name, String action_name, int action_result, String action_remark, int action_param1,
                                String app_type, int user_id) {
        videoWatchModel.reportStudyTime(function_name, action_name, action_result, action_remark, action_param1, app_type, user_id, new Callback<ReportedStudyTime>() {
            @Override
            public void onFailure(Call<ReportedStudyTime> call, Throwable t) {
                Log.e("reportedStudyTime", "onFailure: ");
            }

            @Override
            public void onResponse(Call<ReportedStudyTime> call, Response<ReportedStudyTime> response) {
                if (response != null && response.body() != null) {
                    ReportedStudyTime reportedStudyTime = response.body();
                }
            }
        });
    }


    /**
     * Fetches the activity detail for the current activityId field. On a response that has an
     * activity while a view is attached, it stores the detail, binds it and checks the
     * screen-recording switch. Failures are ignored.
     */
    public void refreshActivity() {
        videoWatchModel.getActivityDetail(new Callback<ActivityDetailInfoBean>() {
            @Override
            public void onFailure(Call<ActivityDetailInfoBean> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<ActivityDetailInfoBean> call, Response<ActivityDetailInfoBean> response) {
                if (response != null
                        && response.body() != null
                        && response.body().getActivity() != null
                        && getView() != null) {
                    activityDetail = response.body();
                    bindActivityDetail();
                    checkScreenRecordingForbidden();
                }
            }
        }, "" + activityId);
    }


    /**
     * Asks the switch service for the teacher's "forbid_screen_recording" value. Mute is set true
     * only when the switch reads "1" and the activity detail also forbids recording; any other
     * parsed value sets it false. A body that is not JSON or lacks the key throws JSONException,
     * which is printed and leaves the mute state unchanged.
     */
    public void checkScreenRecordingForbidden() {
        AppSwitchIml appSwitchIml = new AppSwitchIml();
        appSwitchIml.postSwitchValue("" + this.teacherId, "forbid_screen_recording", new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String forbiddenStatus = jsonObject.getString("forbid_screen_recording");
                        if (forbiddenStatus.equals("1") && getView() != null) {
                            if (activityDetail != null && activityDetail.getActivity().getForbid_screen_recording()) {
                                getView().setMuteState(true);
                            } else {
                                getView().setMuteState(false);
                            }
                        } else {
                            if (getView() != null) {
                                getView().setMuteState(false);
                            }
                        }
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
     * Requests the pageIndex page for the column and increments pageIndex on each successful
     * response, so repeated calls walk forward. For example, the first call fetches page 1 and
     * leaves pageIndex at 2. A failure leaves pageIndex unchanged, so the next call asks for the
     * same page again.
     */
    public void loadColumnCourses(int columnId) {
        UserColumnModelImpl userColumnModel = new UserColumnModelImpl();
        userColumnModel.getColumnCourses(new Callback<CourseBean>() {
            @Override
            public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
                if (response != null && response.body() != null) {
                    CourseBean result = response.body();
                    List<CourseBean.ListBean> courses = result.getList();
                    int totalCount = result.getTotal();
                    pageIndex++;
                    if (getView() != null) {
                        getView().showCourseList(courses, totalCount);
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseBean> call, Throwable t) {

            }
        }, columnId, pageIndex);
    }


    /**
     * Any failure shows a toast, and ERROR_NETWORK also reaches the view only when failureNotify
     * is set. A missing body reports ERROR_LOAD_FAILED and stops the chain.
     */
    public void loadLiveViewerInfo(int activtyId) {
        videoWatchModel.getLiveViewerInfo(activtyId, new Callback<LiveVideoPeopleBean>() {

            @Override
            public void onFailure(Call<LiveVideoPeopleBean> call, Throwable t) {
                ToastUtil.showToast("获取直播间人数服务异常");
                if (RecordBroadcastPresenter.this.failureNotify) {
                    getView().setCoinCount(ERROR_NETWORK);
                }
            }

            @Override
            public void onResponse(Call<LiveVideoPeopleBean> call, Response<LiveVideoPeopleBean> liveVideoPeopleBeanResponse) {
                if (liveVideoPeopleBeanResponse == null || liveVideoPeopleBeanResponse.body() == null) {
                    if (getView() != null) {
                        getView().setCoinCount(ERROR_LOAD_FAILED);
                    }
                    return;
                }
                RecordBroadcastPresenter.this.liveViewerInfo = liveVideoPeopleBeanResponse.body();
                setLiveViewerInfo(RecordBroadcastPresenter.this.liveViewerInfo);
                loadVideoInfo();//获取到人数之后在获取视频信息
            }
        });
    }

    /**
     * Reports the current videoId. Success is judged by an HTTP 2xx status, not by the body.
     */
    public void reportVideo() {
        videoWatchModel.informVideo(videoId, new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response == null || !response.isSuccessful()) {
                    ToastUtil.showToast("举报失败，请稍后重试");
                    return;
                }
                ToastUtil.showToast("您已举报该视频，我们会尽快处理，感谢您的支持。");
            }
        });
    }
}
