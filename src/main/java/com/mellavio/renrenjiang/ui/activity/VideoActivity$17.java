/*
 * Channel subscriber that hands each received JSON message, unchanged, to
 * VideoActivity.handleChannelMessage together with the activity it belongs to.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;

import org.json.JSONObject;

class VideoActivity$17 implements Channel.OnMessageReceivedListener {
    final VideoActivity activity;

    VideoActivity$17(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(JSONObject message) {
        VideoActivity.handleChannelMessage(this.activity, message);
    }
}
