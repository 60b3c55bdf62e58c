/*
 * Success callback whose empty execute discards the string response, so success has no visible
 * effect.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class VideoActivity$33 implements Executable<String> {
    final VideoActivity activity;

    VideoActivity$33(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(String response) {
    }
}
