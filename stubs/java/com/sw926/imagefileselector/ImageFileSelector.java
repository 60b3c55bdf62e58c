// Stand-in for com.sw926.imagefileselector.ImageFileSelector as the app's fork calls it (not served).
package com.sw926.imagefileselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images with the system picker (several at once in mode 1), scales each down to the output
 * size, saves it as a JPEG of the set quality and reports it: the compress listener after each
 * image, then Callback.onSuccess with the file (onError when one cannot be read).
 */
public class ImageFileSelector {
    private static final int REQUEST_SELECT = 0x1f5;
    private static final String STATE_IMAGE_COUNT = "imagefileselector.image_count";

    private final Context context;
    private final int mode;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int quality = 80;
    private int outWidth = 1080;
    private int outHeight = 1920;
    private int imageCount;
    private Callback callback;
    private OnImageCompressListener compressListener;

    public ImageFileSelector(Context context, int mode) {
        this.context = context.getApplicationContext();
        this.mode = mode;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setOutPutImageSize(int width, int height) {
        outWidth = width;
        outHeight = height;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOnImageCompressListener(OnImageCompressListener listener) {
        compressListener = listener;
    }

    public void selectImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == 1);
        activity.startActivityForResult(intent, REQUEST_SELECT);
    }

    /** The number of images of the last pick (being) compressed. */
    public int getImageCount() {
        return imageCount;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SELECT || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        imageCount = uris.size();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < uris.size(); i++) {
                    final String path = compress(uris.get(i), i);
                    final int done = i + 1;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) {
                                compressListener.onImageCompress(uris.size(), done);
                            }
                            if (callback != null) {
                                if (path != null) {
                                    callback.onSuccess(path);
                                } else {
                                    callback.onError();
                                }
                            }
                        }
                    });
                }
            }
        }, "ImageFileSelector").start();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_IMAGE_COUNT, imageCount);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            imageCount = savedInstanceState.getInt(STATE_IMAGE_COUNT, imageCount);
        }
    }

    /** The saved file's path, or null when the image cannot be read or written. */
    private String compress(Uri uri, int index) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= outWidth && options.outHeight / (sampleSize * 2) >= outHeight) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            float scale = Math.min(1f, Math.min((float) outWidth / bitmap.getWidth(), (float) outHeight / bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            File dir = new File(context.getCacheDir(), "imagefileselector");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public interface Callback {
        void onSuccess(String file);

        void onError();
    }

    public interface OnImageCompressListener {
        void onImageCompress(int imageCount, int progress);
    }
}
