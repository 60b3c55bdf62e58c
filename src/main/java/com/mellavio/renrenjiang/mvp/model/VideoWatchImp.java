/*
 * Collects the request wrappers used by the video watch and live screens. Each method builds a
 * service interface from the shared RetrofitManager instance, enqueues one call and returns at
 * once, and the caller's Callback receives the parsed result. The class holds no fields, so the
 * methods can be called in any order and from any thread that may enqueue. Several service
 * interfaces are used, chosen per endpoint. Only updateVideoVisit picks between two requests;
 * every other method maps its arguments straight onto one call.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ActivityDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.ActivityVideoInfoBean;
import com.mellavio.renrenjiang.model.bean.AddStartGiftBean;
import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.GiveStartBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.LiveEndList;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.LiveVideoPeopleBean;
import com.mellavio.renrenjiang.model.bean.ReportedStudyTime;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.StartGiftBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.model.bean.WatchVideoInfoBean;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.util.List;

import retrofit2.Callback;

public class VideoWatchImp {


    /**
     * access_token is sent as given; this wrapper neither checks nor stores it.
     */
    public void getUserShow(Callback<ShowBean> listener, String access_token) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getUserShow(access_token)
                .enqueue(listener);
    }

    /**
     * Result parsed as LoginInfoResponse for the given videoId.
     */
    public void getUserSig(int videoId, Callback<LoginInfoResponse> listener) {
        RetrofitManager.getInstance().create(ApiRecordV3.class)
                .getUserSig(videoId)
                .enqueue(listener);
    }

    /**
     * Same endpoint as VideoPlayerModelImpl.reportWatchTime, but built on
     * RetrofitManager.getInstance() rather than on a service for AppContext.apiUrl.
     */
    public void getPptInfo(Callback<String> listener, String fileId) {
        RetrofitManager.getInstance().create(ApiVideoPlayerInfo.class)
                .getPptInfo(fileId)
                .enqueue(listener);
    }

    /**
     * Same endpoint as VideoPlayerModelImpl.reportPlayback, also built on the shared instance.
     */
    public void getPptCatalog(Callback<String> listener, String fileId) {
        RetrofitManager.getInstance().create(ApiVideoPlayerInfo.class)
                .getPptCatalog(fileId)
                .enqueue(listener);
    }

    public void getVideoInfo(int videoId, Callback<WatchVideoInfoBean> listener) {
        RetrofitManager.getInstance().create(ApiRecordV3.class)
                .getVideoInfo(videoId)
                .enqueue(listener);
    }

    /**
     * Goes through ApiTrailerSubscribeService; the result is a plain ItemBean.
     */
    public void reserveActivity(Callback<ItemBean> listener, int videoId) {
        RetrofitManager.getInstance().create(ApiTrailerSubscribeService.class)
                .reserveActivity(videoId)
                .enqueue(listener);
    }

    /**
     * app_qn is passed through with videoId unchanged.
     */
    public void getLiveSeen(Callback<LiveSeenResult> listener, int videoId, String app_qn) {
        RetrofitManager.getInstance().create(ApiVideoPlayerInfo.class)
                .getLiveSeen(videoId, app_qn)
                .enqueue(listener);
    }

    public void getActivityDetail(Callback<ActivityDetailInfoBean> listener, String ac_id) {
        RetrofitManager.getInstance().create(ApiVideoPlayerInfo.class)
                .getActivityDetail(ac_id)
                .enqueue(listener);
    }

    /**
     * The id is an int here, while getActivityDetail takes its id as a String.
     */
    public void getLivePreviewUrl(Callback<TryItBean> listener, int ac_id) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getLivePreviewUrl(ac_id)
                .enqueue(listener);
    }

    public void getWatcherList(Callback<WatcherListBean> listener, int videoId) {
        // Always requests with the fixed values 1 and 10 after videoId; callers cannot change
        // them.
        RetrofitManager.getInstance().create(NewVideoService.class)
                .getWatcherList(videoId, 1, 10)
                .enqueue(listener);
    }

    /**
     * Both authority strings and user_id are forwarded in this order.
     */
    public void subscribeUser(Callback<BaseResult> listener, String add_authority, String authority, int user_id) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .subscribeUser(add_authority, authority, user_id)
                .enqueue(listener);
    }

    /**
     * type and activity_id are passed in that order to NewVideoService.
     */
    public void getInviteRankingList(Callback<RankingListBean> listener, int type, int activity_id) {
        RetrofitManager.getInstance().create(NewVideoService.class)
                .getInviteRankingList(type, activity_id)
                .enqueue(listener);
    }

    /**
     * The result type is named in full because LiveRankBean is not imported.
     */
    public void getRankList(int teacherId, Callback<com.mellavio.renrenjiang.model.bean.LiveRankBean> listener) {
        RetrofitManager.getInstance().create(NewVideoService.class)
                .getRankList(teacherId)
                .enqueue(listener);
    }

    /**
     * The lucky-star calls all use ApiCreateSmartCouser1.
     */
    public void addLuckyStars(int videoId, Callback<AddStartGiftBean> listener) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .addLuckyStars(videoId)
                .enqueue(listener);
    }

    public void informVideo(int id, Callback<String> listener) {
        RetrofitManager.getInstance().create(ApiVideoPlayerInfo.class)
                .informVideo(id)
                .enqueue(listener);
    }
    /**
     * The boolean picks the request: true sends recordVideoVisit, false sends leaveVideo, both for
     * video_id with the same listener.
     */
    public void updateVideoVisit(int video_id, boolean name, Callback<String> listener) {
        ApiVideoPlayerInfo apiInstance = RetrofitManager.getInstance().create(ApiVideoPlayerInfo.class);
        if (name) {
            apiInstance.recordVideoVisit(video_id).enqueue(listener);
        } else {
            apiInstance.leaveVideo(video_id).enqueue(listener);
        }

    }

    /**
     * The activity id travels as a String and the answer comes back as ResultBean.
     */
    public void isCommentForbidden(String activityId, Callback<ResultBean> listener) {
        RetrofitManager.getInstance().create(ApiForbidComment.class)
                .isCommentForbidden(activityId)
                .enqueue(listener);

    }

    public void getActivityVideoInfo(Callback<ActivityVideoInfoBean> listener, int videoid) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getActivityVideoInfo(videoid)
                .enqueue(listener);
    }

    /**
     * previewTime is sent as a long, unchanged.
     */
    public void savePreviewTime(Callback<String> listener, int videoId, long previewTime) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .savePreviewTime(videoId, previewTime)
                .enqueue(listener);
    }

    /**
     * sync is forwarded as a boolean with sid.
     */
    public void getNewCartList(int sid, boolean sync, Callback<NewLiveSalesShopBean> listener) {
        RetrofitManager.getInstance().create(LiveSalesShopService.class)
                .getNewCartList(sid, sync)
                .enqueue(listener);
    }

    /**
     * All six values are forwarded positionally, so the argument order must match postComment on
     * the service.
     */
    public void postComment(Callback<String> listener, int courseId, int audiocourseId, String platform, String lesson_id, String comment, String access_token) {
        RetrofitManager.getInstance().create(ApiAudioCurriculumService.class)
                .postComment(courseId, audiocourseId, platform, lesson_id, comment, access_token)
                .enqueue(listener);
    }

    /**
     * Returns the raw string body for the course and audio-course pair.
     */
    public void getComments(Callback<String> listener, int courseId, int audioCourseId){
        RetrofitManager.getInstance().create(ApiAudioCurriculumService.class)
                .getComments(courseId, audioCourseId)
                .enqueue(listener);
    }

    /**
     * Uses ApiHomeSearch even though it is called from the watch screens.
     */
    public void getServiceDetails(Callback<ServicesDetailsBean> listener, int serviceId) {
        RetrofitManager.getInstance().create(ApiHomeSearch.class)
                .getServiceDetails(serviceId)
                .enqueue(listener);

    }

    /**
     * The five sharing values are forwarded in the same order as the parameters.
     */
    public void forwardShare(Callback<String> listener, int target_id, String screenshot, String share_id, int type, String role) {
        RetrofitManager.getInstance().create(ApiVideoPlayerInfo.class)
                .forwardShare(target_id, screenshot, share_id, type, role)
                .enqueue(listener);
    }

    public void getLuckyStarsTop(Callback<StartGiftBean> listener) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getLuckyStarsTop()
                .enqueue(listener);
    }

    /**
     * group is passed with videoid; the response is parsed as GiveStartBean.
     */
    public void presentLuckyStars(int videoid, int group, Callback<GiveStartBean> listener) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .presentLuckyStars(videoid, group)
                .enqueue(listener);
    }

    /**
     * The result is a list parsed directly from the response, not wrapped in a bean.
     */
    public void getSeenRecommendations(String type, String videoId, Callback<List<ActivitiesBean>> listener) {
        RetrofitManager.getInstance().create(ApiMainPageService.class)
                .getSeenRecommendations(type, videoId)
                .enqueue(listener);
    }

    /**
     * offset and limit page the list and are forwarded unchanged.
     */
    public void getLiveEndList(String userId, int offset, int limit, Callback<LiveEndList> listener) {
        RetrofitManager.getInstance().create(ApiVideoPlayerInfo.class)
                .getLiveEndList(userId, offset, limit)
                .enqueue(listener);
    }

    /**
     * All seven values map positionally onto reportStudyTime, so swapping two int or String
     * arguments still compiles.
     */
    public void reportStudyTime(String functionName, String actionName, int actionResult, String actionRemark,
                                int actionParam1, String appType, int userId, Callback<ReportedStudyTime> listener) {
        RetrofitManager.getInstance().create(ApiVideoPlayerInfo.class)
                .reportStudyTime(functionName, actionName, actionResult, actionRemark, actionParam1, appType, userId)
                .enqueue(listener);
    }

    public void getLiveViewerInfo(int activityId, Callback<LiveVideoPeopleBean> listener) {
        RetrofitManager.getInstance().create(ApiVideoPlayerInfo.class)
                .getLiveViewerInfo(activityId)
                .enqueue(listener);
    }
}
