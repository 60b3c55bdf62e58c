/*
 * Handles a loaded slide bitmap: one copy is saved to a file and another is shown in the preview,
 * then either the slide container is shown or the saved file is decoded into the full slide view.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import com.mellavio.renrenjiang.utils.LogUtil;
class VideoActivity$36 implements Executable<Bitmap> {
    final VideoActivity activity;

    VideoActivity$36(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Two separate mutable ARGB_8888 copies are made, so the saved file and the
                // preview do not share one bitmap object.
                this.activity.pptPath = ImageTools.saveBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                this.activity.pptPreview.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                if (!this.activity.showPptDirectly) {
                    this.activity.pptContainer.setVisibility(View.VISIBLE);
                } else {
                    // The full image is read back from the saved file rather than taken from the
                    // bitmap; the stream is closed in finally, and pptLoading is cleared after the
                    // decoded image is set.
                    FileInputStream in = new FileInputStream(new File(this.activity.pptPath));
                    try {
                        this.activity.pptImage.setImageBitmap(BitmapFactory.decodeStream(in));
                        this.activity.pptLoading = false;
                    } finally {
                        in.close();
                    }
                }
            } catch (IOException e) {
                LogUtil.logDebugMessage("VideoActivity openPPT 文件不存在");
                e.printStackTrace();
            }
        }
    }
}
