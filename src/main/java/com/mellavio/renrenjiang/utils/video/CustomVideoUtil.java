package com.mellavio.renrenjiang.utils.video;

import android.os.Message;
import android.widget.MediaController;

/**
 * Handles the video message of the player screen's UI handler: msg.obj is the player
 * (a MediaPlayerControl such as a VideoView), which is (re)started when it isn't playing.
 */
public class CustomVideoUtil {

    public static void handleVideoMessage(Message msg) {
        if (msg == null || !(msg.obj instanceof MediaController.MediaPlayerControl)) {
            return;
        }
        MediaController.MediaPlayerControl player = (MediaController.MediaPlayerControl) msg.obj;
        if (!player.isPlaying()) {
            player.start();
        }
    }
}
