/*
 * Fetches a user's achievement-card details over the network and opens the dialog that matches a
 * numeric card type. showAchievementCard runs first: for types 1 and 2 it shows the morning or
 * evening dialog straight from the card response. For types 3 and 4 it passes the card to
 * showStudyStatCard, which makes a second request for study time, copies the study figures into
 * the card and then shows the class or days dialog. Both steps hand back through Retrofit
 * callbacks, and a failed request is only logged.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.model.bean.StudyTimeBean;
import com.mellavio.renrenjiang.model.bean.UserAchievementCardDetail;
import com.mellavio.renrenjiang.mvp.model.ScheduleMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowAchDetailDialog {
    public static ShowAchDetailDialog getInstance(){
        if (instance == null){
            synchronized (ShowAchDetailDialog.class){
                if (instance == null){
                    instance = new ShowAchDetailDialog();
                }
            }
        }
        return instance;
    }
    static public ShowAchDetailDialog instance;
    /**
     * Fills the watch count and continuous-day count from the study-time response into the given
     * card, then shows the class card for type 3 or the days card for type 4. Any other type fills
     * the bean but shows nothing. The context is cast to Activity, so it must be one.
     */
    public static void showStudyStatCard(UserAchievementCardDetail bean , Context context , int type){
        new ScheduleMode().requestStudyTime(new Callback<StudyTimeBean>() {
            @Override
            public void onResponse(Call<StudyTimeBean> call, Response<StudyTimeBean> response) {
                // An empty body, or a result other than "ok", ends the chain silently and no
                // dialog appears.
                if (response.body() == null){
                    return;
                }
                if (response.body().getResult().equals("ok")){
                    StudyTimeBean data = response.body();
                    bean.setStudyKnob(String.valueOf(data.getWatch_count()));
                    bean.setContinuousStudy(String.valueOf(data.getContinuous_days()));
                    if (type == 3){
                        DialogUtil.showStudyClassCard((Activity) context,bean,true);
                    }else if (type == 4){
                        DialogUtil.showStudyDaysCard((Activity) context,bean,true);
                    }
                }
            }

            @Override
            public void onFailure(Call<StudyTimeBean> call, Throwable t) {
                Log.e("成就卡" ,"onFailure: ");
            }
        });

    }

    /**
     * Passes type to the request as well as using it here to choose the dialog: 1 is morning, 2 is
     * evening, and 3 and 4 chain into the study-time request. Other values show nothing.
     */
    public static void showAchievementCard(int type , Context context){
        new ScheduleMode().requestAchievementCardDetail(new Callback<UserAchievementCardDetail>() {
            @Override
            public void onResponse(Call<UserAchievementCardDetail> call, Response<UserAchievementCardDetail> response) {
                if (response.body() == null){
                    return;
                }
                if (response.body().getResult().equals("ok")) {
                    UserAchievementCardDetail bean = response.body();
                    if (type == 1){
                        DialogUtil.showMorning((Activity) context , bean ,true);
                    }else if (type == 2){
                        DialogUtil.showEveningDialog((Activity) context, bean ,true);
                    }else if (type == 3){
                        showStudyStatCard(bean ,context ,3);
                    }else if (type == 4){
                        showStudyStatCard(bean , context ,4);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserAchievementCardDetail> call, Throwable t) {
                Log.e("早晚安成就卡详情" , "服务异常");
            }
        } ,type);
    }
}
