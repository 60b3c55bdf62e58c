/*
 * Runs the video player's network and playback work. The two detail loads and the follow post run
 * on a fixed-size pool. Detail results go to an OnItemLoadFinishedListener on that pool's thread,
 * tagged 16 or 32. Four more calls are Retrofit requests enqueued against AppContext.apiUrl, with
 * the caller's Callback receiving the response. bindPlayerView polls a second, scheduled pool
 * every 50 ms until the player reports a position above zero, then reports once. release stops
 * both pools and clears the fields, so it belongs after the last use of this instance.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;

import com.mellavio.renrenjiang.model.bean.ActivityDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.AppStatuSwichBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnSimpleRequestListener;
import com.mellavio.renrenjiang.ui.widget.media.IjkVideoView;
import com.mellavio.renrenjiang.utils.CustomExecutors;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Callback;

public class VideoPlayerModelImpl implements IVideoPlayerModel {

    /**
     * Runs the blocking fetches and the follow post; set to null by release.
     */
    private ExecutorService executor;
    /**
     * Runs only the playback polling task started by bindPlayerView; set to null by release.
     */
    private ScheduledExecutorService scheduledExecutor;

    /**
     * One thread in each pool, so detail loads and follow posts queued here wait for one another.
     */
    public VideoPlayerModelImpl() {
        this(1);
    }

    /**
     * threadNum sizes both pools alike; both share a thread factory labelled with the simple class
     * name.
     */
    public VideoPlayerModelImpl(int threadNum) {
        executor = CustomExecutors.newFixedThreadPool(
                threadNum,
                new CustomThreadFactory(VideoPlayerModelImpl.class.getSimpleName())
        );
        scheduledExecutor = CustomExecutors.newScheduledThreadPool(
                threadNum,
                new CustomThreadFactory(VideoPlayerModelImpl.class.getSimpleName())
        );
    }

    @Override
    public void loadVideoDetail(final int videoId, final OnItemLoadFinishedListener listener){
        // fetchAuthorizedBody returns the body directly, so the fetch runs on the pool thread, and
        // the listener is also called there, not on the UI thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String url = HttpUtils.videoInfoUrl(videoId);
                String result = HttpUtils.fetchAuthorizedBody(url);
                // TextUtils.isEmpty treats both null and "" as a failed fetch, which is reported
                // with the literal message "null".
                if (TextUtils.isEmpty(result)){
                    listener.onLoadFailed("null");
                } else {
                    VideoItemBean itemBean = VideoItemBean.createFromJsonString(result);
                    // The code 16 marks a video-detail result; loadVideoSegment reports 32, so one
                    // listener can tell the two apart.
                    listener.onItemLoaded(16, itemBean);
                }
            }
        });
    }

    @Override
    public void loadVideoSegment(final long videoId, final OnItemLoadFinishedListener listener){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String url = HttpUtils.servicesItemUrl(videoId);
                String result = HttpUtils.fetchAuthorizedBody(url);
                if (TextUtils.isEmpty(result)){
                    listener.onLoadFailed("null");
                } else {
                    ServiceBean itemBean = ServiceBean.getBeanFromString(result);
                    listener.onItemLoaded(32, itemBean);
                }
            }
        });
    }

    @Override
    public void setVideoFollowed(final int uid, final boolean followed) {
        // The field is null after release, so the call is dropped silently instead of being queued
        // on a stopped pool.
        if (executor == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Nothing is reported back to the caller about the outcome of this post.
                HttpUtils.enqueueStringPost(HttpUtils.followUserUrl(uid), null);
            }
        });
    }

    @Override
    public void reportPlayback(Callback<String> listener, String id) {
        // Enqueues getPptCatalog for id on a service built from AppContext.apiUrl; the listener
        // gets the raw string response, and neither pool is used.
        RetrofitManager.withBaseUrl(AppContext.apiUrl)
                .create(ApiVideoPlayerInfo.class)
                .getPptCatalog(id)
                .enqueue(listener);
    }

    @Override
    public void reportWatchTime(Callback<String> listener, String id) {
        // Like reportPlayback, but enqueues getPptInfo for id.
        RetrofitManager.withBaseUrl(AppContext.apiUrl)
                .create(ApiVideoPlayerInfo.class)
                .getPptInfo(id)
                .enqueue(listener);
    }

    @Override
    public void loadActivityDetail(Callback<ActivityDetailInfoBean> listener, String id) {
        // The listener receives the response parsed as ActivityDetailInfoBean; the shape of the
        // body is up to that bean and the converter.
        RetrofitManager.withBaseUrl(AppContext.apiUrl)
                .create(ApiVideoPlayerInfo.class)
                .getActivityDetail(id)
                .enqueue(listener);
    }

    @Override
    public void loadAppSwitch(Callback<AppStatuSwichBean> listener, String appType) {
        // Uses a separate service, ApiStatusSwich. The switch key is fixed, and only appType
        // varies between calls.
        RetrofitManager.withBaseUrl(AppContext.apiUrl)
                .create(ApiStatusSwich.class)
                .getAppSwitch("android_voice_interactive_switch",appType)//这个言语互动参数
                .enqueue(listener);
    }

    /**
     * The listener is called at most once, with code 32 and true, on a scheduler thread. If the
     * position never goes above zero, polling continues until release stops the scheduled pool.
     */
    @Override
    public void bindPlayerView(final IjkVideoView videoView,final OnSimpleRequestListener listener) {


        // 每50毫秒检查一次播放进度
        final AtomicReference<ScheduledFuture<?>> future = new AtomicReference<ScheduledFuture<?>>();
        // scheduleAtFixedRate with delay 0 can run the task before set() stores the future. That
        // is why each cancel checks for null.
        future.set(scheduledExecutor.scheduleAtFixedRate(new Runnable() {
            // Guards against a second callback. For example, on the first run the future may still
            // be null when the position is 120. Then done is set and the listener fires, but
            // nothing is cancelled. The next run sees done and cancels.
            private boolean done;
            @Override
            public void run() {
                // Runs only after a run that already fired the listener but might not have
                // cancelled; it cancels and returns without calling back again.
                if (done) {
                    if (future.get() != null) future.get().cancel(false);
                    return;
                }
                // 开始播放后停止轮询并回调
                if (videoView.getCurrentPosition() > 0) {
                   // Only this polling task is cancelled, so the scheduler stays usable for
                   // later calls. The callback below runs on the scheduler thread.
                   done = true;
                   if (future.get() != null) future.get().cancel(false);
                    // The code 32 here matches loadVideoSegment's code, so a listener shared by
                    // both has to tell the two apart by other means.
                    listener.onRequestResult(32,true);
                }
            }
        }, 0, 50, TimeUnit.MILLISECONDS));
    }

    @Override
    public void release() {
        // shutdownNow interrupts running tasks. The fields are nulled so later calls to
        // setVideoFollowed return early. A pool that is already shut down fails the isShutdown
        // check and keeps its reference.
        if (executor != null && !executor.isShutdown()){
            executor.shutdownNow();
            executor = null;
        }
        // Stopping this pool also ends any polling task from bindPlayerView that has not yet seen
        // playback start.
        if (scheduledExecutor != null && !scheduledExecutor.isShutdown()){
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }
}
