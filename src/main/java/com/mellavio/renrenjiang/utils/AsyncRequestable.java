package com.mellavio.renrenjiang.utils;

import com.android.volley.RequestQueue;

/**
 * Whoever starts a Volley request through HttpUtils: gives the queue to add it to and the tag it
 * is filed under, so it can be cancelled with the owner.
 */
public interface AsyncRequestable {
    RequestQueue getQueue();

    String getQueueTag();
}
