/*
 * Loads share text and the audience list for a video. Share requests go through HttpUtils'
 * asynchronous queues. The audience list runs a blocking fetch on a private fixed thread pool
 * created in the constructor. release() shuts that pool down and clears the field, so
 * loadAudienceList must not be called after release.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.listener.OnGetShareContentListener;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.CustomExecutors;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

import java.util.concurrent.ExecutorService;

public class VideoAudienceModelImpl implements IVideoAudienceModel {
    /**
     * Created by the constructor; release() sets it to null.
     */
    private ExecutorService executor;

    public VideoAudienceModelImpl() {
        // A single thread makes audience fetches run one at a time, in the order they were
        // submitted.
        this(1);
    }

    public VideoAudienceModelImpl(int concurrentCount) {
        // The pool has concurrentCount threads, named by the factory after this class's simple
        // name.
        this.executor = CustomExecutors.newFixedThreadPool(concurrentCount, new CustomThreadFactory(VideoAudienceModelImpl.class.getSimpleName()));
    }

    /**
     * An empty URL sends nothing. Both a null result and a Volley error are only logged, so
     * callback runs only when a non-null body arrives.
     */
    protected void fetchShareContent(final Executable<String> callback, String shareContentUrl) {
        if (!TextUtils.isEmpty(shareContentUrl)) {
            HttpUtils.enqueueGetVolley(new AsyncRequestable() {
                @Override
                public RequestQueue getQueue() {
                    return VolleyRequestManager.getInstance().getRequestQueue();
                }

                @Override
                public String getQueueTag() {
                    return null;
                }
            }, shareContentUrl, new Executable<String>() {
                @Override
                public void execute(String resultJson) {
                    LogUtil.logDebugWithPrefix("share resultJson" + resultJson);
                    if (resultJson != null) {
                        if (callback != null) {
                            callback.execute(resultJson);
                        }
                    } else {
                        LogUtil.logDebugMessage("获取分享内容失败...");
                    }
                }
            }, new Executable<VolleyError>() {
                @Override
                public void execute(VolleyError error) {
                    LogUtil.logDebugMessage("获取分享内容失败...");
                }
            });
        }
    }

    @Override
    public void loadShareContent(int videoId, final OnGetShareContentListener listener) {
        // Any failure reaches the listener as the same fixed message, and the transport's error
        // text is dropped.
        HttpUtils.enqueueStringGet(HttpUtils.videoShareUrl(videoId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultJson) {
                LogUtil.logDebugWithPrefix("share resultJson" + resultJson);
                if (resultJson != null) {
                    if (listener != null) {
                        listener.onSuccess(resultJson);
                    }
                } else {
                    listener.onError("获取分享内容失败...");
                }
            }

            @Override
            public void onFailure(String error) {
                listener.onError("获取分享内容失败...");
            }
        });
    }

    @Override
    public void loadAudienceList(final int videoId, final OnItemLoadFinishedListener listener) {
        // The fetch and both listener calls run on the pool's worker thread, not the caller's
        // thread.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                String resultJson = HttpUtils.fetchVideoUsers(videoId);
                // A null or empty body is treated as a network error. Otherwise the raw JSON is
                // wrapped in a new ItemBean's result field.
                if (!TextUtils.isEmpty(resultJson)) {
                    ItemBean audienceBean = new ItemBean();
                    audienceBean.setResult(resultJson);
                    listener.onItemLoaded(16, audienceBean);
                } else {
                    listener.onLoadFailed("请求出错，请检查网络！");
                }
            }
        });
    }

    @Override
    public void release() {
        // Repeated calls are harmless, because the second call sees a null executor. shutdownNow
        // interrupts a running fetch and drops any queued ones, so their listeners are never
        // called.
        if (this.executor != null && !this.executor.isShutdown()) {
            this.executor.shutdownNow();
            this.executor = null;
        }
    }
}
