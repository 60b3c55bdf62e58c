/*
 * Receives a loaded bitmap for the preview image. A non-null bitmap is shown, and a mutable
 * ARGB_8888 copy of what the view then holds is saved, with the saved path kept in imagePath. A
 * null bitmap shows a fallback drawable and leaves imagePath unchanged.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ImageTools;

class RecordActivity$1
  implements Executable<Bitmap>
{
  final RecordActivity activity;

  RecordActivity$1(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(Bitmap bitmap)
  {
    if (bitmap != null)
    {
      this.activity.previewImage.setImageBitmap(bitmap);
      this.activity.imagePath = ImageTools.saveBitmap(((BitmapDrawable)this.activity.previewImage.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true));
    }
    else
    {
      this.activity.previewImage.setImageResource(R.drawable.bg_london);
    }
  }
}
