/*
 * Shows a loaded cover bitmap in coverView; when loading yields null, the view gets the
 * material_light_black colour resource instead, so an old cover is not left showing.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.graphics.Bitmap;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.Executable;

class VideoActivity$22 implements Executable<Bitmap> {
    final VideoActivity activity;

    VideoActivity$22(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Bitmap bitmap) {
        if (bitmap != null) {
            this.activity.coverView.setImageBitmap(bitmap);
        } else {
            this.activity.coverView.setImageResource(R.color.material_light_black);
        }
    }
}
