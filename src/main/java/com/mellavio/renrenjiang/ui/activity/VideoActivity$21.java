/*
 * Bitmap callback that saves the received image through ImageTools.saveBitmap and stores the
 * returned path in coverPath, replacing any earlier path.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.graphics.Bitmap;

import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ImageTools;

class VideoActivity$21 implements Executable<Bitmap> {
    final VideoActivity activity;

    VideoActivity$21(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Bitmap bitmap) {
        this.activity.coverPath = ImageTools.saveBitmap(bitmap);
    }
}
