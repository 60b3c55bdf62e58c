/*
 * Runs three keyword searches over bought items, each page fetched through one ScheduleMode with a
 * Retrofit callback. Each reply is checked before use: a detached view or an empty body is dropped
 * without a message, so the view keeps what it had. Transport failures share one toast.
 * loadServices takes page before keyword, the reverse of the other two methods.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleServiceBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;
import com.mellavio.renrenjiang.mvp.iview.AreadyBoughtView;
import com.mellavio.renrenjiang.mvp.model.ScheduleMode;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches what the user bought: courses, columns or services matching a keyword, one page at a
 * time. Each page goes to the view as it arrives; a failed request shows a toast and the view
 * keeps what it had.
 */
public class AreadyBoughtPresenter extends BasePresenter<AreadyBoughtView> {

    /**
     * One model instance serves all three searches.
     */
    private final ScheduleMode model = new ScheduleMode();

    public AreadyBoughtPresenter(AreadyBoughtView view) {
        attachView(view);
    }

    public static AreadyBoughtPresenter create(AreadyBoughtView view) {
        return new AreadyBoughtPresenter(view);
    }

    /**
     * Takes keyword then page, while the model call takes page then keyword.
     */
    public void loadTrailers(String keyword, int page) {
        model.getScheduleTrailerList(new Callback<ScheduleTrailerBean>() {
            @Override
            public void onResponse(Call<ScheduleTrailerBean> call, Response<ScheduleTrailerBean> response) {
                AreadyBoughtView view = getView();
                // A null view means the presenter is detached. Retrofit gives a null body for an
                // HTTP error status, so those replies are dropped without a toast.
                if (view != null && response.body() != null) {
                    view.showBoughtTrailer(response.body());
                }
            }

            @Override
            public void onFailure(Call<ScheduleTrailerBean> call, Throwable t) {
                // Retrofit calls onFailure for network or conversion errors, not for HTTP error
                // statuses.
                showNetworkError();
            }
        }, page, keyword);
    }

    public void loadColumns(String keyword, int page) {
        model.getScheduleColumns(new Callback<ScheduleColumnBean>() {
            @Override
            public void onResponse(Call<ScheduleColumnBean> call, Response<ScheduleColumnBean> response) {
                AreadyBoughtView view = getView();
                if (view != null && response.body() != null) {
                    view.showBoughtColumn(response.body());
                }
            }

            @Override
            public void onFailure(Call<ScheduleColumnBean> call, Throwable t) {
                showNetworkError();
            }
        }, page, keyword);
    }

    /**
     * The service search answers raw JSON, parsed here into a ScheduleServiceBean.
     */
    public void loadServices(int page, String keyword) {
        // The reply is a plain String, parsed below, rather than a bean converted by Retrofit.
        model.updateSchedule(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AreadyBoughtView view = getView();
                // Drops a null or empty body before it reaches Gson.
                if (view == null || TextUtils.isEmpty(response.body())) {
                    return;
                }
                try {
                    // Malformed JSON throws JsonSyntaxException, which is logged only; the view is
                    // not updated.
                    ScheduleServiceBean bean = new Gson().fromJson(response.body(), ScheduleServiceBean.class);
                    if (bean != null) {
                        view.showBoughtService(bean);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showNetworkError();
            }
        }, page, keyword);
    }

    /**
     * Shared by all three onFailure handlers.
     */
    private void showNetworkError() {
        ToastUtil.showToast("网络连接错误，请检查后重试！");
    }
}
