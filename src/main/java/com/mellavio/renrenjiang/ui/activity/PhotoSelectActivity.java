/*
 * Shows a popup that lets the user take a photo or choose one from the gallery, then returns the
 * image path to the caller. Each button first requests the needed permissions; once granted,
 * GalleryFinal opens the camera or a single-choice gallery and reports to galleryCallback. That
 * callback either hands the first photo to the ImageCropper, whose own callback returns the
 * cropped file, or returns the path directly when cropping is off. Paths go back as RESULT_PHOTO
 * with a "photoPath" extra. Intent flags read in onCreate decide cropping, the crop shape and
 * whether the camera button just answers RESULT_RECORD.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.sw926.imagefileselector.CommonUtils;
import com.sw926.imagefileselector.ImageCropper;

import java.io.File;
import java.util.List;

public class PhotoSelectActivity extends Activity implements View.OnClickListener {
    private ImageCropper imageCropper;
    private static Uri cameraUri, cropUri;
    private Uri photoUri;
    private LinearLayout popLayout;
    private Button takePhotoButton, pickPhotoButton, cancelButton;
    /**
     * These flags are read from the intent in onCreate before initCropper runs; initCropper
     * depends on isBackground and isAddBanner.
     */
    private boolean isBackground = false;
    private boolean isRecord = false;
    private boolean isQRCode = false;
    private boolean isAddBanner = false;
    private boolean isCropper = true;

    /**
     * Result code that carries the "photoPath" extra, whether the path comes from the cropper or
     * from the uncropped gallery path.
     */
    public static final int RESULT_PHOTO = 1;

    /**
     * Sent when a touch reaches the activity itself, so the caller can tell that kind of dismissal
     * apart.
     */
    private static final int RESULT_DISMISS = 8193;
    private static final int RESULT_CROP_REQUEST = 8194;
    private static final int RESULT_GALLERY_REQUEST = 8195;
    private static final int RESULT_CAMERA_REQUEST = 8196;
    private static final int RESULT_RECORD = 8197;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the cropper can handle the results of the activities it starts.
        imageCropper.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                // The permission set is chosen by the CommonUtils.IS_TIRAMISU flag. A denial does
                // nothing, and the popup stays open.
                PermissionsUtil.requestPermissionsWithHelp(
                        PhotoSelectActivity.this,
                        R.string.permission_camera_file,
                        CommonUtils.IS_TIRAMISU ? PermissionsUtil.PERMISSIONS_CAMERA_MANAGE_STORAGE : PermissionsUtil.PERMISSIONS_CAMERA_STORAGE,
                        new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permission) {
                                // In record mode, the granted camera permission only answers
                                // RESULT_RECORD to the caller and closes the popup, without
                                // opening the camera.
                                if (isRecord) {
                                    setResult(RESULT_RECORD);
                                    finish();
                                } else {
                                    openCamera();
                                }
                            }
                            @Override
                            public void permissionDenied(@NonNull String[] permission) {
                            }
                        }
                );
                break;
            case R.id.btn_pick_photo:
                PermissionsUtil.requestPermissionsWithHelp(
                        PhotoSelectActivity.this,
                        R.string.read_write,
                        CommonUtils.IS_TIRAMISU ? PermissionsUtil.PERMISSIONS_MANAGE_STORAGE : PermissionsUtil.PERMISSIONS_STORAGE,
                        new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permission) {
                                openGallery();
                            }
                            @Override
                            public void permissionDenied(@NonNull String[] permission) {
                            }
                        }
                );
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoselect);
        Intent intent = getIntent();
        // The extra key is spelled "isBackgournd", so callers must use that spelling to get the
        // 16:9 crop.
        isBackground = intent.getBooleanExtra("isBackgournd", false);
        isRecord = intent.getBooleanExtra("isRecord", false);
        isQRCode = intent.getBooleanExtra("isQRCode", false);
        isAddBanner = intent.getBooleanExtra("isAddBanner",false);
        // Cropping is on unless the caller passes false.
        isCropper = intent.getBooleanExtra("isCropper",true);
        findViews();
        bindListeners();
        // Must run after the flags are read, because initCropper picks the output shape from them.
        initCropper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes GalleryFinal's cached files and drops the callback once the popup is gone.
        GalleryFinal.cleanCacheFile();
        if(galleryCallback!=null){
            galleryCallback = null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Lets the cropper restore its own state when the activity is recreated. onCreate has
        // already built the cropper by the time this runs.
        imageCropper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        imageCropper.onSaveInstanceState(outState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setResult(RESULT_DISMISS);
        finish();
        return true;
    }


    private void initCropper() {
        imageCropper=new ImageCropper(this);
        imageCropper.setScale(true);
        // The default output is 100:99 at 400x400, and background images use 16:9 at 800x450.
        // isAddBanner is applied last, so it wins: with both isBackground and isAddBanner true,
        // the result is 8:3 at 800x300.
        if (isBackground) {
            imageCropper.setOutPutAspect(16,9);
            imageCropper.setOutPut(800,450);
        }
        else {
            imageCropper.setOutPutAspect(100,99);
            imageCropper.setOutPut(400,400);
        }
        if(isAddBanner){
            imageCropper.setOutPutAspect(8,3);
            imageCropper.setOutPut(800,300);
        }
        imageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult result, File originalFile, File croppedFile) {
                // On success the cropped file's path is returned. On failure the activity closes
                // without setting a result, so the caller gets the default canceled result.
                if (result== ImageCropper.CropperResult.success){
                    Intent intent = new Intent();
                    intent.putExtra("photoPath", croppedFile.getPath());
                    setResult(RESULT_PHOTO, intent);
                    finish();
                }
                else {
                    LogUtil.logDebugMessage("Photoselect crop error");
                    finish();
                }
            }
        });
    }

    private void findViews() {
        takePhotoButton = (Button) findViewById(R.id.btn_take_photo);
        pickPhotoButton = (Button) findViewById(R.id.btn_pick_photo);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        popLayout = (LinearLayout) findViewById(R.id.pop_layout);
    }

    /**
     * Shared by camera and gallery. The request code is not checked, so both sources are handled
     * alike.
     */
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback(){

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toastor.showShort(errorMsg);
            finish();
        }

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Only the first photo is used. A null or empty list leaves the popup open with no
            // result.
            if (resultList != null && resultList.size() > 0) {
                if (isCropper) {
                    File file = new File(resultList.get(0).getPhotoPath());
                    imageCropper.cropImage(file);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("photoPath", resultList.get(0).getPhotoPath());
                    setResult(RESULT_PHOTO, intent);
                    finish();
                }
            }
        }
    };

    private void openGallery() {
        // 1001 and 1002 are the request codes given to GalleryFinal for the gallery and the
        // camera.
        GalleryFinal.openGallerySingle(1001, galleryCallback);
    }

    private void openCamera() {
        GalleryFinal.openCamera(1002, galleryCallback);

    }

    private void bindListeners() {
        // Tapping the surrounding layout closes the popup without setting a result, unlike a touch
        // that reaches onTouchEvent.
        popLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cancelButton.setOnClickListener(this);
        pickPhotoButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
    }
}
