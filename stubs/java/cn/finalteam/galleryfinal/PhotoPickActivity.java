// Stand-in for GalleryFinal's picker screens (GalleryFinal is not served): runs the system picker or camera for it.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the system image picker (or camera), copies what comes back into the cache and reports
 * it to GalleryFinal. Cancelling reports nothing. Needs an entry in the app's manifest.
 */
public class PhotoPickActivity extends Activity {
    /**
     * Shows the system image picker, or the camera, instead of GalleryFinal's own in-app photo
     * grid. It has none of that library's crop or edit screens. The chosen images are copied into
     * the cache directory and passed to GalleryFinal.deliver or GalleryFinal.fail.
     */
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(GalleryFinal.EXTRA_CAMERA, false)) {
            // No MediaStore.EXTRA_OUTPUT is passed, so only the thumbnail bitmap that the camera
            // returns is kept. GalleryFinal instead has the camera write a full-size file.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(GalleryFinal.EXTRA_MAX_SIZE, 1) > 1);
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        try {
            List<PhotoInfo> photos = getIntent().getBooleanExtra(GalleryFinal.EXTRA_CAMERA, false)
                    ? savePhoto(data) : copyPicked(data);
            if (photos.isEmpty()) {
                GalleryFinal.fail("没有选择图片");
            } else {
                GalleryFinal.deliver(photos);
            }
        } catch (IOException e) {
            GalleryFinal.fail("读取图片失败");
        }
        finish();
    }

    private List<PhotoInfo> copyPicked(Intent data) throws IOException {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int maxSize = getIntent().getIntExtra(GalleryFinal.EXTRA_MAX_SIZE, 1);
        List<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; i < uris.size() && i < maxSize; i++) {
            File file = newCacheFile(i);
            try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("Cannot open " + uris.get(i));
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            photos.add(photoOf(file));
        }
        return photos;
    }

    /** The camera's answer without an output file is a thumbnail bitmap in the "data" extra. */
    private List<PhotoInfo> savePhoto(Intent data) throws IOException {
        List<PhotoInfo> photos = new ArrayList<>();
        Bundle extras = data.getExtras();
        Object bitmap = extras == null ? null : extras.get("data");
        if (bitmap instanceof Bitmap) {
            File file = newCacheFile(0);
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(photoOf(file));
        }
        return photos;
    }

    private File newCacheFile(int index) throws IOException {
        File dir = new File(getCacheDir(), "galleryfinal");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
    }

    private static PhotoInfo photoOf(File file) {
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(file.getAbsolutePath());
        return photo;
    }
}
