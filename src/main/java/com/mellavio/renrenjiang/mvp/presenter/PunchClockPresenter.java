/*
 * Submits a punch-clock post for a course and fragment through PunchClockMode and reports the
 * outcome to PushPunchClockView as a single boolean. A body whose result contains "ok" counts as
 * success. A missing body, any other result, or a transport failure reports false; a transport
 * failure also shows a toast first.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.model.bean.BaseBean;
import com.mellavio.renrenjiang.mvp.iview.PushPunchClockView;
import com.mellavio.renrenjiang.mvp.model.PunchClockMode;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PunchClockPresenter extends BasePresenter {
    PushPunchClockView view;
    PunchClockMode model;

    public PunchClockPresenter(PushPunchClockView view) {
        this.view = view;
        model = new PunchClockMode();
    }

    public void pushPunchClock(int courseId, int fragmentId,String content) {
        Callback<BaseBean> callback = new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean bean = response.body();
                // Uses contains rather than equals, so any result text holding "ok" passes.
                if (bean != null && bean.getResult().contains("ok")){
                    view.onPunchSubmitted(true);
                }else view.onPunchSubmitted(false);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.showToast("网络出错!");
                view.onPunchSubmitted(false);
            }
        };
        model.submitPunchClock(callback, courseId, fragmentId, content);
    }
}
