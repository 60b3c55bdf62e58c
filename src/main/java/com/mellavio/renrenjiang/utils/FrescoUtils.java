/*
 * Loads images through the Fresco pipeline and manages its memory caches. The static methods clear
 * the memory caches or attach a blurred request to a SimpleDraweeView. The shared instance loads a
 * plain Bitmap: loadBitmap parses the URL, fetchDecodedBitmap subscribes to the decoded image on
 * the UI thread, and a successful result is copied and handed to the instance's single background
 * thread. That thread posts onSuccess back to the main looper through deliverResult. Cancellation
 * and failure skip the background thread and call the callback directly from the subscriber.
 */
package com.mellavio.renrenjiang.utils;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.mellavio.renrenjiang.utils.image.BlurPostprocessor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Static helpers around the Fresco image pipeline, plus instance-based bitmap loading that copies
 * each result and hands the copy back on the main thread by way of one background thread.
 */
public class FrescoUtils {

    /**
     * Created on the first getInstance call and kept after that, so every caller shares one
     * executor.
     */
    private static FrescoUtils instance;
    /**
     * A single thread runs the delivery tasks one at a time, in the order they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static FrescoUtils getInstance() {
        if (instance == null) {
            instance = new FrescoUtils();
        }
        return instance;
    }

    /**
     * Any exception is swallowed, so the call does nothing when the pipeline cannot be reached.
     */
    public static void clearMemoryCaches2() {
        try {
            // clears memory caches
            ImagePipelineFactory imagePipelineFactory = ImagePipelineFactory.getInstance();
            imagePipelineFactory.getImagePipeline().clearMemoryCaches();
        } catch (Exception e) {
        }
    }

    public static void clearMemoryCachesForLevel(int level) {
        // Only levels at or above TRIM_MEMORY_MODERATE clear the cache, so TRIM_MEMORY_COMPLETE
        // clears it and TRIM_MEMORY_RUNNING_LOW leaves it alone.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            try {
                // clears memory caches
                ImagePipelineFactory imagePipelineFactory = ImagePipelineFactory.getInstance();
                imagePipelineFactory.getImagePipeline().clearMemoryCaches();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 模糊加载图片
     *
     * @param imageView   ImageView
     * @param url         图片链接
     * @param width       宽
     * @param height      高
     * @param cntxt       上下文
     */
    public static void setBlurredImage(SimpleDraweeView imageView, Uri url, int width, int height, Context cntxt) {
        try {
            // A Fresco postprocessor runs on the decoded bitmap before it reaches the view, so the
            // blur is applied inside the pipeline; 25 is passed as its second argument.
            BlurPostprocessor blurPostprocessor = new BlurPostprocessor(cntxt, 25);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(url)
                    .setPostprocessor(blurPostprocessor)
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(imageView.getController())
                    .build();
            imageView.setController(controller);
        } catch (Exception e) {
            // On failure the exception is only printed, and the view keeps whatever controller it
            // had before.
            e.printStackTrace();
        }
    }

    public final void loadBitmap(String url, final FrescoBitmapCallback<Bitmap> callback) {
        // A null or empty URL returns silently, and no callback method is called.
        if(url == null || "".equals(url)) return;
        try {
            Uri mUri = Uri.parse(url);
            fetchDecodedBitmap(mUri, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Errors thrown while parsing or starting the fetch reach onError on the caller's own
            // thread, not on the main thread.
            callback.onError(Uri.parse(url), e);
        }
    }

    /**
     * The decoded reference is closed by BaseBitmapDataSubscriber once onNewResultImpl returns, so
     * the subscriber must copy the bitmap before it goes to another thread.
     */
    private void fetchDecodedBitmap(final Uri uri, final FrescoBitmapCallback<Bitmap> callback) throws Exception {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .build();
        ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, null);

        DataSubscriber dataSubscriber = new BaseBitmapDataSubscriber() {

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                super.onCancellation(dataSource);
                if (callback == null) {
                    return;
                }
                callback.onCancel(uri);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (callback == null) {
                    return;
                }
                // The failure cause stays null when no data source is passed in, so onError can
                // receive a null throwable.
                Throwable throwable = null;
                if (dataSource != null) {
                    throwable = dataSource.getFailureCause();
                }
                callback.onError(uri, throwable);
            }

            @Override
            public void onNewResultImpl(final Bitmap bitmap) {
                if (callback == null) {
                    return;
                }

                // 在此处复制位图，再经后台线程回到主线程回调
                if (bitmap != null && !bitmap.isRecycled()) {
                    final Bitmap resultBitmap;
                    try {
                        resultBitmap = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                    } catch (Throwable t) {
                        callback.onError(uri, t);
                        return;
                    }
                    Callable<Bitmap> callable = new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() throws Exception {
                            // The copy is checked again because it may have been recycled between
                            // the copy and the time the task runs.
                            if (resultBitmap != null && !resultBitmap.isRecycled()) {
                                deliverResult(resultBitmap, uri, callback);
                            }
                            return resultBitmap;
                        }
                    };

                    // The returned Future is not kept, so results arrive only through the
                    // callback.
                    submitTask(callable);

                }
            }

        };

        // Subscriber methods run on the UI thread, immediately when the event already arrives
        // there. onSuccess is posted separately from the background thread.
        dataSource.subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance());
    }

    private  <T> Future<T> submitTask(Callable<T> callable) {
        // All loads from one instance go through this single thread in submission order.
        return executor.submit(callable);
    }

   final<T> void deliverResult(final T resultBitmap,final Uri uri, final FrescoBitmapCallback<T> callback) {

       // The Handler is bound to the main looper, so onSuccess always runs on the main thread,
       // after any messages already queued there.
       Handler handler = new Handler(Looper.getMainLooper());
       handler.post(new Runnable() {
           @Override
           public void run() {
               callback.onSuccess(uri,resultBitmap);
           }
       });

    }


    /**
     * Fetch outcomes come back through this interface: onSuccess runs on the main thread through a
     * Handler, while onCancel and onError run on the thread that delivers the subscriber's events.
     */
    public interface FrescoBitmapCallback<T> {
        void onSuccess(Uri uri, T result);

        void onCancel(Uri uri);

        void onError(Uri uri, Throwable throwable);
    }
}
