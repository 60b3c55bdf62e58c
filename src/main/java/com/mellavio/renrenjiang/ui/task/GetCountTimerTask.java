package com.mellavio.renrenjiang.ui.task;

import com.mellavio.renrenjiang.model.bean.AudienceBean;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;

import java.util.TimerTask;

import org.json.JSONArray;

/**
 * Runs on the Timer's thread, so the callback is not called on the main thread. Only the first
 * bean of the returned array is used.
 */
public class GetCountTimerTask extends TimerTask {

    private AudienceBean audienceBean;
    private Executable<AudienceBean> callback;
    private int roomId;
    private String resultJson;

    public GetCountTimerTask(int roomId, Executable<AudienceBean> callback) {
        this.callback = callback;
        this.roomId = roomId;
    }

    @Override
    public void run() {
        resultJson = HttpUtils.fetchVideoUsers(roomId);
        try {
            JSONArray jsonArray = new JSONArray(resultJson);
            audienceBean =(AudienceBean) AudienceBean.getBeansFromJsonArray(jsonArray).get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.execute(audienceBean);
    }
}
