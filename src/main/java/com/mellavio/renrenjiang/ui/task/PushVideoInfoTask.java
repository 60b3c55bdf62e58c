/*
 * Handles a push notice about a video or an activity. It fetches the item's details in the
 * background, then looks at whether the app is in the foreground and which screen is on top. From
 * that it shows a dialog, sends an in-app broadcast or starts the app's splash screen with a
 * deep-link URI. params are positional strings: "true" asks for the dialog, "video" picks the
 * video endpoint and anything else the activity endpoint, then the numeric id and a start time in
 * epoch seconds. Fields set in doInBackground carry these choices to onPostExecute.
 */
package com.mellavio.renrenjiang.ui.task;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.ui.activity.PushNoticeDialogActivity;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;
import com.mellavio.renrenjiang.utils.HttpUtils;

import java.util.List;

public class PushVideoInfoTask extends AsyncTask<String, Void, String> {

    //是否显示弹框
    private boolean showDialog = false;
    private int videoId;
    private VideoItemBean video;
    private long startTimeSeconds;
    private boolean isVideo = false;

    public PushVideoInfoTask() {
    }

    /**
     * Compares the package of the single top task's top activity with this app's package.
     */
    private boolean isTopActivityInApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        String packageName = runningTaskInfos.get(0).topActivity.getPackageName();
        return !TextUtils.isEmpty(packageName) && packageName.equals(MellavioApplication.getContext().getPackageName());
    }

    @Override
    protected String doInBackground(String... params) {
        // A non-numeric id or start time throws NumberFormatException before any request is made.
        videoId = Integer.parseInt(params[2]);
        startTimeSeconds = Long.parseLong(params[3]);
        if (params[0].equals("true")){
            showDialog = true;
        }
        if (params[1].equals("video")){
            isVideo = true;
            return HttpUtils.fetchVideoInfo(videoId);
        }
        return HttpUtils.fetchActivity(videoId);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null reply, or JSON the bean factory rejects, ends here with nothing shown or sent.
        if (result != null) {
            video = VideoItemBean.createFromJsonString(result);
            if (video != null) {
                if (isAppInForeground(MellavioApplication.getContext())) {
                    if (isTopActivityInApp(MellavioApplication.getContext())) {
                        if (showDialog){
                            long curSeconds = System.currentTimeMillis()/1000;
                            // delSeconds ≤ 0 means the start time is now or still ahead. Example:
                            // start 1000, now 990 gives −10 and the dialog may show; now 1005
                            // gives 5 and nothing is shown.
                            long delSeconds = curSeconds - startTimeSeconds;
                            // No dialog is shown while NewVideoActivity or RecordActivityV3 is on
                            // top.
                            if (!getTopActivityClassName().equals(NewVideoActivity.class.getName())
                                    &&!getTopActivityClassName().equals(RecordActivityV3.class.getName())
                                    &&delSeconds <= 0){
                                Intent intent = new Intent(MellavioApplication.getContext(), PushNoticeDialogActivity.class);
                                // NEW_TASK is required because the start comes from the
                                // application context, not from an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("pushType",isVideo);
                                intent.putExtra("videoBean",video);
                                intent.putExtra("userBean",video.getCreator());
                                intent.putExtra("teacherid",video.getTeacher_id());
                                MellavioApplication.getContext().startActivity(intent);
                            }
                        }else {
                            // Without a dialog request, receivers of this action get the beans
                            // instead of a dialog.
                            Intent intentMessage = new Intent("com.mellavio.renrenjiang.MESSAGE_RECEIVED_ACTION");
                            intentMessage.putExtra("pushType",isVideo);
                            intentMessage.putExtra("videoBean",video);
                            intentMessage.putExtra("userBean",video.getCreator());
                            MellavioApplication.getContext().sendBroadcast(intentMessage);
                        }
                    } else {
                        // If the app is foregrounded but another package's activity is on top,
                        // only a no-dialog notice broadcasts; a dialog request does nothing.
                        if (!showDialog){
                            Intent intentMessage = new Intent("com.mellavio.renrenjiang.MESSAGE_RECEIVED_ACTION");
                            intentMessage.putExtra("pushType",isVideo);
                            intentMessage.putExtra("videoBean",video);
                            intentMessage.putExtra("userBean",video.getCreator());
                            MellavioApplication.getContext().sendBroadcast(intentMessage);
                        }
                    }
                } else {//APP 没用运行
                    if (!showDialog){
                        Intent mainIntent = new Intent(Intent.ACTION_VIEW);
                        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (isVideo){
                            mainIntent.setData(Uri.parse("renrenjiang://?"+ videoId));
                        }else {
                            mainIntent.setData(Uri.parse("renrenjiang://?"+ videoId + "&activity"));
                        }
                        ComponentName cn = new ComponentName("com.mellavio.renrenjiang", "com.mellavio.renrenjiang.ui.activity.SplashActivity");
                        mainIntent.setComponent(cn);
                        MellavioApplication.getContext().startActivity(mainIntent);
                    }
                }
            }
        }
    }

    /**
     * True when any of up to 100 running tasks has both its top and base activity in this package.
     */
    private boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
        String packageName = MellavioApplication.getContext().getPackageName().toString();
        for (RunningTaskInfo taskInfo : tasks) {
            if (taskInfo.topActivity.getPackageName().equals(packageName) && taskInfo.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reads the top activity's class name from the single top task.
     */
    private String getTopActivityClassName(){
        ActivityManager activityManager = (ActivityManager) MellavioApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        ComponentName componentName = runningTaskInfos.get(0).topActivity;
        return componentName.getClassName();
    }
}
