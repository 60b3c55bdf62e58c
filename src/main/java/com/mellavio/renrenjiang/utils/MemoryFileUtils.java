/*
 * Keeps one log file per session on external storage and ships it to the server. The singleton's
 * logFile and writer are shared state set by openLogFile, so openLogFile must run before
 * writeDeviceInfo, writeLog, close or zipAndUploadLogs. zipAndUploadLogs zips only the current
 * logFile, and when ZipUtils reports the zip, it wraps it in a multipart form and enqueues the
 * upload through Retrofit. Whether the upload succeeds or fails, the callback removes the zip and
 * every "rrj" entry in the storage root, including this session's log.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.model.ApiUserInfoService;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a per-session log file under the external storage root and later zips and uploads it.
 * Every public method returns early when MellavioApplication.enableLogs is false, so writer is
 * only set once openLogFile has run with logging on.
 */
public class MemoryFileUtils {

    /**
     * Created lazily by getInstance, so every caller shares the same logFile and writer.
     */
    private static MemoryFileUtils instance;

    private MemoryFileUtils() {}

    /**
     * Returns null if the package lookup throws, because the exception is printed and not
     * rethrown.
     */
    private static PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }


    /**
     * 打包日志并且上传
     * @throws IOException
     */
    public void zipAndUploadLogs(final Context context) throws IOException {
        if (!MellavioApplication.enableLogs) return;

        // The upload starts only from this callback, once ZipUtils hands back the finished zip
        // file.
        ZipUtils zipUtils = new ZipUtils(new ZipUtils.ZipReport() {
            @Override
            public void onZipReport(final File zipFile) {
                Callback<String> callback = new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Cleanup runs on both success and failure, so logs are not kept for a
                        // retry after a failed upload.
                        deleteLogFiles(zipFile);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        deleteLogFiles(zipFile);
                    }
                };
                uploadLog(context, callback, createLogBody(zipFile));
            }
        });

        String sc = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        // The name follows the same A_<userId>_rrj_<timestamp> pattern as the log file, so the
        // "rrj" match in deleteLogFiles also removes this zip.
        String zipFilePath = sc + "A_"+AppContext.getUserId(context)+"_rrj_" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd_HH-mm-ss") + ".zip";

        Collection<File> srcFiles = new ArrayList<>();
        // Only the log opened by the latest openLogFile call is packed.
        srcFiles.add(logFile);
        zipUtils.zipFiles(srcFiles, new File(zipFilePath));
    }

    public static synchronized MemoryFileUtils getInstance() {
        if (instance == null) {
            instance = new MemoryFileUtils();
        }
        return instance;
    }


    /**
     * Set by openLogFile and read by zipAndUploadLogs.
     */
    private File logFile;
    private BufferedWriter writer;

    public void openLogFile(Context context) throws IOException {
        if (!MellavioApplication.enableLogs) return;

        String sc = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        // The timestamp has one-second resolution, so two opens within the same second for the
        // same user resolve to the same file.
        logFile = new File(sc+"A_"+AppContext.getUserId(context)+"_rrj_" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd_HH-mm-ss")+".log");

        if(!logFile.exists()) {
            logFile.createNewFile();
        }

        // The stream is opened in append mode, so reopening an existing file keeps its earlier
        // content. The writer uses the platform default charset.
        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, true)));

    }

    public void writeDeviceInfo(Context context) throws IOException {
        if (!MellavioApplication.enableLogs) return;

        String brand = android.os.Build.MANUFACTURER;// 手机厂商
        String model = android.os.Build.MODEL;//手机型号
        int version = android.os.Build.VERSION.SDK_INT;

        // Writes a header block: a "#" marker, then four timestamped lines for maker, model, user
        // id, app versionName and SDK level, joined with CRLF and ending in a blank line.
        writeLog("#" +
                "\r\n" +
                "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】" + " " + "手机厂商：" + brand +"  " + "手机型号：" + model +
                "\r\n" +
                "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】" + " " + "当前登录ID："+AppContext.getUserId(context) +
                "\r\n" +
                "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】" + " " + "人人讲 versionName："+getPackageInfo2(context).versionName+
                 "\r\n" +
                "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】" + " " + "当前手机版本： " + version +
                "\r\n\r\n");
    }

    public void writeLog(String msg) throws IOException {
        if (!MellavioApplication.enableLogs) return;
        writer.write(msg);
        // Flushing after each message puts its text on disk even if close never runs. The newLine
        // that follows stays buffered until the next write or close.
        writer.flush();
        writer.newLine();
    }

    public void close() {
        if (!MellavioApplication.enableLogs) return;

        try {
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把前面创建的zip包，生成RequestBody,供上传用
     */
    private RequestBody createLogBody(File zipFile) {
        MultipartBody.Builder builder2 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // The zip is sent with the media type "*" rather than a zip type.
        RequestBody fileBody = RequestBody.create(MediaType.parse("*"), zipFile);

        // The server reads the file from the form field "logFile", and the zip's own name is sent
        // as the filename.
        builder2.addFormDataPart("logFile", zipFile.getName(), fileBody);

        RequestBody multiLogBody = builder2.build();
        return multiLogBody;
    }

    private String formatTime(long time, String pattern) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(time));
    }


    /**
     * 按接口规定上传日志Body。
     */
    private void uploadLog(Context context, Callback<String> callback, RequestBody multiLogBody) {

        // enqueue is asynchronous, so the callback, and with it the file deletion, runs after this
        // method returns.
        RetrofitManager.getInstance().create(ApiUserInfoService.class).uploadAppLog(AppContext.getUserId(context), "android", multiLogBody).enqueue(callback);
    }

    private void deleteLogFiles(File zipFile) {
        if (zipFile != null)
            zipFile.delete();


        // The scan covers the whole storage root, not only files this class created.
        String sc = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        File file = new File(sc);
        File[] files = file.listFiles();
        // listFiles returns null when the root cannot be listed, so nothing beyond the zip is
        // deleted then.
        if (files == null) {
            return;
        }

        for (File file1 : files)
            if (file1.getName().contains("rrj")) {
                file1.delete();
            }
    }
}
