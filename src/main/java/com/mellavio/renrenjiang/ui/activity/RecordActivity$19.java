/*
 * Shows a loaded bitmap in the activity's background image view. If loading gave null, a colour
 * resource is used instead.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.graphics.Bitmap;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.Executable;

class RecordActivity$19
  implements Executable<Bitmap>
{
  final RecordActivity activity;

  RecordActivity$19(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(Bitmap bitmap)
  {
    if (bitmap != null)
      this.activity.backgroundImage.setImageBitmap(bitmap);
    else
      this.activity.backgroundImage.setImageResource(R.color.material_light_black);
  }
}
