/*
 * Request settings for sending a comment: requests go into the shared RequestManager queue under
 * the tag sendCommentVolleyPost, which identifies them among other queued requests.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.android.volley.RequestQueue;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.utils.AsyncRequestable;

class VideoActivity$14 implements AsyncRequestable {
    final VideoActivity activity;

    VideoActivity$14(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getQueueTag() {
        return "sendCommentVolleyPost";
    }

    @Override
    public RequestQueue getQueue() {
        return RequestManager.getRequestQueue();
    }
}
