/*
 * Asks the server for the current user's camp-show switch and opens one of two creation screens
 * from the response. Only the value "1" opens the combined column and training-camp screen. A null
 * body, an empty or other value, or a failed request all fall back to the column-only screen. Both
 * screens start for result with request code 2. The activity passed in is held by the callback
 * until the request finishes.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateColumnAndTrainingCampActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateNewColumn1Activity;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwichUtils {

    /**
     * Created lazily on first use and reused by every later call.
     */
    private static AppSwitchIml appSwitchImpl;


    public static void routeByCampSwitch(Activity activity) {
        if (appSwitchImpl == null) {
            appSwitchImpl = new AppSwitchIml();
        }

        // The user id is turned into a string by concatenation before it is sent.
        appSwitchImpl.fetchCampShowSwitch(AppContext.getUserId(MellavioApplication.getContext()) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() == null) {
                    openCreateColumnActivity(activity);
                } else {
                    if (TextUtils.isEmpty(response.body().getCamp_show_switch())) {
                        openCreateColumnActivity(activity);
                    } else {
                        if ("1".equals(response.body().getCamp_show_switch())) {
                            openCreateColumnAndTrainingCampActivity(activity);
                        } else {
                            openCreateColumnActivity(activity);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                openCreateColumnActivity(activity);
            }
        });

    }

    public static void openCreateColumnActivity(Activity activity) {
        Intent intent = new Intent(activity, CreateNewColumn1Activity.class);
        // Both screens use request code 2, so onActivityResult cannot tell them apart by code
        // alone.
        activity.startActivityForResult(intent, 2);
    }

    public static void openCreateColumnAndTrainingCampActivity(Activity activity) {
        Intent intent = new Intent(activity, CreateColumnAndTrainingCampActivity.class);
        activity.startActivityForResult(intent, 2);
    }

}
