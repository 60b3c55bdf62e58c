/*
 * Reacts to the camera toggle button and keeps cameraEnabled, the status label and the mask over
 * the preview in step with the switch.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import com.mellavio.renrenjiang.R;
import com.zcw.togglebutton.ToggleButton;

class RecordActivity$12
  implements ToggleButton.OnToggleChanged
{
  final RecordActivity activity;

  RecordActivity$12(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onToggle(boolean on)
  {
    if (on)
    {
      this.activity.cameraEnabled = on;
      this.activity.cameraStatusText.setText("摄像头已开");
      this.activity.cameraMask.setVisibility(View.GONE);
    }
    else
    {
      this.activity.cameraEnabled = on;
      // When the camera is off, the mask is shown and painted with a colour resource so the
      // preview area is covered.
      this.activity.cameraStatusText.setText("摄像头已关");
      this.activity.cameraMask.setVisibility(View.VISIBLE);
      this.activity.cameraMask.setBackground(this.activity.getResources().getDrawable(R.color.juchang_black999));
    }
  }
}
