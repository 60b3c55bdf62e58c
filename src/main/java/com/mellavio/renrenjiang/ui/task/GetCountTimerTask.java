package com.mellavio.renrenjiang.ui.task;

import com.mellavio.renrenjiang.model.bean.AudienceBean;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ThreadManager;

import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Runs on the Timer's thread, so the callback is not called on the main thread. The reply is one
 * JSON object whose top-level counts fill the bean.
 */
public class GetCountTimerTask extends TimerTask {

    private AudienceBean audienceBean;
    private Executable<AudienceBean> callback;
    private int roomId;
    private String resultJson;

    /** The recording screen's form: the count of viewers watching now, every minute. */
    public interface OnOneMinuteEndListener {
        void onOneMinuteEnd(int count);
    }

    /**
     * The player screen's form: viewers watching now, viewers who watched and left, and the praise
     * count.
     */
    public interface OnGetCountResultValueListener {
        void onGetCountDataResult(int onlineCount, int offlineCount, int praiseCount);
    }

    /** The listener is called on the main thread; a failed fetch calls nothing. */
    public GetCountTimerTask(int roomId, final OnOneMinuteEndListener listener) {
        this(roomId, new Executable<AudienceBean>() {
            @Override
            public void execute(final AudienceBean bean) {
                if (bean != null) {
                    ThreadManager.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onOneMinuteEnd(bean.getAudiences());
                        }
                    });
                }
            }
        });
    }

    /** The listener is called on the main thread; a failed fetch calls nothing. */
    public GetCountTimerTask(int roomId, final OnGetCountResultValueListener listener) {
        this(roomId, new Executable<AudienceBean>() {
            @Override
            public void execute(final AudienceBean bean) {
                if (bean != null) {
                    ThreadManager.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            int online = bean.getAudiences();
                            listener.onGetCountDataResult(online, Math.max(0, bean.getWatches() - online), bean.getPraise_count());
                        }
                    });
                }
            }
        });
    }

    public GetCountTimerTask(int roomId, Executable<AudienceBean> callback) {
        this.callback = callback;
        this.roomId = roomId;
    }

    @Override
    public void run() {
        audienceBean = null;
        resultJson = HttpUtils.fetchVideoUsers(roomId);
        try {
            audienceBean = AudienceBean.createFromJsonObj(new JSONObject(resultJson));
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.execute(audienceBean);
    }
}
