/*
 * Loads a live activity's invite rankings, coupons, invited members and watchers through
 * NewVideoService. Each method makes a proxy from the RetrofitManager singleton, forwards its
 * arguments and enqueues the call, so results come back only through the callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.InviteMembersBean;
import com.mellavio.renrenjiang.model.bean.LiveCouponList;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.ReceiverCouponList;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class NewVideoModel {

    /**
     * Uses the same endpoint as loadMyRankingList but without the include parameter.
     */
    public void loadRankingList(Callback<RankingListBean> callback, int activityId, int limit) {
        RetrofitManager.getInstance()
                .create(NewVideoService.class)
                .getInviteRankingList(activityId, limit)
                .enqueue(callback);
    }

    /**
     * Adds "myself" as the include query value; the limit is sent unchanged.
     */
    public void loadMyRankingList(Callback<RankingListBean> callback, int activityId, int limit) {
        RetrofitManager.getInstance()
                .create(NewVideoService.class)
                .getInviteRankingListIncluding(activityId, limit, "myself")
                .enqueue(callback);
    }

    /**
     * Coupons are paged by page only, with no page size.
     */
    public void loadLiveCoupons(Callback<LiveCouponList> callback, int activityId, int page) {
        RetrofitManager.getInstance()
                .create(NewVideoService.class)
                .getUserCoupons(activityId, page)
                .enqueue(callback);
    }

    /**
     * Calls getCouponsToDistribute, the coupons/distribute endpoint, with no paging.
     */
    public void loadReceivedCoupons(Callback<ReceiverCouponList> callback, int activityId) {
        RetrofitManager.getInstance()
                .create(NewVideoService.class)
                .getCouponsToDistribute(activityId)
                .enqueue(callback);
    }

    /**
     * su is forwarded unchanged to the su query parameter alongside page and pageSize.
     */
    public void loadInviteMembers(Callback<InviteMembersBean> callback, int activityId, int su, int page , int pageSize){
        RetrofitManager.getInstance()
                .create(NewVideoService.class)
                .getInviteMembers(activityId, su, page, pageSize)
                .enqueue(callback);
    }

    /**
     * The activity id goes as the activity_id query parameter here, not in the path.
     */
    public void loadWatchers(Callback<WatcherListBean> callback, int activityId, int page, int pageSize) {
        RetrofitManager.getInstance()
                .create(NewVideoService.class)
                .getWatcherList(activityId, page, pageSize)
                .enqueue(callback);
    }
}
