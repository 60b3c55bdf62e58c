/*
 * Turns a received push broadcast into an activity launch. The boolean pushType extra picks
 * NewVideoActivity when it is true or absent, and TrailerSubscribeWatchActivity when it is false.
 * The video bean is forwarded together with its live-preview flag and teacher id.
 */
package com.mellavio.renrenjiang.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

/**
 * 接收推送，根据pushType去相应界面
 */
public class PushBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A broadcast without a pushType extra falls back to true, so it opens the new-video
        // screen.
        boolean type = intent.getBooleanExtra("pushType", true);

        VideoItemBean videoBean = (VideoItemBean) intent.getSerializableExtra("videoBean");
        UserItemBean userBean = (UserItemBean) intent.getSerializableExtra("userBean");

        Intent launchIntent;

        if (type) {
            launchIntent = new Intent(context, NewVideoActivity.class);
        } else {
            launchIntent = new Intent(context, TrailerSubscribeWatchActivity.class);
        }
        // 设置开启新的Task和清除栈顶之上Activity的标志
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("videoBean", videoBean);
        // The videoBean extra is put even when it is null, but the two extras derived from it are
        // added only when a bean arrived.
        if (videoBean != null) {
            launchIntent.putExtra("live_preview",videoBean.isLive_preview());
            launchIntent.putExtra("teacherid",videoBean.getTeacher_id());
        }
        context.startActivity(launchIntent); // 启动Activity
    }
}
