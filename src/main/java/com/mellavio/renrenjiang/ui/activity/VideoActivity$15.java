/*
 * Success callback for a request whose string response is ignored; execute does nothing with it.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class VideoActivity$15 implements Executable<String> {
    final VideoActivity activity;

    VideoActivity$15(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(String response) {
    }
}
