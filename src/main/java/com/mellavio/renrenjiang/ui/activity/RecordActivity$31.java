/*
 * Handles a captured camera picture. It saves the JPEG bytes, shows the saved file in the preview,
 * switches to the photo result controls and restarts the camera that was in use.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;

import com.mellavio.renrenjiang.utils.ImageTools;

class RecordActivity$31
  implements Camera.PictureCallback
{
  final RecordActivity activity;

  RecordActivity$31(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPictureTaken(byte[] data, Camera camera)
  {
    // The frontCamera flag goes to savePicture along with the data.
    this.activity.imagePath = ImageTools.savePicture(data, this.activity.frontCamera);
    this.activity.previewImage.setImageBitmap(BitmapFactory.decodeFile(this.activity.imagePath));
    this.activity.photoResultLayout.setVisibility(View.VISIBLE);
    this.activity.captureLayout.setVisibility(View.GONE);
    this.activity.confirmPhotoView.setVisibility(View.VISIBLE);
    this.activity.retakePhotoView.setVisibility(View.VISIBLE);
    // Android's Camera stops its preview after takePicture, so the current camera is resumed with
    // the stored settings to bring it back.
    if (!this.activity.frontCamera)
      this.activity.resumeBackCamera(this.activity.cameraSettings);
    else
      this.activity.resumeFrontCamera(this.activity.cameraSettings);
  }
}
