/*
 * Downloads a URL with one shared OkHttp client and a bearer header taken from AppContext. It
 * streams the body into a file under the external storage download folder and reports progress,
 * success or error through OnDownloadListener. The request runs asynchronously, so the listener is
 * called on OkHttp's background thread, not the main thread.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil instance;
    private String logTag = "下载页面";
    private final OkHttpClient httpClient;
    private Context context;

    /**
     * The instance is created lazily on first call and then reused, so every download shares one
     * OkHttpClient.
     */
    public static DownloadUtil getInstance() {
        if (instance == null)
            instance = new DownloadUtil();
        return instance;
    }

    private DownloadUtil() {
        httpClient = new OkHttpClient();
    }

    /**
     * Builds the path external-storage/download/saveDir, creating any missing folders, and returns
     * its absolute path. When mkdirs returns false, as it also does for an existing folder,
     * createNewFile is tried; an IOException from that call reaches onError in download.
     */
    private String ensureDirectory(String saveDir) throws IOException {
        File _fileDirectory = new File(Environment.getExternalStorageDirectory().getPath() + "/download/", saveDir);
        if (!_fileDirectory.mkdirs()) {
            _fileDirectory.createNewFile();
        }
        String _directory = _fileDirectory.getAbsolutePath();
        Log.w(logTag, "下载目录：" + _directory);
        return _directory;
    }

    public void download(Context context, final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        this.context = context;
        // The Authorization header value comes straight from AppContext.getHttpToken(), and the
        // call is queued rather than run on the caller's thread.
        final Request request = new Request.Builder().url(url).header("Authorization", AppContext.getHttpToken()).build();
        final Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures such as a timeout or no connection end here, and no file is
                // written.
                listener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // 储存下载文件的目录: made inside the try, so a folder that can't be made ends
                    // in onError and the body is closed.
                    String _directory = ensureDirectory(saveDir);
                    Log.w(logTag, "存储下载目录：" + _directory);
                    // An error status (404, 500...) brings an error page, not the file.
                    if (!response.isSuccessful())
                        throw new IOException("HTTP " + response.code());
                    // contentLength is the server's declared size, used only as the progress
                    // divisor.
                    long total = response.body().contentLength();
                    // Any existing file of the same name is deleted first, so each download
                    // replaces the earlier copy.
                    File file = new File(_directory, toFileName(fileName));
                    if (file.exists())
                        file.delete();
                    Log.w(logTag, "最终路径：" + file);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is a whole percentage. For example, 2048 bytes of 10000 gives
                        // (int)(0.2048 * 100) = 20.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        listener.onProgress(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onSuccess(file);

                } catch (Exception e) {
                    // Any exception, including the HTTP status check above, is reported only as
                    // onError, without details. A partly written file is left in place.
                    listener.onError();
                } finally {
                    try {
                        // Closing errors are ignored, so they cannot turn a reported success into
                        // an error.
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    @NonNull
    public String toFileName(String url) {
        return url;
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
         void onSuccess(File target);

        /**
         * 下载进度
         */
        void onProgress(int progress);

        /**
         * 下载异常
         */
         void onError();
    }
}
