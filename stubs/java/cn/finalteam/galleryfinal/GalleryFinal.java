// Stand-in for cn.finalteam.galleryfinal.GalleryFinal as the app's fork calls it (GalleryFinal is not served).
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * Opens the system photo picker or camera through PhotoPickActivity and hands the picked photos,
 * copied to local files, to the callback with the caller's request code. Only the newest request
 * is answered.
 */
public class GalleryFinal {
    static final String EXTRA_CAMERA = "galleryfinal.camera";
    static final String EXTRA_MAX_SIZE = "galleryfinal.max_size";

    private static int sRequestCode;
    private static OnHanlderResultCallback sCallback;

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, 1, false, callback);
    }

    /** Up to maxSize photos; the fork's layout and crop flags are taken, and the photos come back as picked. */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback,
            boolean horizontal, boolean crop) {
        open(requestCode, maxSize, false, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, 1, true, callback);
    }

    /** Forgets the pending request; the copies already handed out stay, since callers keep their paths. */
    public static void cleanCacheFile() {
        sCallback = null;
    }

    private static void open(int requestCode, int maxSize, boolean camera, OnHanlderResultCallback callback) {
        sRequestCode = requestCode;
        sCallback = callback;
        Context context = applicationContext();
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra(EXTRA_CAMERA, camera);
        intent.putExtra(EXTRA_MAX_SIZE, maxSize);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The calls carry no Context, so the running application's is used. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    static void deliver(List<PhotoInfo> photos) {
        OnHanlderResultCallback callback = sCallback;
        if (callback != null) {
            callback.onHanlderSuccess(sRequestCode, photos);
        }
    }

    static void fail(String errorMsg) {
        OnHanlderResultCallback callback = sCallback;
        if (callback != null) {
            callback.onHanlderFailure(sRequestCode, errorMsg);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
