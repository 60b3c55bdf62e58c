/*
 * Wraps a coupon model's Retrofit calls for listing, creating, distributing and claiming coupons,
 * and turns each asynchronous response into toasts or view callbacks. Results for list loads and
 * distribution go to an OnLiveCouponView registered through setCouponView. Creation success goes
 * to a DialogUtil listener registered through setCreateSuccessListener. receiveCoupon takes its
 * listener per call instead. Creation can chain straight into distribution, so one call may send
 * two requests and give two rounds of feedback.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.LiveCouponBean;
import com.mellavio.renrenjiang.model.bean.LiveCouponList;
import com.mellavio.renrenjiang.mvp.model.CreateCouponModel;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCouponPresenter extends BasePresenter {
    private CreateCouponModel model = new CreateCouponModel();

    OnLiveCouponView couponView;

    public void setCouponView(OnLiveCouponView view){
        couponView = view;
    }
    public void loadCouponList(int liveId, int page){

        // Only a registered view is checked for; response.body() is handed to it as it comes back.
        model.loadCoupons(new Callback<LiveCouponList>() {
            @Override
            public void onResponse(Call<LiveCouponList> call, Response<LiveCouponList> response) {
                if (couponView != null){
                    couponView.onLoadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<LiveCouponList> call, Throwable t) {

            }
        },liveId,page);
    }

    DialogUtil.OnLiveCouponView createSuccessListener;

    public void setCreateSuccessListener(DialogUtil.OnLiveCouponView createSuccessListener) {
        this.createSuccessListener = createSuccessListener;
    }

    public void createCoupon(int liveId,int page, String name, long expireTime,
                             int number, int amount, final boolean needDistribute) {
        model.createCoupons(new Callback<LiveCouponBean>() {
            @Override
            public void onResponse(Call<LiveCouponBean> call, Response<LiveCouponBean> response) {
                // A non-null body counts as success without reading any result field, unlike
                // distributeCoupon, which also requires the result "ok".
                if(response.body() !=null){
                    ToastUtil.showToast("创建成功!");
                    if (createSuccessListener != null){
                        createSuccessListener.OnCreateSuccess();
                    }
                    // With needDistribute set, a second request is sent using the id of the coupon
                    // just created, so the creation toast may be followed by a distribution toast.
                    if (needDistribute){
                        distributeCoupon(page, response.body().getId());
                    }
                }else {
                    ToastUtil.showToast("创建失败!");
                }
            }

            @Override
            public void onFailure(Call<LiveCouponBean> call, Throwable t) {
                ToastUtil.showToast("网络出错!");
            }
        }, liveId, name, expireTime, number, amount);

    }

    public void distributeCoupon(int couponId, int liveId){
        model.distributeCoupons(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // Success needs both a body and a result of exactly "ok"; a missing body or any
                // other result shows the failure toast instead.
                if (response.body() != null && "ok".equals(response.body().getResult())){
                    if (couponView != null){
                        couponView.onDistributeSuccess();
                    }
                }else {
                    ToastUtil.showToast("分发失败!");
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.showToast("网络出错!");
            }
        },couponId, liveId);
    }


    /**
     * Callbacks for list loading and distribution; register one with setCouponView before issuing
     * calls, or their results are dropped without notice.
     */
    public interface OnLiveCouponView{
        void onLoadSuccess(LiveCouponList couponList);
        void onDistributeSuccess();
    }

    public void receiveCoupon(int couponId, final OnReceiveCouponView view){
        model.receiveCouponCode(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // Both result and message are forwarded so the caller decides how to report the
                // claim; a null body produces no callback.
                if (view != null && response.body() != null){
                    view.receiveSuccess(response.body().getResult(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        }, couponId);
    }

    public interface OnReceiveCouponView{
        void receiveSuccess(String result, String message);
    }
}
