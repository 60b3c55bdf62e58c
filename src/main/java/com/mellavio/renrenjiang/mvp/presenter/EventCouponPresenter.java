/*
 * Handles coupon actions for an event screen: claiming a coupon by code, loading the activity
 * coupons, and loading a special area's coupons. Each callback counts a response as success only
 * when its body is non-null and getResult() equals "ok". Any other body, or a network failure,
 * goes to the view's onError. Results go to two views: EventCouponView from the constructor, and
 * MoreCouponView set through setMoreCouponView, which has to be set before loadSpecialCoupons
 * because that method's callbacks use it.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.model.bean.ActivityCouponBean;
import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.SpecialAreaBean;
import com.mellavio.renrenjiang.mvp.iview.EventCouponView;
import com.mellavio.renrenjiang.mvp.iview.MoreCouponView;
import com.mellavio.renrenjiang.mvp.model.EventCouponModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventCouponPresenter extends BasePresenter {
    private EventCouponView view;
    private EventCouponModel model;
    /**
     * Null until setMoreCouponView is called; only loadSpecialCoupons reads it.
     */
    private MoreCouponView moreCouponView;

    public EventCouponPresenter(EventCouponView view){
        this.view = view;
        this.model = new EventCouponModel();
    }


    /**
     * On success the view only gets showCouponEmpty; no coupon data from the response is passed
     * on.
     */
    public void receiveCoupon(String couponcode){

        model.getCouponDetail(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() == null || !response.body().getResult().equals("ok")){
                    view.onError();
                    return;
                }

                view.showCouponEmpty();
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                    view.onError();
            }
        },couponcode);

    }

    /**
     * On success the whole response body is handed to the view.
     */
    public void loadActivityCoupons(){

        model.getActivityCoupons(new Callback<ActivityCouponBean>() {
            @Override
            public void onResponse(Call<ActivityCouponBean> call, Response<ActivityCouponBean> response) {
                if (response.body() == null || !response.body().getResult().equals("ok")){
                    view.onError();
                    return;
                }

                view.showCoupon(response.body());
            }

            @Override
            public void onFailure(Call<ActivityCouponBean> call, Throwable t) {
                view.onError();
            }
        });
    }

    public void setMoreCouponView(MoreCouponView moreCouponView) {
        this.moreCouponView = moreCouponView;
    }

    /**
     * rectangle_id and special_id are forwarded to the model unchanged. Both success and error go
     * to moreCouponView, not to the constructor's view.
     */
    public void loadSpecialCoupons(String rectangle_id, int special_id){

        model.getSpecialArea(new Callback<SpecialAreaBean>() {
            @Override
            public void onResponse(Call<SpecialAreaBean> call, Response<SpecialAreaBean> response) {
                if (response.body() == null || !response.body().getResult().equals("ok")){
                    moreCouponView.onError();
                    return;
                }

                moreCouponView.showSpecialArea(response.body());

            }

            @Override
            public void onFailure(Call<SpecialAreaBean> call, Throwable t) {
                moreCouponView.onError();
            }
        },rectangle_id,special_id);

    }

}
