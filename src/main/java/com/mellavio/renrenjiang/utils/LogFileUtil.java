/*
 * Collects the app's log files into a zip at the external storage root, uploads it as a multipart
 * form through the Retrofit API service, then shows a toast and deletes the zip along with other
 * matching files. The zip is named with the user id and a timestamp, and that name contains "rrj",
 * so the cleanup in deleteLogs also matches it.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.mellavio.renrenjiang.mvp.model.ApiUserInfoService;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class LogFileUtil {
    /**
     * Returns at most the first three entries that listFiles gives, whose order is not defined. It
     * returns null when the path is not a readable directory.
     */
    public List<File> listLogFiles(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }

        List<File> fileList = new ArrayList<>();
        // Math.min keeps the copy inside the array when the folder holds fewer than three files.
        int count = Math.min(files.length, 3);
        for (int i = 0; i < count; i++) {
            fileList.add(files[i]);
        }
        return fileList;
    }


    /**
     * Deletes the zip, then every file or folder at the external storage root whose name contains
     * "rrj". Folders are removed only if they are empty.
     */
    private void deleteLogs(File zipfile) {
        if (zipfile != null) {
            zipfile.delete();
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        File dir = new File(path);
        File[] files = dir.listFiles();
        for (File file : files) {
            String name = file.getName();
            if (name.contains("rrj")) {
                file.delete();
            }
        }
    }

    public void uploadLog(Context context) throws IOException {
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        // The name follows the pattern A_, then the user id, then _rrj_android_, then a
        // yyyy-MM-dd_HH-mm-ss timestamp, then .zip.
        String targetFilepath = dirPath + "A_" +
                AppContext.getUserId(context)
                + "_rrj_android_"
                + formatDate(System.currentTimeMillis(), "yyyy-MM-dd_HH-mm-ss")
                + ".zip";
        String dirPath2="/Android/data/"+context.getPackageName()+"/files/log/liteav";
        List<File> fileList = listLogFiles(dirPath + dirPath2);
        File targetFile = new File(targetFilepath);
        // When zipping reports failure, nothing is uploaded, no toast appears, and the zip is not
        // removed.
        boolean success = NewZipUtil.zipFiles(fileList, targetFile);
        //上传
        if (success) {
            upload(context, new retrofit2.Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtil.showToast("日志上传失败!");
                    deleteLogs(targetFile);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    ToastUtil.showToast("日志上传成功!");
                    deleteLogs(targetFile);
                }
            }, createMultipartBody(targetFile));
        }
    }

    /**
     * The whole zip becomes one form field named logFile, carrying the file's name and a media
     * type parsed from "*".
     */
    private RequestBody createMultipartBody(File zipFile) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("logFile", zipFile.getName(),
                        RequestBody.create(MediaType.parse("*"), zipFile))
                .build();
        return body;
    }

    private void upload(Context context, retrofit2.Callback<String> callback, RequestBody body) {
        // The user id, the fixed platform value "android" and the body go to uploadAppLog, and the
        // call is queued, so the callback runs later.
        RetrofitManager.getInstance()
                .create(ApiUserInfoService.class)
                .uploadAppLog(AppContext.getUserId(context), "android", body)
                .enqueue(callback);
    }

    private String formatDate(long time, String format) {
        // SimpleDateFormat uses the default locale and time zone, so the timestamp in the name
        // follows device settings.
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        return format1.format(new Date(time));
    }

    /**
     * Returns the app's own package info, or null if the lookup throws.
     */
    private static PackageInfo getPackageInfo2(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
