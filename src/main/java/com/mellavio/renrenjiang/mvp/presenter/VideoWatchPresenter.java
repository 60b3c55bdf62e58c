/*
 * Drives a video or audio watch screen: it resolves which video to play, fetches its playback info
 * and activity detail, and pushes results to the attached VideoWatchView. Entry is handleIntent,
 * which either fetches video info directly or first finds the video id through a preview or
 * activity-detail request; every path meets in reloadActivityDetail and then applyVideoInfo.
 * applyVideoInfo stores the video info, sets activityId and teacherId, and runs initData, which
 * fans out the side requests (anchor info, watcher list, comment ban, PPT order). Those side
 * requests read the ids and beans kept in fields, so they give meaningful results only after
 * applyVideoInfo has run. All network work is asynchronous through Retrofit callbacks, which check
 * getView() for null before touching the view in most places.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.model.bean.ActivityDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.AddStartGiftBean;
import com.mellavio.renrenjiang.model.bean.AudioLivingAudioBean;
import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.GiveStartBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.PPtOrderBean;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.StartGiftBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.bean.WXprogramResultBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.model.bean.WatchVideoInfoBean;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;
import com.mellavio.renrenjiang.mvp.iview.VideoWatchView;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.model.VideoWatchImp;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter holding the playback state of one watch screen; state is filled in stages by the
 * callbacks, so getters can return defaults or null until the matching request has answered.
 */
public class VideoWatchPresenter extends BasePresenter<VideoWatchView> {
    /**
     * -1 means not known yet; handleIntent overwrites it from the "activtyId" extra and
     * applyVideoInfo from the loaded video info.
     */
    private int activityId = -1;
    /**
     * handleIntent treats any value of 0 or below as missing and then tries the preview bean and
     * the video item bean before falling back to an activity request.
     */
    private int videoId = -1;
    /**
     * Read by the anchor-info, comment-ban, subscribe and playback-settings requests;
     * applyVideoInfo sets it to the video creator's user id.
     */
    private int teacherId = -1;
    /**
     * Set to true once by applyVideoInfo when the live type contains "tx_lianmai"; nothing in this
     * class sets it back to false.
     */
    private boolean isLianmai = false;
    /**
     * Set when the activity's media type is "ppt"; together with pptShown it decides isPptShown.
     */
    private boolean isPpt = false;
    /**
     * Toggled by the view through setPptShown; starts true so a PPT activity shows its slides by
     * default.
     */
    private boolean pptShown = true;
    public static final int TYPE_VIDEO = 0;
    /**
     * Kept only for the view through getPageIndex and setPageIndex; starts at 1.
     */
    private int pageIndex = 1;
    public static final int TYPE_AUDIO = 1;
    /**
     * Path of a temporary file holding the background bitmap; null until applyActivityDetail has
     * saved one, and for a remote image that happens only when the image loader calls back.
     */
    private String backgroundImage;
    private VideoWatchImp watchModel;

    /**
     * Last anchor info returned by loadShowInfo; stays null if that request fails or returns no
     * body.
     */
    private ShowBean showBean = null;
    private ServicesDetailsBean servicesDetails = null;
    /**
     * Set only by applyVideoInfo; getFayeChannel, getFayeUrl, getLiveWatchCount and getPlayUrl
     * read it without a null check.
     */
    private WatchVideoInfoBean videoInfo;
    private ActivityDetailInfoBean activityDetail;
    private AudioLivingAudioBean audioLiving;
    private PPtOrderBean pptOrder;
    /**
     * Non-null means the viewer is in preview mode: initData shows the preview timer,
     * reportLiveWatch is skipped, and applyVideoInfo builds playback info from it when the real
     * info has no URL.
     */
    private TryItBean tryItBean = null;

    /**
     * Negative codes handed to the view's onPlayError; ERROR_NETWORK is sent for failed or
     * incomplete fetches and ERROR_LOGIN for a failed user-signature fetch.
     */
    public static final int ERROR_NETWORK = -100;
    public static final int ERROR_LOGIN = -101;
    public static final int ERROR_FORBIDDEN = -102;
    public static final int ERROR_CODE_200 = -200;
    public static final int ERROR_CODE_300 = -300;
    public static final int ERROR_CODE_400 = -400;

    /**
     * Attaches the view before creating the model, so getView() returns this view in any callback
     * the model later fires.
     */
    public VideoWatchPresenter(VideoWatchView view){
        super();
        attachView(view);
        watchModel = new VideoWatchImp();
    }

