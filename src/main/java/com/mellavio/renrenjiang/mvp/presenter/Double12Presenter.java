/*
 * Loads data for a promotion screen through SpecialAreaImpl and passes the results to
 * Double12View: holiday info, a paged list, and a result check for a given user. Unlike the other
 * presenters it does not extend BasePresenter; it keeps the view it is given and calls it from
 * each Retrofit callback.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.model.bean.Double12Bean;
import com.mellavio.renrenjiang.model.bean.HolidayBean;
import com.mellavio.renrenjiang.mvp.iview.Double12View;
import com.mellavio.renrenjiang.mvp.model.ShortVideoMode;
import com.mellavio.renrenjiang.mvp.model.SpecialAreaImpl;
import com.mellavio.renrenjiang.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Descrpition 双12活动
 */
public class Double12Presenter {

    private Double12View view;
    private SpecialAreaImpl specialModel;
    private ShortVideoMode videoModel;

    public Double12Presenter(Double12View view){
        this.view = view;
        this.specialModel = new SpecialAreaImpl();
        videoModel = new ShortVideoMode();
    }


    /**
     * The body is passed on even when null, as it is for a response with no body. A network
     * failure only shows a toast and makes no view call.
     */
    public void loadHoliday(){

        specialModel.loadHolidays(new Callback<HolidayBean>() {
            @Override
            public void onResponse(Call<HolidayBean> call, Response<HolidayBean> response) {
                HolidayBean bean = response.body();
                view.showHoliday(bean);
            }

            @Override
            public void onFailure(Call<HolidayBean> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }
        });

    }

    /**
     * page, pageSize and specialbuyid are forwarded unchanged. The view gets null both for a
     * network failure and for a response with no body, so it must handle null.
     */
    public void loadDouble12(int page, int pageSize, int specialbuyid){

        specialModel.loadDouble12(new Callback<Double12Bean>() {
            @Override
            public void onResponse(Call<Double12Bean> call, Response<Double12Bean> response) {

                Double12Bean bean = response.body();
                view.showDouble12(bean);
            }

            @Override
            public void onFailure(Call<Double12Bean> call, Throwable t) {
                view.showDouble12(null);
            }
        },page,pageSize,specialbuyid);
    }

    /**
     * showDouble12Empty is called only when the JSON has a "result" field equal to "ok".
     */
    public void checkResult(int userid){

        specialModel.loadSpecialAreaString(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String json = response.body();
                if (json == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(json);
                    // getString throws JSONException when "result" is missing, and that exception
                    // is caught below, so a missing field, like a null body or a failed request,
                    // produces no view call.
                    String str = object.getString("result");
                    if (str.equals("ok")){
                        view.showDouble12Empty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        },userid);
    }
}
