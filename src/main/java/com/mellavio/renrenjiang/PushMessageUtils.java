/*
 * Parses a JSON push payload into a PushEventBean and acts on its push_type. Most types report an
 * analytics event through MobclickAgent with an id, and several also send the current user id; the
 * holiday type opens a deep link instead. The single static method keeps no state and reads the
 * application context from MellavioApplication and the user id from AppContext on each call.
 */
package com.mellavio.renrenjiang;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.PushEventBean;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

public class PushMessageUtils {

    /**
     * Malformed JSON makes Gson throw rather than return null, while an empty string gives null
     * and stops at the guard below. A push_type that matches no case leaves the switch with no
     * event and no navigation.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void handlePushMessage(String content) {
        PushEventBean pushEventBean = new Gson().fromJson(content, PushEventBean.class);

        // A null bean or an empty push_type ends here with an error log, so the switch never
        // receives a null String, which would throw NullPointerException.
        if (pushEventBean == null || TextUtils.isEmpty(pushEventBean.getPush_type())){
            Log.e("华为","消息格式有误");
            return;
        }
        Log.e("华为","pushEventBean: "+pushEventBean.getPush_type());
        // This shared map is used only by the channel and user cases; each later case builds its
        // own map so it can add user_id.
        ArrayMap<String,String> mapData = new ArrayMap<>();
        switch (pushEventBean.getPush_type()) {
            // Channel pushes report the receive event, unlike every other analytics case, which
            // reports the click event.
            case "channel":
                mapData.put("channel_id", pushEventBean.getType_id());
                MobclickAgent.onEvent(MellavioApplication.getContext(), "push_receive_msg", mapData);
                break;
            case "user":
                mapData.put("user_id", pushEventBean.getType_id());
                MobclickAgent.onEvent(MellavioApplication.getContext(), "push_receive_msg_click", mapData);
                break;
            case "activity":
                ArrayMap<String,String> activityMap = new ArrayMap<>();
                activityMap.put("activity_id", pushEventBean.getType_id());
                activityMap.put("user_id", String.valueOf(AppContext.getUserId(MellavioApplication.getContext())));
                MobclickAgent.onEvent(MellavioApplication.getContext(), "push_receive_msg_click", activityMap);
                break;
            // Links send the title rather than type_id as the event's identifying value.
            case "link":
                ArrayMap<String,String> linkMap = new ArrayMap<>();
                linkMap.put("link_title", pushEventBean.getTitle());
                linkMap.put("user_id", String.valueOf(AppContext.getUserId(MellavioApplication.getContext())));
                MobclickAgent.onEvent(MellavioApplication.getContext(), "push_receive_msg_click", linkMap);
                break;
            case "column":
                ArrayMap<String,String> columnMap = new ArrayMap<>();
                columnMap.put("column_id", pushEventBean.getType_id());
                columnMap.put("user_id", String.valueOf(AppContext.getUserId(MellavioApplication.getContext())));
                MobclickAgent.onEvent(MellavioApplication.getContext(), "push_receive_msg_click", columnMap);
                break;
            case "privateteach":
                ArrayMap<String,String> privateteachMap = new ArrayMap<>();
                privateteachMap.put("privateteach_id", pushEventBean.getType_id());
                privateteachMap.put("user_id", String.valueOf(AppContext.getUserId(MellavioApplication.getContext())));
                MobclickAgent.onEvent(MellavioApplication.getContext(), "push_receive_msg_click", privateteachMap);
                break;
            // Holidays send no analytics; the payload's holiday_type and id choose one of four
            // deep links.
            case "holiday":
                // double12 must match exactly, while double11 only has to appear inside the type,
                // so "double11_pre" still reaches the branch below. Any other holiday type does
                // nothing.
                if (pushEventBean.getHoliday_type().equals("double12")) {
                    // Only an id of exactly "1" produces id=1 in the link; any other value, such
                    // as "2", produces id=0.
                    if (pushEventBean.getId().equals("1")) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("renrenjiang://holiday?double12&id=1"));
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than an activity. CLEAR_TOP removes
                        // activities above an existing instance of the target.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MellavioApplication.getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("renrenjiang://holiday?double12&id=0"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MellavioApplication.getContext().startActivity(intent);
                    }
                }else if(pushEventBean.getHoliday_type().contains("double11")){
                    if (pushEventBean.getId().equals("1")) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("renrenjiang://holiday?double11&id=1"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MellavioApplication.getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("renrenjiang://holiday?double11&id=0"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MellavioApplication.getContext().startActivity(intent);
                    }
                }
                break;
        }
    }
}
