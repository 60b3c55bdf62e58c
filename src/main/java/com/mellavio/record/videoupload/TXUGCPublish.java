/*
 * Sends one video, and its cover if that file exists, as a single multipart POST on a worker
 * thread. The full body length is worked out before anything is written. The upload thread, the
 * connection and the canceled flag are shared with the main thread. canclePublish sets the flag,
 * breaks the connection and clears the thread, which allows a new publishVideo at once. A worker
 * that is no longer the current thread reports nothing, and progress and results are posted to the
 * main thread.
 */
package com.mellavio.record.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Uploads a video and its cover to the backend (POST {api}/api/v3/vod/upload, multipart fields
 * "signature", "user_id", "video" and "cover") and reports the progress and the file id and URL
 * the backend gives the video. One upload at a time; callbacks come on the main thread.
 */
public class TXUGCPublish {
    /**
     * Appended to AppContext.apiUrl when the connection is opened.
     */
    static final String UPLOAD_PATH = "/api/v3/vod/upload";
    /**
     * Separates the multipart fields; the body's head and tail strings are all built around it.
     */
    private static final String BOUNDARY = "----TXUGCPublishBoundary";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String userId;
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    /**
     * Non-null while an upload runs; publishVideo refuses with BUSY until it is cleared.
     */
    private volatile Thread uploadThread;
    /**
     * Kept so canclePublish, on another thread, can disconnect it and unblock a write or read in
     * progress.
     */
    private volatile HttpURLConnection connection;
    private volatile boolean canceled;

