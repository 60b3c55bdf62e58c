/*
 * Lottery facade that creates a LiveLotteryService from the RetrofitManager singleton on each call
 * and enqueues the request. Every method therefore returns at once, and the caller's Callback
 * receives the outcome asynchronously. No state is kept between calls. Each method maps onto one
 * service endpoint, sometimes fixing a query value or reordering arguments.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.LiveLotteryInfoBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryListBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class LiveLotteryMgr {

    /**
     * 获取直播间抽奖信息
     */
    public void fetchLotteryPage(int tmpUserId, int activityId, Callback<LiveLotteryListBean> callback) {
        // The arguments swap places: activityId fills the path segment and tmpUserId goes in the
        // user_id query.
        RetrofitManager.getInstance().create(LiveLotteryService.class).fetchActivityLotteries(activityId, tmpUserId).enqueue(callback);
    }

    public void executeLottery(int lotteryId, Callback<String> callback) {
        RetrofitManager.getInstance().create(LiveLotteryService.class).executeLottery(lotteryId).enqueue(callback);
    }

    // 按页获取状态为 2 的抽奖
    public void fetchLotteriesByStatus(int page, Callback<LiveLotteryListBean> callback) {
        // Uses the global list endpoint, not one scoped to an activity.
        RetrofitManager.getInstance().create(LiveLotteryService.class).fetchLotteryPage(page, 2).enqueue(callback);
    }

    public void fetchLotteryInfo(int lotteryId, Callback<String> callback) {
        // Same info endpoint as getLotteryDetail, but the body is read back as a String.
        RetrofitManager.getInstance().create(LiveLotteryService.class).fetchLotteryInfo(lotteryId).enqueue(callback);
    }

    //获取中奖名单
    public void fetchLotteryWinners(int lotteryId, Callback<LiveLotteryMemberBean> callback) {
        // Asks for one page of winners with pagesize fixed at 300; getLotteryMembers walks the
        // same endpoint page by page instead.
        RetrofitManager.getInstance().create(LiveLotteryService.class).fetchLotteryWinners(lotteryId, 300).enqueue(callback);
    }

    public void createLottery(int userId, int actityId,
                              String title, String winner_count, Callback<LiveLotteryInfoBean> callback) {
        // winner_count is sent as the estimated_num query exactly as the caller's string.
        RetrofitManager.getInstance().create(LiveLotteryService.class).
                createLottery(userId, actityId, title, winner_count).enqueue(callback);
    }

    public void updateLottery(int lid, int userId, int actityId,
                              String title, String winner_count, Callback<LiveLotteryInfoBean> callback) {
        // lid becomes the path id; the remaining fields go as queries, as in createLottery.
        RetrofitManager.getInstance().create(LiveLotteryService.class).
                updateLottery(lid, userId, actityId, title, winner_count).enqueue(callback);
    }


    public void deleteLottery(int lotteryId, Callback<String> callback) {
        RetrofitManager.getInstance().create(LiveLotteryService.class).deleteLottery(lotteryId).enqueue(callback);
    }

    public void getLotteryDetail(int lotteryId, Callback<LiveLotteryListBean.ListBean> callback) {
        // Parses the info endpoint into LiveLotteryListBean.ListBean instead of a String.
        RetrofitManager.getInstance().create(LiveLotteryService.class).fetchLotteryDetail(lotteryId).enqueue(callback);
    }

    //按页获取中奖名单
    public void getLotteryMembers(int lotteryId, int page, Callback<LiveLotteryMemberBean> callback) {
        RetrofitManager.getInstance().create(LiveLotteryService.class).fetchLotteryWinnersPage(lotteryId, page).enqueue(callback);
    }

    //按页获取直播间的抽奖记录
    public void getLotteryList(int page, int activityId, Callback<LiveLotteryListBean> callback) {
        // Same activity list path as fetchLotteryPage above, with page in place of user_id.
        RetrofitManager.getInstance().create(LiveLotteryService.class).fetchActivityLotteryPage(activityId, page).enqueue(callback);
    }

}
