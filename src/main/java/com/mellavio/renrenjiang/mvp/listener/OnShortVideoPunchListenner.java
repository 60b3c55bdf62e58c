/*
 * Callback that reports a punch on a short video, giving its id and list position.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface OnShortVideoPunchListenner {
    void onPunch(int videoId,int position);
}
