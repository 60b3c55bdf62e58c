/*
 * Singleton that carries a WebView file-chooser request from the page to the camera or gallery and
 * back. A chrome client stores the pending callback in uploadMessage (single Uri) or
 * uploadMessageArray (Uri array) and calls showPicker, which shows a bottom sheet. Taking a photo
 * checks permissions and starts the camera with a file URI, while picking starts the gallery. The
 * host activity must forward onActivityResult here, where the pending callback is answered and
 * cleared. Because the instance is shared, a new request overwrites any pending callback, and
 * cancelling the sheet answers with null.
 */
package com.mellavio.renrenjiang.web;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.github.mrengineer13.snackbar.SnackBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

public class WebCameraHelper {
    /**
     * Passed to startActivityForResult and matched again in onActivityResult, so they must not
     * clash with other request codes the host activity uses.
     */
    public static final int REQUEST_CAMERA = 0x01;
    public static final int REQUEST_PICK = 0x02;
    public static final int REQUEST_OTHER = 0x03;

    /**
     * Set by openCamera to the file the camera app writes to, and read back when the
     * REQUEST_CAMERA result arrives.
     */
    public Uri cameraImageUri;

    /**
     * Pending callback from the single-Uri openFileChooser path; it is nulled after each answer so
     * it is answered at most once.
     */
    public ValueCallback<Uri> uploadMessage;

    /**
     * Pending callback from onShowFileChooser; this takes priority over uploadMessage whenever
     * both are set.
     */
    public ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Last activity passed to showPicker; the singleton keeps this reference after the sheet
     * closes.
     */
    private Activity activity;
    private SnackBar snackBar;

