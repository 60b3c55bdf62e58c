/*
 * Wraps the Fresco image pipeline to show images in SimpleDraweeView instances and to write images
 * to external storage. Each display path turns its input into a Uri, replaces the view's hierarchy
 * with a rounded-corner one, builds a request through buildImageRequest and installs a controller
 * that reuses the view's previous controller. cacheImage fetches encoded bytes and stores them
 * through saveWebpFile under webpCacheDir, where displayCachedWebp reads them back using the same
 * name. Other helpers save a bitmap to Pictures and then notify the media scanner and a Handler,
 * delete file trees, and pull video thumbnails through reflection; all of them rely on the
 * application context from MellavioApplication.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Closeables;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferInputStream;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FrescoUtil {

    private static final String emptyString = "";

    /**
     * The name is appended straight after webpCacheDir with no separator, the same way
     * saveWebpFile builds its target path, so a name stored by cacheImage resolves to the same
     * file here.
     */
    public static void displayCachedWebp(SimpleDraweeView draweeView, String name,int width,int height)
    {
        Uri uri = Uri.parse(new StringBuffer().append("file://").append(webpCacheDir).append(name).append(".webp").toString());
        displayUriResized(draweeView, uri,width,height);
    }
    public  static void displayUrl(SimpleDraweeView draweeView, String url,int width,int height)
    {
        Uri uri = Uri.parse(url);
        displayUriResized(draweeView, uri,width,height);
    }

    public static void displayResource(SimpleDraweeView draweeView, @DrawableRes int resId,int width,int height)
    {
       displayUriResized(draweeView,Uri.parse("res:///" + resId),width,height);
    }
    public void displayContentUri(SimpleDraweeView draweeView, int resId,int width,int height)
    {
        displayUriResized(draweeView,Uri.parse("content:///" + resId),width,height);
    }




    /**
     * Unlike displayUriResized, this installs a hierarchy with a gray placeholder, so the view is
     * filled while the request loads.
     */
    public static void displayUri(SimpleDraweeView draweeView, Uri uri,int width,int height) {
        setRoundedHierarchyWithPlaceholder(draweeView,R.drawable.select_class_placeholder);
        ImageRequest request = buildImageRequest( uri, draweeView,width,height);
        draweeView.setController(createController(request, draweeView.getController()));
    }

    public static void displayUrlWithListener(SimpleDraweeView draweeView, String url,int width,int height,final ControllerListener controllerListener)
    {
        Uri uri = Uri.parse(url);
        displayUriWithListener(draweeView, uri,width,height, controllerListener);
    }


    /**
     * Broadcasts a scan request for the file so the media store indexes it; the broadcast is sent
     * through the application context, so no Activity is needed.
     */
    private static void scanFile(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        MellavioApplication.getContext().sendBroadcast(intent);
    }


    public void displayAsset(SimpleDraweeView draweeView, int resId,int width,int height)
    {

        displayUriResized(draweeView,Uri.parse("asset:///" + resId),width,height);
    }

    public void displayWithLowResUrls(SimpleDraweeView draweeView, String lowresUrl,String url,int width,int height)
    {
        Uri lowResuri = Uri.parse(lowresUrl);
        Uri uri = Uri.parse(url);
        this.displayWithLowResUris(draweeView, lowResuri,uri,width,height);
    }

    /**
     * Both requests share the same resize bounds; the controller shows the low-res result until
     * the full request delivers.
     */
    public void displayWithLowResUris(SimpleDraweeView draweeView, Uri lowresUri,  Uri uri,int width,int height)
    {

        setRoundedHierarchy(draweeView);
        ImageRequest lowResRequest = buildImageRequest(lowresUri,draweeView,width,height);
        ImageRequest request = buildImageRequest(uri,draweeView,width,height);
        draweeView.setController(createLowResController(lowResRequest,request, draweeView.getController()));
    }

    /**
     * Tap-to-retry is off and animations auto-play, matching createController; passing the old
     * controller lets Fresco reuse it instead of building a fresh one.
     */
    public DraweeController createLowResController(ImageRequest lowResRequest,ImageRequest request, @Nullable DraweeController oldController) {
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setLowResImageRequest(lowResRequest);
        builder.setImageRequest(request);
        builder.setTapToRetryEnabled(false);
        builder.setAutoPlayAnimations(true);
        builder.setOldController(oldController);
        return builder.build();
    }

    /**
     * The listener is attached to the new controller only, so it receives events for this request
     * and not for any earlier one on the view.
     */
    public static void displayUriWithListener(SimpleDraweeView draweeView, Uri uri,int width,int height, ControllerListener controllerListener) {

        setRoundedHierarchy(draweeView);

        ImageRequest request = buildImageRequest(uri, draweeView,width,height);
        draweeView.setController(createControllerWithListener(request, draweeView.getController(), controllerListener));
    }
    /**
     * The hierarchy is rebuilt on every call, which resets any placeholder set earlier by
     * displayUri.
     */
    public static void displayUriResized(SimpleDraweeView draweeView, Uri uri,int width,int height) {

        setRoundedHierarchy(draweeView);
        ImageRequest request = buildImageRequest(uri, draweeView,width,height);
        draweeView.setController(createController(request, draweeView.getController()));
    }

    /**
     * The bytes are fetched encoded, not decoded, so the file written is the exact byte stream
     * served for the Uri.
     */
    public void cacheImage(Uri uri,final String filename)
    {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).build();
        DataSource<CloseableReference<PooledByteBuffer>> dataSources = Fresco.getImagePipeline().fetchEncodedImage(imageRequest, null);

        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, so the
        // file write below happens on that thread.
        dataSources.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

            @Override
            public void onNewResultImpl(@Nullable DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

              // Progressive requests can report intermediate results; returning early means only
              // the final, complete result is written to disk.
              if (!dataSource.isFinished()) {

                    return;
                }

                CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                if (ref != null) {
                    try {

                        PooledByteBuffer result = ref.get();

                        PooledByteBufferInputStream is = new PooledByteBufferInputStream(result);
                        try {

                            // Copies the pooled buffer in 1000-byte chunks into a growable array;
                            // for example a 2500-byte image takes reads of 1000, 1000 and 500
                            // before read returns -1.
                            ByteArrayOutputStream out = new ByteArrayOutputStream(1000);
                            byte[] buff = new byte[1000];
                            int read = 0;
                            while ((read = is.read(buff)) != -1) {

                                out.write(buff, 0, read);
                            }
                            is.close();
                            out.close();


                            // Write errors are logged inside saveWebpFile rather than thrown, so
                            // this catch only sees failures from reading the buffer.
                            saveWebpFile(webpCacheDir, filename,out.toByteArray());

                        } catch (Exception e) {
                            Log.e("FrescoUtil", "cacheImage", e);
                        } finally {
                            Closeables.closeQuietly(is);
                        }
                    } finally {
                        // Closing the reference returns the pooled memory to Fresco; it runs even
                        // when the copy throws.
                        CloseableReference.closeSafely(ref);
                    }
                }
            }

            // Failures are dropped silently, so callers get no signal that nothing was cached.
            @Override
            public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            }
        }, CallerThreadExecutor.getInstance());

        // A standalone holder with a 300 ms fade and a progress bar hierarchy is built from the
        // application context; it is never attached to a view.
        DraweeHolder draweeHolder = DraweeHolder.create(
                new GenericDraweeHierarchyBuilder(MellavioApplication.getContext().getResources())
                        .setFadeDuration(300)
                        .setProgressBarImage(new ProgressBarDrawable())
                        .build(), MellavioApplication.getContext());

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeHolder.getController());
        // The cast holds because Fresco.newDraweeControllerBuilder returns a pipeline builder
        // whose build produces a PipelineDraweeController.
        PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder
                .setImageRequest(imageRequest)
                .build();

        controller.onClick();
    }


    /**
     * Every request forces a static image and decodes the preview frame, and is stored in the
     * small-image disk cache.
     */
    public   static ImageRequest buildImageRequest( Uri uri, SimpleDraweeView draweeView,int width,int height) {
        ImageDecodeOptions decodeOptions = new ImageDecodeOptionsBuilder().setForceStaticImage(true).setDecodePreviewFrame(true).build();
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Resizing applies only when both sizes are positive; passing 300 by 0 skips it and the
        // image decodes at full size.
        if(width>0&&height>0)
        {
            builder.setResizeOptions(new ResizeOptions(width,height));
        }

        builder .setCacheChoice(ImageRequest.CacheChoice.SMALL);
        builder.setImageDecodeOptions(decodeOptions);
        return builder.build();
    }
    /**
     * Same settings as createController plus the listener, so both controllers behave alike apart
     * from event reporting.
     */
    public static  DraweeController createControllerWithListener(ImageRequest request, @Nullable DraweeController oldController, ControllerListener clistener) {
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(request);
        builder.setTapToRetryEnabled(false);
        builder.setAutoPlayAnimations(true);

        builder.setOldController(oldController);
        builder.setControllerListener(clistener);
        return builder.build();
    }

    public static  DraweeController createController(ImageRequest request, @Nullable DraweeController oldController) {
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(request);
        builder.setTapToRetryEnabled(false);
        builder.setAutoPlayAnimations(true);

        builder.setOldController(oldController);

        return builder.build();
    }

    /**
     * Corners are rounded by 4 dp converted to pixels for the device density, and the fade is zero
     * so images appear at once.
     */
    public static  void setRoundedHierarchy(SimpleDraweeView draweeView){
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(DensityUtil.dpToPx(MellavioApplication.getContext(),4.0F));
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(MellavioApplication.getContext().getResources())
                .setFadeDuration(0)
                .setRoundingParams(roundingParams)
                .build());
    }

    /**
     * The placeholder is a gray color resource stretched with FIT_XY so it fills the whole view
     * whatever its shape.
     */
    public static  void setRoundedHierarchyWithPlaceholder(SimpleDraweeView draweeView,int placeholderId){
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(DensityUtil.dpToPx(MellavioApplication.getContext(),4.0F));
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(MellavioApplication.getContext().getResources())
                .setFadeDuration(0)
                .setRoundingParams(roundingParams)
                 .setPlaceholderImage(R.color.f4f4f4_gray)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build());
    }

    /**
     * Evaluated once when the class loads, from the external storage root; it has no trailing
     * slash.
     */
    public static final String webpCacheDir = Environment.getExternalStorageDirectory()+"/raycler/image/webp";


    /**
     * The directory is created with all missing parents before writing; the file is overwritten if
     * it already exists.
     */
    public static void saveWebpFile(String path, String filename, byte[] in) {


        File file = new File(path);
        if (!file.exists() && !file.isDirectory()) {
            System.out.println("//不存在");
            file.mkdirs();
        }

        try {
            // Path, name and extension are concatenated as plain strings, so a directory without a
            // trailing slash becomes part of the file name.
            File dvnPicture = new File(path + filename + ".webp");

            FileOutputStream fos = new FileOutputStream(dvnPicture);
            try {
                fos.write(in, 0, in.length);
            } finally {
                fos.close();
            }
            System.out.println("Make Picture success,Please find image in " + path);

        } catch (Exception ex) {
            System.out.println("Exception: " + ex);
            ex.printStackTrace();
        }

    }


    /**
     * Children are removed before their directory because File.delete fails on a non-empty
     * directory; a missing path returns at once.
     */
    public static void deleteRecursively(File f) {
        if (!f.exists()) return;
        if (f.isFile()) f.delete();
        else {
            for (File child : f.listFiles()) deleteRecursively(child);
            f.delete();
        }
    }
    /**
     * Writes the bitmap to Pictures under the external storage root, then asks the media scanner
     * to index it and posts message 1 carrying urltag to the handler.
     */
    public static void saveBitmapToPictures(Bitmap bitmap, String filename, final String urltag, final Handler handler) {
        File path = new File(Environment.getExternalStorageDirectory(), "Pictures");

        // mkdir creates only this one level, so it relies on the storage root already existing.
        if (!path.exists()) {
            path.mkdir();
        }
        String name = filename + ".jpg";
        File file = new File(path, name);
        Log.v("Photo", name);


        try {
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                // The bitmap is encoded as PNG at quality 100 even though the file name ends in
                // .jpg.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
            } finally {
                outStream.close();
            }


            FrescoUtil.scanFile(file.getAbsolutePath());

            // The handler is told only after the file is written and scanned; on an I/O exception
            // no message is sent, so callers should not wait on it.
            Message message = new Message();
            message.what = 1;
            message.obj = urltag;
            handler.sendMessage(message);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses MediaMetadataRetriever through reflection and returns null when no frame can be
     * obtained.
     */
    public static Bitmap createVideoThumbnail(String url) {
        Class<?> clazz = null;
        Object instance = null;
        String t = "createVideoThumbnail";
        try {
            clazz = Class.forName("android.media.MediaMetadataRetriever");
            instance = clazz.newInstance();

            Method method = clazz.getMethod("setDataSource", String.class);
            method.invoke(instance, url);
            // On API level 9 and below the older captureFrame method is called; newer levels try
            // the embedded picture first.
            if (Build.VERSION.SDK_INT <= 9 ){
                return (Bitmap) clazz.getMethod("captureFrame").invoke(instance);
            } else {
                byte [] data = (byte[]) clazz.getMethod("getEmbeddedPicture").invoke(instance);
                // Embedded artwork such as album covers is preferred; if it is missing or fails to
                // decode, a frame is taken from the video instead.
                if (data != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) return bitmap;
                }
                return (Bitmap) clazz.getMethod("getFrameAtTime").invoke(instance);
            }
        } catch (IllegalArgumentException ex) {
            // ignored, no thumbnail
        } catch (RuntimeException ex) {
            // ignored, no thumbnail
        } catch (InstantiationException e) {
            Log.e("", t, e);
        } catch (InvocationTargetException e) {
            Log.e("", t, e);
        } catch (ClassNotFoundException e) {
            Log.e("", t, e);
        } catch (NoSuchMethodException e) {
            Log.e("", t, e);
        } catch (IllegalAccessException e) {
            Log.e("", t, e);
        } finally {
            // The retriever is released on every exit path once created, and any error from
            // release is ignored so it cannot replace the result.
            try {
                if (instance != null) {
                    clazz.getMethod("release").invoke(instance);
                }
            } catch (Exception ignored) {
            }
        }
        // Reached only after one of the caught exceptions; a successful path returns earlier from
        // the try block.
        return null;

    }
}