    public TXUGCPublish(Context context, String userId) {
        this.userId = userId;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload. Returns 0 when it started, or an error code (busy, no signature, no
     * video file) when it did not.
     */
    public int publishVideo(final TXUGCPublishTypeDef.TXPublishParam param) {
        // Checks run in order: busy, then a missing param or signature, then a missing video file;
        // 0 means the thread started.
        if (uploadThread != null) {
            return TXUGCPublishTypeDef.PUBLISH_ERR_BUSY;
        }
        if (param == null || TextUtils.isEmpty(param.signature)) {
            return TXUGCPublishTypeDef.PUBLISH_ERR_NO_SIGNATURE;
        }
        if (TextUtils.isEmpty(param.videoPath) || !new File(param.videoPath).isFile()) {
            return TXUGCPublishTypeDef.PUBLISH_ERR_FILE_NOT_FOUND;
        }
        canceled = false;
        uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                TXUGCPublishTypeDef.TXPublishResult result = upload(param);
                // If this thread was canceled or replaced by a newer upload, it returns without
                // clearing the newer upload's fields or reporting.
                if (uploadThread != Thread.currentThread()) {
                    return;
                }
                uploadThread = null;
                connection = null;
                // A canceled upload reports no completion, even one that managed to finish.
                if (!canceled) {
                    deliverComplete(result);
                }
            }
        }, "TXUGCPublish");
        uploadThread.start();
        return 0;
    }

    /** Stops the running upload; no completion is reported for it. */
    public void canclePublish() {
        // Set first, so the worker's resulting exception is classed as CANCELED and queued
        // progress is dropped.
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
        // Local copies, because the worker may null the fields meanwhile.
        Thread t = uploadThread;
        if (t != null) {
            t.interrupt();
        }
        // Cleared at once, so publishVideo can start again before the old thread has ended.
        uploadThread = null;
    }

    private TXUGCPublishTypeDef.TXPublishResult upload(TXUGCPublishTypeDef.TXPublishParam param) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        File video = new File(param.videoPath);
        File cover = TextUtils.isEmpty(param.coverPath) ? null : new File(param.coverPath);
        // A cover path that is not an existing file is dropped, and the body then has no cover
        // field.
        if (cover != null && !cover.isFile()) {
            cover = null;
        }
        HttpURLConnection c = null;
        try {
            byte[] head = (field("signature", param.signature) + field("user_id", userId)
                    + fileHead("video", video.getName(), "video/mp4")).getBytes(StandardCharsets.UTF_8);
            byte[] coverHead = cover == null ? new byte[0]
                    : ("\r\n" + fileHead("cover", cover.getName(), "image/jpeg")).getBytes(StandardCharsets.UTF_8);
            // 32 bytes: CRLF, "--", the 24-character boundary, "--" and CRLF.
            byte[] tail = ("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8);
            // This must equal the bytes written, because the stream is fixed-length. For example,
            // a 300-byte head, a 10,000,000-byte video, no cover and the 32-byte tail give
            // 10,000,332.
            final long total = head.length + video.length() + coverHead.length
                    + (cover == null ? 0 : cover.length()) + tail.length;

            c = (HttpURLConnection) new URL(AppContext.apiUrl + UPLOAD_PATH).openConnection();
            connection = c;
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            // Connecting may take 15 s; each read waits up to 60 s.
            c.setConnectTimeout(15000);
            c.setReadTimeout(60000);
            // Streams the body in fixed-length mode, with no chunked encoding and without
            // buffering the whole file in memory.
            c.setFixedLengthStreamingMode(total);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            long sent = 0;
            OutputStream out = c.getOutputStream();
            out.write(head);
            sent += head.length;
            sent = copy(video, out, sent, total);
            if (cover != null) {
                out.write(coverHead);
                sent += coverHead.length;
                sent = copy(cover, out, sent, total);
            }
            out.write(tail);
            out.flush();
            out.close();
            // Reports the full total once the body is sent, since the per-chunk reports leave out
            // the tail.
            deliverProgress(total, total);

            int code = c.getResponseCode();
            // Codes of 400 and up come from the error stream; read turns a null stream into "".
            String body = read(code >= 400 ? c.getErrorStream() : c.getInputStream());
            c.disconnect();
            // Any status other than 200, even another 2xx, counts as UPLOAD_FAILED.
            if (code != HttpURLConnection.HTTP_OK) {
                result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                result.descMsg = "HTTP " + code;
                return result;
            }
            JSONObject json = new JSONObject(body);
            JSONObject data = json.optJSONObject("data");
            // The backend must answer result "ok" with a data object; otherwise its msg, or
            // "upload refused", is reported. A body that is not JSON throws and falls to
            // UPLOAD_FAILED.
            if (!"ok".equals(json.optString("result")) || data == null) {
                result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_BAD_ANSWER;
                result.descMsg = json.optString("msg", "upload refused");
                return result;
            }
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
            result.descMsg = "ok";
            result.videoId = data.optString("file_id");
            result.videoURL = data.optString("video_url");
            result.coverURL = data.optString("cover_url");
        } catch (Exception e) {
            // A failure caused by cancel, such as the disconnect or copy's "canceled" exception,
            // is reported as CANCELED, although run() then drops it.
            result.retCode = canceled ? TXUGCPublishTypeDef.PUBLISH_RESULT_CANCELED
                    : TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
            result.descMsg = String.valueOf(e.getMessage());
        } finally {
            // Covers the exception paths too; the success path has already disconnected.
            if (c != null) {
                c.disconnect();
            }
        }
        return result;
    }

    private long copy(File file, OutputStream out, long sent, long total) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        InputStream in = new FileInputStream(file);
        try {
            int n;
            // Reads 64 KiB at a time; a 10,000,000-byte file takes at least 153 reads, each
            // posting one progress report.
            while ((n = in.read(buffer)) > 0) {
                // Checked between chunks, so a cancel stops the upload before the next write.
                if (canceled) {
                    throw new IOException("canceled");
                }
                out.write(buffer, 0, n);
                sent += n;
                deliverProgress(sent, total);
            }
        } finally {
            in.close();
        }
        // Returns the running count so the caller can continue it for the cover.
        return sent;
    }

    private static String field(String name, String value) {
        // A null value is sent as an empty field.
        return "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + (value == null ? "" : value) + "\r\n";
    }

    private static String fileHead(String name, String fileName, String type) {
        // Header only; the file's bytes must follow it directly, with no further CRLF.
        return "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + fileName + "\"\r\nContent-Type: " + type + "\r\n\r\n";
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private void deliverProgress(final long sent, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // canceled is checked when the post runs on the main thread, so reports queued
                // before a cancel are dropped too.
                if (!canceled && listener != null) {
                    listener.onPublishProgress(sent, total);
                }
            }
        });
    }

    private void deliverComplete(final TXUGCPublishTypeDef.TXPublishResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // No canceled check here, because run() only calls this for an upload that was not
                // canceled.
                if (listener != null) {
                    listener.onPublishComplete(result);
                }
            }
        });
    }
}
