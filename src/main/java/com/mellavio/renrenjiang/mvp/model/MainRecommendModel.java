/*
 * Routes the home page's recommendation, banner, channel, ranking and activity requests to
 * Retrofit services. Each method asks the RetrofitManager singleton for a fresh proxy, forwards
 * its arguments and enqueues the call, so results arrive only through the callback and the class
 * holds no fields. Most calls go to ApiMainPageService; getUserInfoByKey and getMarketingContent
 * use ApiUserInfoService, and getSubscriptionSchedule uses ApiHomepageLiving. Callbacks typed
 * String get the unparsed body and leave parsing to the caller.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ActivityIsPayBean;
import com.mellavio.renrenjiang.model.bean.ComingSoonResult;
import com.mellavio.renrenjiang.model.bean.LiveListBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.MarketingContentBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.SubscriptionScheduleChannelResult;
import com.mellavio.renrenjiang.model.bean.TinyCourseShowBean;
import com.mellavio.renrenjiang.model.bean.entity.MainActivityBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.util.List;

import retrofit2.Callback;

public class MainRecommendModel  {
    /**
     * Forwards cacheTime, liveStatus and hide_sold_out unchanged and in this order to
     * getFreeShowList.
     */
    public void getLiveList(Callback<LiveListBean> callback, int cacheTime, String liveStatus, boolean hide_sold_out){
        RetrofitManager.getInstance().create(ApiMainPageService.class).getFreeShowList(cacheTime,liveStatus , hide_sold_out)
                .enqueue(callback);
    }

    public void getTinyCourseShow(Callback<TinyCourseShowBean> callback , String statistics_id ,int type){
        RetrofitManager.getInstance().create(ApiMainPageService.class).getSwitchTinyCourse(statistics_id,type).enqueue(callback);
    }

    /**
     * Takes the same two arguments as getTinyCourseShow but sends them to
     * ApiUserInfoService.getSystemSwitch and returns the raw String.
     */
    public void getUserInfoByKey(Callback<String> callback , String statistics_id ,int type){
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getSystemSwitch(statistics_id,type).enqueue(callback);
    }
    /**
     * page and shortVideoRecommendId go to getInterestTinyVideos in the same order.
     */
    public void getShortVideoPage(Callback<ShortVideoPageBean> callback , int page ,int shortVideoRecommendId) {
        RetrofitManager.getInstance().create(ApiMainPageService.class).getInterestTinyVideos(page, shortVideoRecommendId).enqueue(callback);
    }

    public void getMainPageConfig(Callback<String> callback) {
        RetrofitManager.getInstance().create(ApiMainPageService.class).getPtRecommendList().enqueue(callback);
    }

    public void getSubscriptionSchedule(Callback<SubscriptionScheduleChannelResult> callback) {
        RetrofitManager.getInstance().create(ApiHomepageLiving.class).getSubscribedChannels().enqueue(callback);
    }
    public void getShortVideoList(Callback<List<ShortVideoBean>> callback) {
        RetrofitManager.getInstance().create(ApiMainPageService.class).getTinyRecommends().enqueue(callback);
    }

    public void getMarketingContent(Callback<MarketingContentBean> callback) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getSystemToast().enqueue(callback);
    }

    /**
     * getRecommendBanners and getHomeBanners both yield a MainRecommendBannerBean from different
     * ApiMainPageService methods, so one callback type can serve either list.
     */
    public void getRecommendBanners(Callback<MainRecommendBannerBean> callback){
        RetrofitManager.getInstance().create(ApiMainPageService.class).getRecommendBanners().enqueue(callback);
    }

    public void getHomeBanners(Callback<MainRecommendBannerBean> callback){
        RetrofitManager.getInstance().create(ApiMainPageService.class).getHomeBanners().enqueue(callback);
    }

    public void getRecommendChannels(Callback<List<MainRecommndChannelBean>> callback){
        RetrofitManager.getInstance().create(ApiMainPageService.class).getChannelList().enqueue(callback);
    }

    public void getComingSoon(Callback<ComingSoonResult> callback) {
        RetrofitManager.getInstance().create(ApiMainPageService.class).getComingSoonPreview().enqueue(callback);
    }

    public void getMainPageResult(Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(ApiMainPageService.class).checkLivingExists().enqueue(callback);
    }
    /**
     * Here the callback is the last parameter, unlike most methods in this class; nextPage and
     * latestId are passed on as strings.
     */
    public void getActivities(String nextPage, String latestId, Callback<List<ActivitiesBean>> callback) {

        RetrofitManager.getInstance().create(ApiMainPageService.class)
                .getSeenRecommendations(nextPage, latestId)
                .enqueue(callback);
    }

    /**
     * getHotList, getHotRanking and getHotListByPrice all deliver lists of MainHotBean.HotBean;
     * they differ in the endpoint and in the second number sent, which is likes here.
     */
    public void getHotList(Callback<List<MainHotBean.HotBean>> callback, int page, int likes) {
        RetrofitManager.getInstance().create(ApiMainPageService.class)
                .getLiveRecommends(page,likes)
                .enqueue(callback);
    }

    /**
     * replays and likes go to getRecordRecommends in that order.
     */
    public void getHotRanking(Callback<List<MainHotBean.HotBean>> callback, int replays, int likes) {
        RetrofitManager.getInstance().create(ApiMainPageService.class)
                .getRecordRecommends(replays,likes)
                .enqueue(callback);
    }


    /**
     * The two ids go to getPtRecommends, and the reply comes back unparsed for the caller to read.
     */
    public void getMainPageByIds(int mainPageRecommedId, int mainActivityId, Callback<String> callback){
        RetrofitManager.getInstance().create(ApiMainPageService.class)
                .getPtRecommends(mainPageRecommedId,mainActivityId)
                .enqueue(callback);
    }

    /**
     * The recommend id is a String here, while getMainPageByIds takes it as an int, so callers
     * holding one form must convert to the other.
     */
    public void getMainActivity(Callback<MainActivityBean> callback, String mainPageRecommedId, int type) {
        RetrofitManager.getInstance().create(ApiMainPageService.class)
                .getSwitchActivity(mainPageRecommedId,type)
                .enqueue(callback);
    }

    public void checkActivityPaid(Callback<ActivityIsPayBean> callback , int activity_id){
        RetrofitManager.getInstance().create(ApiMainPageService.class)
                .checkActivityPaid(activity_id)
                .enqueue(callback);
    }

    /**
     * Adds the literal "price" as the third argument, so a caller passes only page and price.
     */
    public void getHotListByPrice(Callback<List<MainHotBean.HotBean>> callback, int page, int price) {
        RetrofitManager.getInstance().create(ApiMainPageService.class)
                .getHotRecommends(page,price,"price")
                .enqueue(callback);
    }

    /**
     * channelIds is sent as one string, so several ids must be joined before the call.
     */
    public void getRecommendChannel(Callback<com.mellavio.renrenjiang.model.bean.ChannelBean> callback, String channelIds) {
        RetrofitManager.getInstance().create(ApiMainPageService.class).getRecommendChannel(channelIds).enqueue(callback);
    }

    /**
     * showerIds and userId are forwarded unchanged to commitUserIds.
     */
    public void commitUserIds(Callback<com.mellavio.renrenjiang.model.bean.CommitUserIds> callback, String showerIds, String userId) {
        RetrofitManager.getInstance().create(ApiMainPageService.class).commitUserIds(showerIds, userId).enqueue(callback);
    }

    /**
     * type comes before userId, and the callback is last.
     */
    public void getManageDetailList(String type, String userId, Callback<List<com.mellavio.renrenjiang.model.bean.ManageDetailBean>> callback) {
        RetrofitManager.getInstance().create(ApiMainPageService.class).getManageDetailList(type, userId).enqueue(callback);
    }
}
