package com.mellavio.renrenjiang.ui.adapter;

import com.android.volley.RequestQueue;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.utils.AsyncRequestable;

/**
 * Request settings for the permission check: a null tag and the shared RequestManager queue.
 */
class LiverVideoListViewAdapter$2 implements AsyncRequestable{
    final LiverVideoListViewAdapter adapter;

    LiverVideoListViewAdapter$2(LiverVideoListViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String getQueueTag() {
        return null;
    }

    @Override
    public RequestQueue getQueue() {
        return RequestManager.getRequestQueue();
    }
}
