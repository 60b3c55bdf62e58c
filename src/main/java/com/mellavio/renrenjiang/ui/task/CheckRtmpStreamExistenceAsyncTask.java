/*
 * Fetches a video's info on an AsyncTask, sorts its stream into open, closed, deleted or unknown,
 * and then calls one of three callbacks on the main thread. start does nothing while the static
 * runningTask is set, and onPostExecute clears it. The static lastRunTime keeps fetches at least
 * 10 s apart across tasks by sleeping in doInBackground. check adapts the three callbacks to
 * listener interfaces.
 */
package com.mellavio.renrenjiang.ui.task;

import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;

public class CheckRtmpStreamExistenceAsyncTask extends AsyncTask<Integer, Integer, Enum<CheckRtmpStreamExistenceAsyncTask.RtmpStreamState>> {
    /**
     * Ten seconds; a task started sooner waits in doInBackground until this much time has passed
     * since the previous fetch began.
     */
    private static final long MIN_INTERVAL_MS = 10000;
    private Executable<VideoItemBean> onOpenCallback = null;
    private Executable<VideoItemBean> onClosedCallback = null;
    private Executable<VideoItemBean> onDeletedCallback = null;
    private Integer videoId = null;

    /**
     * Set from the main thread in startTask and cleared in onPostExecute or cancel; while it is
     * set, start drops new requests along with their callbacks.
     */
    private static CheckRtmpStreamExistenceAsyncTask runningTask = null;

    private static long lastRunTime = 0;

    public enum RtmpStreamState
    {
        RTMP_STREAM_UNKNOWN_STATE,
        RTMP_STREAM_OPEN_STATE,
        RTMP_STREAM_CLOSED_STATE,
        RTMP_STREAM_DELETED_STATE;
    }

    /**
     * start always passes false for withReporting, so a call made while a task is running is
     * ignored.
     */
    private static void startTask(Integer videoId, Executable<VideoItemBean> onOpenCallback, Executable<VideoItemBean> onClosedCallback, Executable<VideoItemBean> onDeletedCallback, boolean withReporting) {
        if ( null == runningTask || withReporting ) {
            runningTask = new CheckRtmpStreamExistenceAsyncTask(onOpenCallback, onClosedCallback, onDeletedCallback);
            runningTask.execute(videoId);
        }
    }

    public static void start(Integer videoId, Executable<VideoItemBean> onOpenCallback, Executable<VideoItemBean> onClosedCallback, Executable<VideoItemBean> onDeletedCallback) {
        startTask(videoId, onOpenCallback, onClosedCallback, onDeletedCallback, false);
    }

    /** The player screen's form: the stream is (or may be) still live. */
    public interface OnStreamExistListener {
        void onStreamExist();
    }

    /** The video is gone from the server. */
    public interface OnStreamNotExistListener {
        void onStreamNotExist();
    }

    /** The server says why the stream stopped, e.g. "直播已结束" when the live has ended. */
    public interface OnCheckStreamErrorMessageListener {
        void onSpecificErrorMessage(String errorMessage);
    }

    /**
     * Checks the stream of videoId for player, as start does: open (or unknown) goes to
     * existListener, ended to errorMessageListener with "直播已结束", deleted to notExistListener.
     * Nothing is reported once the player is gone (null).
     */
    public static void check(Integer videoId, final Object player, final OnStreamExistListener existListener,
                             final OnStreamNotExistListener notExistListener,
                             final OnCheckStreamErrorMessageListener errorMessageListener) {
        // player is only checked for null; once the task starts, the listeners are called whatever
        // happens to player afterwards.
        if (player == null) {
            return;
        }
        start(videoId, new Executable<VideoItemBean>() {
            @Override
            public void execute(VideoItemBean videoItem) {
                existListener.onStreamExist();
            }
        }, new Executable<VideoItemBean>() {
            @Override
            public void execute(VideoItemBean videoItem) {
                errorMessageListener.onSpecificErrorMessage("直播已结束");
            }
        }, new Executable<VideoItemBean>() {
            @Override
            public void execute(VideoItemBean videoItem) {
                notExistListener.onStreamNotExist();
            }
        });
    }