    public static WebCameraHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if(requestCode == REQUEST_CAMERA){
            if(resultCode == Activity.RESULT_OK){
                if (uploadMessageArray !=null)
                {
                    // Decodes the saved photo downsampled and recompressed, inserts it into the
                    // media store, and gives the page the resulting content URI instead of the raw
                    // file URI.
                    Bitmap bitmap = decodeSampledBitmap(cameraImageUri.getPath());
                    String path = MediaStore.Images.Media.insertImage(MellavioApplication.getContext().getContentResolver(), bitmap, null, null);
                    Uri uri = Uri.parse(path);
                    Uri[] uris = {uri};
                    uploadMessageArray.onReceiveValue(uris);
                    uploadMessageArray=null;
                }else if(uploadMessage!=null){
                    // The single-Uri path receives the camera file URI as it is, with no resizing.
                    uploadMessage.onReceiveValue(cameraImageUri);
                    uploadMessage = null;
                }
            } else {
                if (uploadMessageArray != null) {
                      // parseResult returns null when resultCode is not RESULT_OK, so the page
                      // receives null, which it treats as a cancelled choice.
                      Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                      uploadMessageArray.onReceiveValue(uris);
                      uploadMessageArray = null;
                  } else if(uploadMessage!=null){
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        }else if(requestCode == REQUEST_PICK){
            //来自相册
            if (uploadMessageArray != null) {
                // Returns null on cancel or when there is no data; otherwise it returns the picked
                // image URI taken from the intent.
                Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                uploadMessageArray.onReceiveValue(uris);
                uploadMessageArray = null;
            } else if (uploadMessage != null) {
                // Same rule for the single-Uri callback: a cancelled or empty result gives null.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    public void showPicker(final Activity act) {
        activity=act;
        View rootView = LayoutInflater.from(act).inflate(R.layout.dialog_photo_picker, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(act);
        dialog.setContentView(rootView);
        // Touching outside does not close the sheet; the back key or the cancel button cancels it,
        // which runs ReOnCancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new ReOnCancelListener());
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.fl_bottom_sheet);
        bottomSheet.setBackgroundColor(act.getResources().getColor(R.color.bottom_sheet_white));
        dialog.show();
        ((TextView) rootView.findViewById(R.id.tv_take_photo))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCaptureClick(act, dialog, v);

                    }
                });
        ((TextView) rootView.findViewById(R.id.tv_pick_photo))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses dismiss rather than cancel, so the cancel listener does not answer
                        // the pending callback before the gallery result arrives.
                        dialog.dismiss();
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        act.startActivityForResult(pickIntent, REQUEST_PICK);
                    }
                });

        ((TextView) rootView.findViewById(R.id.tv_bottom_sheet_cancel))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

    }

    private void onCaptureClick(Activity activity, BottomSheetDialog dialog, View v) {
        // Dismissed rather than cancelled for the same reason, so the callback stays pending until
        // the camera result arrives.
        checkPermissionAndCapture(activity);
        dialog.dismiss();
    }

    private void checkPermissionAndCapture(Activity activity){
        final String[] PERMISSIONS = PermissionsUtil.PERMISSIONS_CAMERA_STORAGE;
        // If every permission is already granted the camera opens at once; otherwise the camera
        // opens only if the request grants all of them.
        if (XXPermissions.isGranted(activity, PERMISSIONS)) {
            openCamera(activity);
        } else {
            XXPermissions.with(activity)
                    .permission(PERMISSIONS)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                openCamera(activity);
                            } else {
                                ToastUtil.showToast("使用此功能需要先授予权限");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                ToastUtil.showToast("使用此功能需要先授予权限");
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(activity, permissions);
                            } else {
                                ToastUtil.showToast("使用此功能需要先授予权限");
                            }
                        }
                    });
        }
    }
    public void openCamera(Activity act) {
        //隐式打开拍照 Action
        Intent pickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            cameraImageUri = Uri.fromFile(FileManager.getCameraImageFile(act));
        } else {
            cameraImageUri = Uri.fromFile(FileManager.getCameraImageFile(MellavioApplication.getContext()));
        }
        // The camera writes the full-size image to this URI, which is why the result is read from
        // cameraImageUri and not from the returned intent.
        pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        act.startActivityForResult(pickIntent, REQUEST_CAMERA);
    }

    /**
     * First pass decodes only the bounds to get the size; the second pass decodes the pixels using
     * the chosen inSampleSize.
     */
    private Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        opt.inJustDecodeBounds = false;
        int w = opt.outWidth;
        int h = opt.outHeight;
        int size = 1;
        // Landscape images are scaled against 720 px and portrait images against 1280 px; square
        // images keep size 1. Example: 4000x3000 gives (int)(4000/720f)=5, and 3000x4000 gives
        // (int)(4000/1280f)=3. The decoder rounds these down to powers of two, 4 and 2.
        if (w > h && w > 720) {
            size = (int) (opt.outWidth / 720f);
        } else if (w < h && h > 1280) {
            size = (int) (opt.outHeight / 1280f);
        }
        if (size <= 0) size = 1;
        opt.inSampleSize = size;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
        return compressBitmap(bitmap);
    }

    /**
     * Returns a bitmap decoded from the JPEG bytes, so the result carries the compression loss
     * from the loop.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩
        int t=100;
        // The limit is 5120 KB after integer division. Example: a 6 MB first encoding is
        // re-encoded at quality 100 (t then 90), then at 90, 80 and so on until it is 5120 KB or
        // less.
        while (baos.toByteArray().length / 1024 > 5 * 1024) {  //循环判断如果压缩后图片是否大于5M,大于继续压缩
            baos.reset(); //重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, t, baos);//这里压缩t%，把压缩后的数据存放到baos中
            t -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);
        return newBitmap;
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialisation
     * makes that creation thread-safe.
     */
    private static class SingletonHolder {
        static final WebCameraHelper INSTANCE = new WebCameraHelper();
    }

    /**
     * Runs only when the sheet is cancelled, not dismissed, and answers whichever callback is
     * pending with null so the page does not wait forever.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }

        }
    }


}