    /**
     * A response with no body (an error status) and network failures leave the forbidden state
     * unchanged.
     */
    private void loadForbidStatus() {
        // Uses teacherId, so it is only called from initData after applyVideoInfo has set the
        // anchor's id.
        watchModel.isCommentForbidden("" + teacherId, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (getView() != null && response.body() != null) {
                    if (response.body().isIs_forbid()) {
                        getView().setForbidden(true);
                    } else {
                        getView().setForbidden(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * Used by handleIntent when the live has finished and no video id is known: the activity's
     * meta data supplies the video id.
     */
    private void loadActivityDetail(int activity_id) {
        watchModel.getActivityDetail(new Callback<ActivityDetailInfoBean>() {
            @Override
            public void onFailure(Call<ActivityDetailInfoBean> call, Throwable t) {
                if (getView() != null) {
                    getView().onPlayError(ERROR_NETWORK);
                }
            }

            @Override
            public void onResponse(Call<ActivityDetailInfoBean> call, Response<ActivityDetailInfoBean> response) {
                // All of activity, meta and meta video must be present before the video id can be
                // read; any missing piece, or a gone view, falls through to ERROR_NETWORK.
                if(response.body() != null && response.body().getActivity() != null && response.body().getMeta() != null && response.body().getMeta().getVideo() != null && getView() != null) {
                    // Storing the detail here means the later applyActivityDetail call from
                    // initData uses it directly instead of fetching it again.
                    activityDetail = response.body();
                    videoId = response.body().getMeta().getVideo().getVideo_id();
                    reloadActivityDetail();
                    return;
                }
                if (getView() != null) {
                    getView().onPlayError(ERROR_NETWORK);
                }
            }
        }, "" + activity_id);
    }

    /**
     * Applies the stored activity detail to the view: reward tool, PPT audio, background image,
     * invite popup and free-activity reservation; with no detail yet it fetches one and comes back
     * here.
     */
    private void applyActivityDetail() {
        if(activityDetail != null) {
            getView().hideToolReward(activityDetail.getActivity().isReward_switch());
            // A PPT activity also needs its audio list, so the flag is set and the audio request
            // starts at once.
            if("ppt".equals(activityDetail.getActivity().getMedia_type())) {
                isPpt = true;
                loadAudioLiving();
            }
            if (!TextUtils.isEmpty(activityDetail.getActivity().getBackground())) {
                // The loader answers asynchronously, so backgroundImage stays unset until execute
                // runs with a non-null bitmap; a null bitmap leaves it unset.
                CustomImageLoader imageLoader = new CustomImageLoader(new Executable<Bitmap>() {
                    @Override
                    public void execute(Bitmap result) {
                        if (result != null) {
                            if (MellavioApplication.getContext() != null) {
                                backgroundImage = ImageTools.saveBitmapToTempFile(result);
                            } else {
                                throw new RuntimeException("TrailerSubscribeWatchActivity, application context is null!!");
                            }
                        }
                    }
                });
                // The remote background is requested at 568 by 320 pixels.
                imageLoader.loadImage(activityDetail.getActivity().getBackground(), 568, 320);
            } else {
                // Without a remote background the bundled drawable is decoded, turned into a
                // mutable ARGB_8888 copy, and that copy is written to a temp file.
                Bitmap backgroundBitmap = BitmapFactory.decodeResource(getView().getActivityContext().getResources(), R.drawable.bg_london);
                backgroundBitmap = backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
                backgroundImage = ImageTools.saveBitmapToTempFile(backgroundBitmap);
            }

            // The red-envelope popup is shown only when the invite-coupon switch is on and the
            // current user is not the video's creator; this reads videoInfo, which applyVideoInfo
            // has set when called through initData.
            if (getView() != null && activityDetail.getActivity().isInvitecoupon_switch()) {
                if (videoInfo.getCreator().getUser_id() != AppContext.getUserId(MellavioApplication.getContext())) {
                    getView().showRedEnvelopePopup();
                }
            }

            // The price is a string parsed as a double; a price of 0 that is not a reservation
            // activity triggers a reservation request for the activity, whose reply is ignored.
            if (Double.parseDouble(activityDetail.getActivity().getPrice()) == 0 && !activityDetail.getActivity().isReservation()) {
                loadItemDetail(activityDetail.getActivity().getId());
            }
        } else {
            // No detail yet: this request stores one and calls back into applyActivityDetail,
            // which then takes the branch above, so it recurses at most once per successful fetch.
            reloadActivityDetailForPlayback();
        }
    }

    /**
     * Used by handleIntent when no video id is known and the live has not finished; the preview
     * endpoint supplies the video id and, when previews are allowed, the preview data.
     */
    private void loadTryItInfo(int activityid) {
        watchModel.getLivePreviewUrl(new Callback<TryItBean>() {
            @Override
            public void onResponse(Call<TryItBean> call, Response<TryItBean> response) {
                // The result string only has to contain "ok"; a missing body, missing result or
                // gone view all end in ERROR_NETWORK.
                if(response.body()!=null && response.body().getResult() != null && response.body().getResult().contains("ok") && getView() != null){
                    videoId = response.body().getVideo_id();
                    // The bean is kept only when live_preview is true, so a response without
                    // preview rights plays nothing beyond what the normal video info allows.
                    if(response.body().isLive_preview()){
                        tryItBean =response.body();
                    }
                    reloadActivityDetail();
                } else {
                    if (getView() != null) {
                        getView().onPlayError(ERROR_NETWORK);
                    }
                }
            }

            @Override
            public void onFailure(Call<TryItBean> call, Throwable t) {
                if (getView() != null) {
                    getView().onPlayError(ERROR_NETWORK);
                }
            }
        }, activityid);
    }

    /**
     * Needs videoInfo set by applyVideoInfo; calling earlier throws a NullPointerException.
     */
    public String getFayeChannel() {
        return videoInfo.getFaye_channel();
    }

    public String getFayeUrl() {
        return videoInfo.getFaye_url();
    }

    public int getLiveWatchCount() {
        return videoInfo.getLive_watch_count();
    }

    /**
     * Unlike the getters above, returns an empty string while no video info has been loaded.
     */
    public String getMediaType() {
        return videoInfo != null ?videoInfo.getMedia_type(): "";
    }

    /**
     * Null until loadAudioLiving has parsed a response.
     */
    public List<String> getAudioLivingData(){
        if(audioLiving != null){
            return audioLiving.getAudiolivingdata();
        }else {
            return null;
        }
    }

    public PPtOrderBean getPptOrder() {
        return pptOrder;
    }

    /**
     * A live video (status 0) shows current watchers; otherwise the invite ranking for the
     * activity is requested with 3 as its last argument. On failure the view is given null so it
     * can clear the avatars.
     */
    public void loadWatcherList() {
        if(isLive()) {
            watchModel.getWatcherList(new Callback<WatcherListBean>() {
                @Override
                public void onFailure(Call<WatcherListBean> call, Throwable t) {
                    if (getView() != null) {
                        getView().showWatcherAvatars(null);
                    }
                }

                @Override
                public void onResponse(Call<WatcherListBean> call, Response<WatcherListBean> response) {
                    if (getView() != null) {
                        getView().showWatcherAvatars(response.body());
                    }
                }
            }, activityId);
        } else {
            watchModel.getInviteRankingList(new Callback<RankingListBean>() {
                @Override
                public void onFailure(Call<RankingListBean> call, Throwable t) {
                    if (getView() != null) {
                        getView().showRankingAvatars(null);
                    }
                }

                @Override
                public void onResponse(Call<RankingListBean> call, Response<RankingListBean> response) {
                    if (getView() != null) {
                        getView().showRankingAvatars(response.body());
                    }
                }
            }, activityId, 3);
        }
    }

    /**
     * Counts what the activity sells across four lists (columns, private teaching, services,
     * packets) and tells the view whether to show the cart and how many items.
     */
    public void loadSalesShopCount() {
        watchModel.getNewCartList(activityId, false, new Callback<NewLiveSalesShopBean>() {
            @Override
            public void onFailure(Call<NewLiveSalesShopBean> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
            }
            @Override
            public void onResponse(Call<NewLiveSalesShopBean> call, Response<NewLiveSalesShopBean> response) {
                if(response.body()!=null && getView()!=null){

                    NewLiveSalesShopBean newLiveSalesShopBean = response.body();
                    // Because && binds tighter than ||, this is true when any one of the four
                    // lists is non-null and non-empty.
                    if((newLiveSalesShopBean.getColumn()!=null && newLiveSalesShopBean.getColumn().size()>0) ||newLiveSalesShopBean.getPrivateteach()!=null && newLiveSalesShopBean.getPrivateteach().size()>0||
                            newLiveSalesShopBean.getService()!=null && newLiveSalesShopBean.getService().size()>0 ||newLiveSalesShopBean.getPacket()!=null && newLiveSalesShopBean.getPacket().size()>0){

                        int sixe = 0;
                        if(newLiveSalesShopBean!=null){
                            // Null lists count as 0; for example 2 columns, null private teaching,
                            // 1 service and an empty packet list give 2 + 0 + 1 + 0 = 3, so the
                            // view gets updateShoppingCount(true, 3).
                            sixe = ( newLiveSalesShopBean.getColumn()!=null?newLiveSalesShopBean.getColumn().size(): 0)+(newLiveSalesShopBean.getPrivateteach()!=null? newLiveSalesShopBean.getPrivateteach().size(): 0)+(newLiveSalesShopBean.getService()!=null?newLiveSalesShopBean.getService().size(): 0)
                                    +(newLiveSalesShopBean.getPacket()!=null ? newLiveSalesShopBean.getPacket().size(): 0);
                        }
                        getView().updateShoppingCount(true,sixe);
                    }else {
                        getView().updateShoppingCount(false,0);
                    }
                }else {
                    // A missing body or a gone view both land here and only show a toast.
                    ToastUtil.showToast("请求出错");
                }
            }
        });
    }
    public ServicesDetailsBean getServicesDetails() {
        return servicesDetails;
    }

    /**
     * Posts a "COMMENT" for the current video with the logged-in user's id, nickname and avatar
     * read from AppContext.
     */
    public void sendComment(String comment) {
        sendCommentWithParams(videoId, AppContext.getUserId(MellavioApplication.getContext()), AppContext.getNickName(MellavioApplication.getContext()), AppContext.getAvatar(MellavioApplication.getContext()), comment, "COMMENT");
    }

    public ShowBean getShowBean() {
        return showBean;
    }

    /**
     * Picks the URL by state; for example a video with status 0 plays its RTMP URL, while a
     * finished one with a stream URL plays that, and with an empty stream URL plays its HLS URL.
     */
    public String getPlayUrl() {
        if (isLive()) {
            return videoInfo.getRtmp_url();
        } else if (!TextUtils.isEmpty(videoInfo.getStream_url())) {
            return videoInfo.getStream_url();
        }
        return videoInfo.getHls_url();
    }

    /**
     * Follows the anchor for the current user in this activity; any response, whatever its status,
     * reloads the anchor info so the follow state shown is refreshed.
     */
    public void subscribeTeacher(){
        watchModel.subscribeUser(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.showToast("网络出错，请检查后重试！");
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                loadShowInfo();
            }
        }, "" + AppContext.getUserId(MellavioApplication.getContext()), "" + teacherId, activityId);
    }

    /**
     * Keeps the last good anchor info in showBean even if the view is gone; failures leave the
     * previous value.
     */
    public void loadShowInfo() {
        watchModel.getUserShow(new Callback<ShowBean>() {
            @Override
            public void onResponse(Call<ShowBean> call, Response<ShowBean> response) {
                if(response.body()!=null) {
                    showBean = response.body();
                    if(getView()!=null) {
                        getView().showAnchorInfo(showBean);
                    }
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
     * Fetches the user signature for the logged-in user; a missing body is treated the same as a
     * network failure and reported as ERROR_LOGIN.
     */
    public void loadLoginInfo() {
        watchModel.getUserSig(AppContext.getUserId(MellavioApplication.getContext()), new Callback<LoginInfoResponse>() {
            @Override
            public void onFailure(Call<LoginInfoResponse> call, Throwable t) {
                if (getView() != null) {
                    getView().onPlayError(ERROR_LOGIN);
                }
            }

            @Override
            public void onResponse(Call<LoginInfoResponse> call, Response<LoginInfoResponse> response) {
                if (response.body() == null) {
                    if (getView() != null) {
                        getView().onPlayError(ERROR_LOGIN);
                    }
                } else {
                    if (getView() != null) {
                        getView().onLoginInfo(response.body());
                    }
                }
            }
        });
    }

    public int getVideoId() {
        return videoId;
    }

    /**
     * Common point where every start-up path meets: fetches playback info for the current videoId
     * and, when the view is still attached, hands it to applyVideoInfo.
     */
    public void reloadActivityDetail() {
        watchModel.getVideoInfo(videoId, new Callback<WatchVideoInfoBean>() {
            @Override
            public void onFailure(Call<WatchVideoInfoBean> call, Throwable t) {
                if (getView() != null) {
                    getView().onPlayError(ERROR_NETWORK);
                }
            }

            @Override
            public void onResponse(Call<WatchVideoInfoBean> call, Response<WatchVideoInfoBean> response) {
                if (response.body() == null) {
                    if (getView() != null) {
                        getView().onPlayError(ERROR_NETWORK);
                    }
                } else {
                    if (getView() != null) {
                        applyVideoInfo(response.body());
                    }
                }
            }
        });
    }

    /**
     * False while no video info is loaded.
     */
    public boolean isHorizontal() {
        return videoInfo != null ? videoInfo.isHorizontal() : false;
    }

    public boolean isPptShown() {
        return isPpt && pptShown;
    }

    public boolean isLianmai() {
        return isLianmai;
    }

    /**
     * Status 0 is treated as a live broadcast; any other status, or no info yet, counts as not
     * live.
     */
    public boolean isLive() {
        return videoInfo != null && videoInfo.getStatus() == 0;
    }

    /**
     * Runs after applyVideoInfo has stored videoInfo, activityId and teacherId, which the requests
     * below read; calling it earlier fails on videoInfo.getSilence().
     */
    public void initData() {
        applyActivityDetail();
        loadShowInfo();
        loadWatcherList();
        loadForbidStatus();
        loadPptOrder();
        // A silence value of 1 in the video info forbids comments immediately, before the
        // asynchronous ban request answers.
        if(videoInfo.getSilence() == 1) {
            getView().setForbidden(true);
        }

        // In preview mode the view starts a limited preview using the bean's preview time.
        if (tryItBean != null) {
            getView().showTryPreview(tryItBean.getPreview_time());
        }
    }

    /**
     * Stores the loaded info, swaps in preview data when there is no playable URL, rejects info
     * that is still unplayable, then sets ids and starts initData.
     */
    private void applyVideoInfo(WatchVideoInfoBean bean) {
        videoInfo = bean;

        // Any one non-empty URL means full access, so preview mode ends and the preview bean is
        // dropped.
        if (!TextUtils.isEmpty(videoInfo.getRtmp_url()) || !TextUtils.isEmpty(videoInfo.getHls_url()) || !TextUtils.isEmpty(videoInfo.getStream_url())) {
            tryItBean = null;
        }
        else {
            // No playable url: fall back to the preview data of the try-it bean
            if (tryItBean != null) {
                // The replacement info copies the preview's URLs, status, Faye channel, title,
                // count, orientation and live type, and takes the activity id from this presenter.
                WatchVideoInfoBean newVideoInfo = new WatchVideoInfoBean();
                newVideoInfo.setActivity_id(activityId);
                newVideoInfo.setVideo_id(tryItBean.getVideo_id());
                newVideoInfo.setRtmp_url(tryItBean.getRtmp_url());
                newVideoInfo.setHls_url(tryItBean.getHls_url());
                newVideoInfo.setPreview_url(tryItBean.getPreview_url());
                newVideoInfo.setStatus(tryItBean.getStatus());
                newVideoInfo.setFaye_url(tryItBean.getFaye_url());
                newVideoInfo.setFaye_channel(tryItBean.getFaye_channel());
                newVideoInfo.setTitle(tryItBean.getTitle());
                newVideoInfo.setLive_watch_count(tryItBean.getLive_watch_count());
                newVideoInfo.setHorizontal(tryItBean.isHorizontal());
                newVideoInfo.setLive_type(tryItBean.getLive_type());

                // The creator is rebuilt as well, because applyVideoInfo reads its user id right
                // after this block and applyActivityDetail compares it to the current user.
                WatchVideoInfoBean.CreatorBean creator = new WatchVideoInfoBean.CreatorBean();
                creator.setUser_id(tryItBean.getCreator().getUser_id());
                creator.setDescription(tryItBean.getCreator().getDescription());
                creator.setNickname(tryItBean.getCreator().getNickname());
                creator.setAvatar(tryItBean.getCreator().getAvatar());
                creator.setBackground(tryItBean.getCreator().getBackground());
                creator.setDisplayname(tryItBean.getCreator().getDisplayname());
                creator.setFollowed(tryItBean.getCreator().isFollowed());

                newVideoInfo.setCreator(creator);

                videoInfo = newVideoInfo;
            }
        }

        // Checked again after the fallback: with neither real nor preview URLs the view gets
        // ERROR_NETWORK and initData never runs.
        if (TextUtils.isEmpty(videoInfo.getRtmp_url()) && TextUtils.isEmpty(videoInfo.getHls_url()) && TextUtils.isEmpty(videoInfo.getStream_url())) {
            getView().onPlayError(ERROR_NETWORK);
            return;
        }

        if (videoInfo.getLive_type() != null && videoInfo.getLive_type().contains("tx_lianmai")) {
            isLianmai = true;
        }

        // The ids come from the final info, which may be the preview-based copy, so later requests
        // use those ids.
        WatchVideoInfoBean bb = videoInfo;
        activityId = bb.getActivity_id();
        teacherId = bb.getCreator().getUser_id();
        getView().onVideoInfoLoaded(videoInfo);//播放直播视频
        initData();
    }

    /**
     * Requests past comments for the current video from the given start time; the body is a JSON
     * array, wrapped as the value of a "comment" key so fastjson can map it onto
     * HistoryBarrageBean.
     */
    public void loadHistoryBarrage(int starttime) {
        watchModel.getComments( new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String result = response.body();
                if (result != null && getView() != null) {
                    HistoryBarrageBean historyResult = JSON.parseObject("{\"comment\":" + result + "}", HistoryBarrageBean.class);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        }, videoId, starttime);
    }

    /**
     * Shared by sendComment; the body is parsed as a BaseResult and only failure is reported to
     * the user, a success stays silent.
     */
    private void sendCommentWithParams(int membersId, int id, String nickname, String avatar, String comment, String type) {
        watchModel.postComment(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                // If the body is null, Gson returns null, so result is checked before
                // getResult() is read.
                BaseResult result = gson.fromJson(response.body(), BaseResult.class);
                // A missing or unparsable body, a missing result field or the result "fail" all
                // count as a failed comment.
                if (result == null || result.getResult() == null || result.getResult().equals("fail")) {
                    ToastUtil.showToast("评论失败！");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络出错,评论失败");
            }
        }, membersId, id, nickname, avatar, comment, type);
    }

    /**
     * Sends the watched duration for this activity; both outcomes are ignored.
     */
    public void reportWatchDuration(long duration) {
        watchModel.savePreviewTime(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        }, activityId, duration);
    }

    /**
     * Re-fetches the activity detail by activityId and applies it; failures and missing bodies
     * change nothing, so the screen keeps its current state.
     */
    public void reloadActivityDetailForPlayback() {
        watchModel.getActivityDetail(new Callback<ActivityDetailInfoBean>() {
            @Override
            public void onResponse(Call<ActivityDetailInfoBean> call, Response<ActivityDetailInfoBean> response) {
                if (response.body() != null && response.body().getActivity() != null) {
                    if (getView() != null) {
                        activityDetail = response.body();
                        applyActivityDetail();
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivityDetailInfoBean> call, Throwable t) {

            }
        }, "" + activityId);
    }

    /**
     * Reads two anchor settings by teacherId, so it gives the right answer only once the anchor id
     * is known; the two requests run independently.
     */
    public void loadPlaybackSettings() {
        AppSwitchIml appSwitchIml = new AppSwitchIml();
        appSwitchIml.postSwitchValue("" + teacherId, "forbid_screen_recording", new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // Only the string "1" forbids screen recording; any other value allows it,
                        // and a missing key throws JSONException, which is caught and leaves the
                        // view unchanged.
                        if (jsonObject.getString("forbid_screen_recording").equals("1")) {
                            if (getView() != null) {
                                getView().setForbidScreenRecording(true);
                            }
                        } else {
                            if (getView() != null) {
                                getView().setForbidScreenRecording(false);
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

        appSwitchIml.fetchSmallPusherMode("" + teacherId, new Callback<WXprogramResultBean>() {
            @Override
            public void onResponse(Call<WXprogramResultBean> call, Response<WXprogramResultBean> response) {
                if (response.body() != null) {
                    if (getView() != null) {
                        // The small pusher mode is stored on the shared player, which reads it
                        // for the video quality when this viewer pushes a link-mic stream.
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(getView().getActivityContext()).setSmall_pusher_mode(response.body().getSmall_pusher_mode());
                    }
                }
            }
            @Override
            public void onFailure(Call<WXprogramResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the PPT page order for the activity; Gson returns null for a null body, so pptOrder is
     * then cleared to null.
     */
    public void loadPptOrder() {
        watchModel.getPptCatalog(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String data = response.body();
                Gson gson = new Gson();
                pptOrder = gson.fromJson(data, PPtOrderBean.class);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        }, "" + activityId);
    }

    /**
     * Asks for the lucky-star count and passes the data to the view; any exception in handling is
     * caught and printed.
     */
    public void loadStartGift(){
        watchModel.getLuckyStarsTop(new Callback<StartGiftBean>() {
            @Override
            public void onFailure(Call<StartGiftBean> call, Throwable t) {
                ToastUtil.showToast("获取幸运星失败");
            }

            @Override
            public void onResponse(Call<StartGiftBean> call, Response<StartGiftBean> response) {
                try {
                    if(response!=null && response.body()!=null){
                        StartGiftBean bean = response.body();
                        if(!TextUtils.isEmpty(String.valueOf(response.body().getData()))){
                            getView().updateGiftCount(bean.getData());
                        }
                    }else {
                        ToastUtil.showToast("获取幸运星服务异常");
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Gives num lucky stars for temp_id and hands the server's data to the view; a missing body
     * only shows a toast.
     */
    public void giveStartGift(int temp_id,int num){
        Log.e("aaa","赠送接口: activityId"+temp_id+"num="+num);
        watchModel.presentLuckyStars(temp_id, num, new Callback<GiveStartBean>() {
            @Override
            public void onFailure(Call<GiveStartBean> call, Throwable t) {
                 ToastUtil.showToast("幸运星赠送失败");
            }

            @Override
            public void onResponse(Call<GiveStartBean> call, Response<GiveStartBean> response) {
                try {
                    if(response!=null && response.body()!=null){
                        getView().onStartGiftGiven(response.body().getData());
                    }else {
                        ToastUtil.showToast("赠送幸运星服务异常");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * The body is a JSON array, so it is wrapped as the value of an audiolivingdata key to fit
     * AudioLivingAudioBean; Gson's fromJson reads leniently, which accepts the unquoted key.
     */
    public void loadAudioLiving(){
        watchModel.getPptInfo(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.body()!=null) {
                    String data = "{audiolivingdata:" + response.body() + "}";
                    Gson gson = new Gson();
                    audioLiving = gson.fromJson(data, AudioLivingAudioBean.class);
                    // The view is told to show PPT audio only when the parsed list is present.
                    if(audioLiving.getAudiolivingdata()!=null && getView()!=null) {
                        getView().showPptAudio();
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        }, "" + activityId);
    }

    /**
     * Routes a buy tap: private-teaching courses open a dialog to their private-teaching page,
     * column-only courses open a dialog to their column, other paid courses open the payment
     * screen, and free ones do nothing.
     */
    public void handleBuyClick() {
        if (activityDetail != null && activityDetail.getActivity() != null) {
            // A positive private-teaching id blocks direct purchase; the dialog button looks the
            // course up and the method returns without checking the price.
            if (activityDetail.getActivity().getPt_id() > 0) {
                DialogUtil.showptDialog(getView().getActivityContext(), "私教课程暂不支持购买", "如需学习请前往私教了解详情", "查看私教", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SmartCouserModelimp().loadSmortCouser("" + activityDetail.getActivity().getPt_id(), new Callback<SmortCouserBean>() {
                            @Override
                            public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                                if (response.body() != null) {
                                    // The detail screen opens only when the lookup returns
                                    // private-teaching data; otherwise the server message, if any,
                                    // is shown.
                                    if (response.body().getPrivateteach() != null) {
                                        Intent intent = new Intent(getView().getActivityContext(), PrivetaStuDetailActivity.class);
                                        intent.putExtra("plid", activityDetail.getActivity().getPt_id());
                                        intent.putExtra("related_activity_id", activityId);
                                        getView().getActivityContext().startActivity(intent);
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
                    }
                });
                return;
            }
            // Any exception in the paid-course branch, such as a price string that
            // Double.parseDouble can't parse, ends the method with nothing shown.
            try {
                if (Double.parseDouble(activityDetail.getActivity().getPrice()) != 0) {
                    //跳转购买页面
                    if (activityDetail.getActivity().getColumn() != null && activityDetail.getActivity().getColumn().getColumn_id() > 0 && !activityDetail.getActivity().getColumn().isActivity_allow_buy()) {
                        DialogUtil.showptDialog(getView().getActivityContext(), "此课程为专栏课不可单独购买", "你可以购买该专栏，解锁专栏内的所有课程", "查看专栏", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ContentModelimpl().loadColumn(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        if (response.body() != null) {
                                            Gson gson = new Gson();
                                            try {
                                                // The column object is taken from the "column" key
                                                // of the response and mapped onto a
                                                // ColumnBean.ColumnsBean before the column screen
                                                // opens.
                                                ColumnBean.ColumnsBean Column = gson.fromJson(((JSONObject) new JSONObject(response.body()).get("column")).toString(), ColumnBean.ColumnsBean.class);
                                                if (Column != null) {
                                                    Intent intent = new Intent(getView().getActivityContext(), UserColumnDetailActivity.class);
                                                    intent.putExtra("columnBean", Column);
                                                    intent.putExtra("related_activity_id", activityId);
                                                    getView().getActivityContext().startActivity(intent);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {

                                    }
                                }, activityDetail != null && activityDetail.getActivity() != null ? "" + activityDetail.getActivity().getColumn().getColumn_id() : "");

                            }
                        });
                    } else {
                        // The payment screen gets a WatchActivityBean built from the activity's
                        // fields, the activity ids and the pay type "activity", and is started for
                        // result with request code 0x1113.
                        Intent intent = new Intent(getView().getActivityContext(), ConfirmPaymentActivity.class);
                        WatchActivityBean.ActivityBean activity = new WatchActivityBean.ActivityBean();
                        activity.setBackground(activityDetail.getActivity().getBackground());
                        activity.setTitle(activityDetail.getActivity().getTitle());
                        activity.setPrice(activityDetail.getActivity().getPrice());
                        activity.setReservation_count(activityDetail.getActivity().getReservation_count());
                        activity.setId(activityDetail.getActivity().getId());
                        activity.setVerify_way(activityDetail.getActivity().getVerify_way());
                        activity.setCharge(activityDetail.getActivity().isCharge());
                        activity.setLocked(activityDetail.getActivity().isLocked());
                        WatchActivityBean watchActivityBean = new WatchActivityBean();
                        watchActivityBean.setActivity(activity);
                        intent.putExtra("watchActivityBean", watchActivityBean);
                        intent.putExtra("related_activity_id", activityId);
                        intent.putExtra("activity_id", activityDetail.getActivity().getId());
                        intent.putExtra("intent_2payconfirm_paytype", "activity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getView().getActivityContext().startActivityForResult(intent, 0x1113);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Reports the current video; any response, whatever its status, shows the thank-you toast.
     */
    public void reportVideo() {
        watchModel.informVideo(videoId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ToastUtil.showToast("您已举报该视频，我们会尽快处理，感谢您的支持。");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试");
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Records the viewer entering or leaving the video; nothing is sent while a preview bean is
     * held.
     */
    public void reportLiveWatch(boolean isEnter) {
        if (tryItBean != null) {
            return;
        }
        watchModel.updateVideoVisit(videoId, isEnter, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Adds one lucky star and hands the server's data to the view; exceptions in handling are
     * caught and printed.
     */
    public void addStartGift(){
        watchModel.addLuckyStars(1, new Callback<AddStartGiftBean>() {
            @Override
            public void onFailure(Call<AddStartGiftBean> call, Throwable t) {
                ToastUtil.showToast("幸运星增加失败");
            }

            @Override
            public void onResponse(Call<AddStartGiftBean> call, Response<AddStartGiftBean> response) {
                try {
                    if(response!=null && response.body()!=null){
                        getView().onStartGiftAdded(response.body().getData());
                    }else {
                        ToastUtil.showToast("增加幸运星服务异常");
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public ActivityDetailInfoBean getActivityDetail() {
        return activityDetail;
    }

    public int getActivityId() {
        return activityId;
    }

    /**
     * Requests the column of the current activity; with no activity detail the id sent is an empty
     * string.
     */
    public void loadColumnInfo() {
        ContentModelimpl modelimpl = new ContentModelimpl();
        modelimpl.loadColumn(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    Gson gson = new Gson();
                    JSONObject columnIDJO = null;
                    try {
                        columnIDJO = new JSONObject(response.body());
                        JSONObject columnJO = (JSONObject) columnIDJO.get("column");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        }, activityDetail != null && activityDetail.getActivity() != null ? "" + activityDetail.getActivity().getColumn().getColumn_id() : "");
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Keeps the service package details for getServicesDetails; a failed request or missing body
     * leaves the old value.
     */
    public void loadServicesDetails(int packets_id){
        watchModel.getServiceDetails(new Callback<ServicesDetailsBean>() {
            @Override
            public void onResponse(Call<ServicesDetailsBean> call, Response<ServicesDetailsBean> response) {
                if(response.body()!=null){
                    servicesDetails =response.body();
                }
            }
            @Override
            public void onFailure(Call<ServicesDetailsBean> call, Throwable t) {
            }
        }, packets_id);
    }

    public void setPptShown(boolean pptShown) {
        this.pptShown = pptShown;
    }

    /**
     * Posts a "SHARE" event for the given video with the logged-in user's nickname, id and avatar;
     * the reply is ignored.
     */
    public void shareVideo(int videoId){
        watchModel.forwardShare(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {}
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        }, videoId, "SHARE", AppContext.getNickName(MellavioApplication.getContext()), AppContext.getUserId(MellavioApplication.getContext()), AppContext.getAvatar(MellavioApplication.getContext()));
    }

    /**
     * Sends a reservation for the given activity; called from applyActivityDetail for free,
     * non-reservation activities, and the reply is ignored.
     */
    public void loadItemDetail(int activeId){
        watchModel.reserveActivity(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {}
            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {}
        }, activeId);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Factory that builds a presenter already attached to the given view.
     */
    public static VideoWatchPresenter create(VideoWatchView ptView) {
        return new VideoWatchPresenter(ptView);
    }

    /**
     * Reads the ids from the intent and chooses a start-up path; a null intent starts nothing.
     */
    public void handleIntent(Intent intent) {
        if (intent != null) {
            VideoItemBean videoItemBean = (VideoItemBean) intent.getSerializableExtra("videoBean");
            // The intent value wins; when it is 0 or missing, the preview bean's id and then the
            // video item's id are tried. For example video_id missing and a preview video id of 55
            // gives videoId 55 and a direct video-info fetch.
            videoId = intent.getIntExtra("video_id", 0);
            activityId = intent.getIntExtra("activtyId", -1);
            teacherId = intent.getIntExtra("teacherid", 0);
            boolean liveFinish = intent.getBooleanExtra("isLiveFinish", false);
            tryItBean = (TryItBean) intent.getSerializableExtra("tryit");
            if (videoId <= 0 && tryItBean != null && tryItBean.getVideo_id() > 0) {
                videoId = tryItBean.getVideo_id();
            }
            if (videoId <= 0 && videoItemBean != null && videoItemBean.getVideoId() > 0) {
                videoId = videoItemBean.getVideoId();
            }
            if (videoId > 0) {
                reloadActivityDetail();
            } else {
                // With no usable video id, an unfinished live asks the preview endpoint and a
                // finished one asks for the activity detail; both then call reloadActivityDetail.
                if (!liveFinish) {
                    loadTryItInfo(activityId);
                } else {
                    loadActivityDetail(activityId);
                }
            }
        }
    }
    /**
     * Replacing the bean changes the preview fallback in applyVideoInfo, the preview timer in
     * initData and whether reportLiveWatch sends anything.
     */
    public void setTryItBean(TryItBean tryItBean){
        this.tryItBean=tryItBean;
    }
}