    /**
     * Sends a GET to the refresh URL for videoId and ignores both the reply and any error.
     */
    private  void reportStreamCheck()
    {
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.refreshVideosUrl(videoId), new Executable<String>() {
            @Override
            public void execute(String param) {

            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError param) {

            }
        });
    }

    private CheckRtmpStreamExistenceAsyncTask(Executable<VideoItemBean> onOpenCallback, Executable<VideoItemBean> onClosedCallback, Executable<VideoItemBean> onDeletedCallback) {
        super();
        this.onOpenCallback = onOpenCallback;
        this.onClosedCallback = onClosedCallback;
        this.onDeletedCallback = onDeletedCallback;
    }

    /**
     * cancel(true) interrupts the task, so a wait in the sleep loop returns unknown. A cancelled
     * AsyncTask does not run onPostExecute, so no callback fires and runningTask is cleared here
     * instead.
     */
    public static void cancel()
    {
        if ( null != runningTask )
        {
            runningTask.cancel(true);
            runningTask = null;
        }
    }

    @Override
    protected Enum<RtmpStreamState> doInBackground(Integer... integers) {

        LogUtil.logDebugMessage("CheckRtmpStreamExistenceAsyncTask=> ");

        // Exactly one video id is expected; any other argument list gives the unknown state
        // without fetching.
        if ( null != integers && integers.length == 1 )
        {

            // For example, if the last fetch began 3 s ago, this sleeps in 500 ms steps for about
            // 7 s.
            while ( System.currentTimeMillis() - lastRunTime < MIN_INTERVAL_MS )
            {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return RtmpStreamState.RTMP_STREAM_UNKNOWN_STATE;
                }
            }
            // Stamped before the fetch, so a failed fetch still counts toward the 10 s spacing.
            lastRunTime = System.currentTimeMillis();

            videoId = integers[0];
            // A null reply falls through to unknown, and an empty one is taken as deleted.
            final String ret = HttpUtils.fetchVideoInfo(videoId);
            if ( null != ret )
            {
                if ( ret.length() <= 0 )
                {
                    // An empty response means the stream is deleted from server.
                    return RtmpStreamState.RTMP_STREAM_DELETED_STATE;
                }
                else
                {
                    // A reply that does not parse falls through to unknown.
                    VideoItemBean videoItem = VideoItemBean.createFromJsonString(ret);
                    if (null != videoItem) {
                        this.videoItem = videoItem;
                        Log.d("CheckRtmpStream", "视频结束消息"+videoItem.getStatus());
                        // LIVE counts as open; any other status counts as closed.
                        return videoItem.getStatus() == VideoItemBean.VideoStatus.LIVE ? RtmpStreamState.RTMP_STREAM_OPEN_STATE
                                : RtmpStreamState.RTMP_STREAM_CLOSED_STATE;
                    }
                }
            }
        }
        return RtmpStreamState.RTMP_STREAM_UNKNOWN_STATE;
    }

    /**
     * Stays null for the deleted and unknown results, so those callbacks receive null.
     */
    private VideoItemBean videoItem= null;

    @Override
    protected void onPostExecute(Enum<RtmpStreamState> ret) {
        // Runs on the main thread. Open and unknown share one branch, which also checks
        // isCancelled.
        switch ((RtmpStreamState) ret)
        {
            case RTMP_STREAM_OPEN_STATE:
                // The rtmp stream is on-going.
            case RTMP_STREAM_UNKNOWN_STATE:
                // The state is unknown. We can only assume the stream is open.
                if ( !isCancelled() )
                    onOpenCallback.execute(videoItem);
                break;
            case RTMP_STREAM_DELETED_STATE:
                // The stream is deleted from server.
                onDeletedCallback.execute(videoItem);
                break;
            case RTMP_STREAM_CLOSED_STATE:
                // The stream is closed.
                onClosedCallback.execute(videoItem);
                break;
            default:
                break;
        }
        runningTask = null;
    }
}
