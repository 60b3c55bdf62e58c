package com.mellavio.renrenjiang.mvp.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.VersionUpdateUtil;

import java.io.File;
import java.util.Locale;

/**
 * MIME types of downloaded documents, and opening a downloaded document in another app.
 */
public class MineType {

    /**
     * The MIME type for a file name's extension, or the any-type pattern when the extension is unknown.
     */
    public static String getMimeType(String fileName) {
        String type = null;
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "*/*" : type;
    }

    /**
     * Opens the file with an app that views its type, through the app's file provider.
     */
    public static void openFile(Context context, File file) {
        Uri uri = VersionUpdateUtil.getApkUri(context, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("没有可以打开此文件的应用");
        }
    }
}
