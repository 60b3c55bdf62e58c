/*
 * Wraps NewVideoModel and ForbidCommentModelImp requests for a live video screen and hands the
 * Retrofit response bodies to listener interfaces. Ranking, invite-member and watcher results go
 * to a listener passed with each call, while coupon results go to the one stored through
 * setAcceptCouponsListener, which must be set before loading. Request failures are dropped, except
 * for the comment ban calls, which report the outcome as a toast.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.InviteMembersBean;
import com.mellavio.renrenjiang.model.bean.LiveCouponList;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.ReceiverCouponList;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;
import com.mellavio.renrenjiang.mvp.model.ForbidCommentModelImp;
import com.mellavio.renrenjiang.mvp.model.NewVideoModel;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewVideoPresenter extends BasePresenter {
    /**
     * Receives ranking lists from both ranking loads and pages of invite members.
     */
    public interface OnRankingListListener {
        void GetRankingListSuccess(RankingListBean rankingListBean);

        void GetInviteMembersSuccess(InviteMembersBean inviteMembersBean);
    }

    public interface OnLineListListener {
        void onWatcherListLoaded(WatcherListBean list);
    }

    /**
     * The coupon listener is stored; set it before loadLiveCoupons or loadReceivedCoupons, or
     * their results are discarded.
     */
    public interface OnAcceptCouponsListener {
        void onLiveCouponsLoaded(LiveCouponList list);

        void onReceiverCouponsLoaded(ReceiverCouponList receiver);
    }

    private NewVideoModel newVideoModel = new NewVideoModel();

    private OnAcceptCouponsListener acceptCouponsListener;

    private ForbidCommentModelImp forbidCommentModel;

    /**
     * Calls the model's loadMyRankingList with room_id and fortyEight_hour and forwards a non-null
     * body; a null body or a failure calls nothing.
     */
    public void getRankingList(int room_id, int fortyEight_hour, OnRankingListListener listener) {
        newVideoModel.loadMyRankingList(new Callback<RankingListBean>() {
            @Override
            public void onResponse(Call<RankingListBean> call, Response<RankingListBean> response) {
                if(response.body()!=null) {
                    if (listener != null) {
                        listener.GetRankingListSuccess(response.body());
                    }
                }
            }
            @Override
            public void onFailure(Call<RankingListBean> call, Throwable t) {

            }
        },room_id,fortyEight_hour);
    }
    public void setAcceptCouponsListener(OnAcceptCouponsListener acceptCouponsListener) {
        this.acceptCouponsListener = acceptCouponsListener;
    }

    /**
     * Same delivery rule as getRankingList, but through the model's loadRankingList with liveId
     * and type.
     */
    public void loadRankingList(final int liveId, final int type, final OnRankingListListener listener) {
        newVideoModel.loadRankingList(new Callback<RankingListBean>() {
            @Override
            public void onResponse(Call<RankingListBean> call, Response<RankingListBean> response) {
                if(response.body()!=null) {
                    if (listener != null) {
                        listener.GetRankingListSuccess(response.body());
                    }
                }
            }
            @Override
            public void onFailure(Call<RankingListBean> call, Throwable t) {

            }
        },liveId, type);
    }

    /**
     * The body is forwarded even when null, so the listener has to handle a missing page.
     */
    public void loadLiveCoupons(int page, int pageSize) {
        newVideoModel.loadLiveCoupons(new Callback<LiveCouponList>() {
            @Override
            public void onResponse(Call<LiveCouponList> call, Response<LiveCouponList> response) {
                if(acceptCouponsListener!=null)
                acceptCouponsListener.onLiveCouponsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<LiveCouponList> call, Throwable t) {

            }
        },page,pageSize);
    }

    /**
     * Forwards the received coupon page for the given page number, null body included.
     */
    public void loadReceivedCoupons(int page) {
        newVideoModel.loadReceivedCoupons(new Callback<ReceiverCouponList>() {
            @Override
            public void onResponse(Call<ReceiverCouponList> call, Response<ReceiverCouponList> response) {
                if(acceptCouponsListener!=null)
                acceptCouponsListener.onReceiverCouponsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<ReceiverCouponList> call, Throwable t) {

            }
        }, page);
    }

    /**
     * Unlike the ranking calls, the body goes to GetInviteMembersSuccess even when null.
     */
    public void loadInviteMembers(final int windowId, int type, int liveId, final int page, final OnRankingListListener listener){
        newVideoModel.loadInviteMembers(new Callback<InviteMembersBean>() {
            @Override
            public void onResponse(Call<InviteMembersBean> call, Response<InviteMembersBean> response) {
                if (listener != null) {
                    listener.GetInviteMembersSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<InviteMembersBean> call, Throwable t) {

            }
        }, windowId, type, liveId, page);
    }

    /**
     * Only a non-null watcher list reaches the listener; without a listener the result is dropped.
     */
    public void loadWatchers(int id, int page, int pageSize, final OnLineListListener listener) {
        newVideoModel.loadWatchers(new Callback<WatcherListBean>() {
            @Override
            public void onResponse(Call<WatcherListBean> call, Response<WatcherListBean> response) {
                WatcherListBean watcherListBean = response.body();
                if(watcherListBean!=null){

                    if(listener!=null){
                        listener.onWatcherListLoaded(watcherListBean);
                    }
                }
            }

            @Override
            public void onFailure(Call<WatcherListBean> call, Throwable t) {

            }
        },id,page,pageSize);

    }
    /**
     * Each call puts a new ForbidCommentModelImp in the field. forbid true sends liftCommentBanFor
     * and false sends banCommentFor, each with the current user's id as a string and postId. The
     * success toast appears only when the result is exactly ok; a missing, empty or different
     * result, or a failure, shows the failure text.
     */
    public void setCommentForbidden(boolean forbid, String userId, String postId) {
        forbidCommentModel = new ForbidCommentModelImp();
        if (forbid) {

            forbidCommentModel.liftCommentBanFor(userId, AppContext.getUserId(MellavioApplication.getContext())+"", postId, new Callback<ResultBean>() {
                        @Override
                        public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                                if(response.body() != null && !TextUtils.isEmpty(response.body().getResult()) && "ok".equals(response.body().getResult())){
                                    ToastUtil.showToast("解除禁言成功");
                                } else {
                                    ToastUtil.showToast("解除禁言失败");
                                }
                        }

                        @Override
                        public void onFailure(Call<ResultBean> call, Throwable t) {
                            ToastUtil.showToast("解除禁言失败");
                        }
                    });
        } else {

            forbidCommentModel.banCommentFor( userId, AppContext.getUserId(MellavioApplication.getContext())+"", postId, new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getResult()) && "ok".equals(response.body().getResult())) {
                            ToastUtil.showToast("禁言成功");
                        } else {
                            ToastUtil.showToast("禁言失败");
                        }
                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable t) {
                    ToastUtil.showToast("禁言失败");
                }
            });
        }
    }

}
