/*
 * Request settings that place requests in the shared RequestManager queue with no tag, so unlike
 * the tagged variants these requests carry no tag to be selected by.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.android.volley.RequestQueue;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.utils.AsyncRequestable;

class VideoActivity$2 implements AsyncRequestable {
    final VideoActivity activity;

    VideoActivity$2(VideoActivity activity) {
        this.activity = activity;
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
