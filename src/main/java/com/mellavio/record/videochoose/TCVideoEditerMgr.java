/*
 * Queries the media store's external video table, newest-modified first. Each row whose file still
 * exists, and whose recorded size is within an optional megabyte limit, becomes a TCVideoFileInfo
 * of type video. One instance per process holds the application context's ContentResolver, created
 * by the first getInstance call.
 */
package com.mellavio.record.videochoose;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the videos on the device (the media store's video table), newest first.
 */
public class TCVideoEditerMgr {
    private static TCVideoEditerMgr instance;
    private final ContentResolver resolver;

    /**
     * Taking the application context keeps the singleton from holding on to the activity that
     * first asked for it.
     */
    private TCVideoEditerMgr(Context context) {
        resolver = context.getApplicationContext().getContentResolver();
    }

    public static synchronized TCVideoEditerMgr getInstance(Context context) {
        if (instance == null) {
            instance = new TCVideoEditerMgr(context);
        }
        return instance;
    }

    /**
     * The device's videos whose file exists; with maxSizeMb above 0, only those of at most that
     * many megabytes.
     */
    public ArrayList<TCVideoFileInfo> getAllVideo(int maxSizeMb) {
        ArrayList<TCVideoFileInfo> videos = new ArrayList<>();
        // The getString and getLong indices below follow this column order: path 0, name 1,
        // duration 2, size 3.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                return videos;
            }
            // The long multiply avoids int overflow: 50 gives 52,428,800 bytes, and 0 or less
            // means no limit.
            long limit = maxSizeMb > 0 ? maxSizeMb * 1024L * 1024L : Long.MAX_VALUE;
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows left in the media store after their file was removed are skipped.
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                long size = cursor.getLong(3);
                if (size > limit) {
                    continue;
                }
                TCVideoFileInfo info = new TCVideoFileInfo();
                info.setFilePath(path);
                info.setFileName(cursor.getString(1));
                info.setDuration(cursor.getLong(2));
                info.setFileSize(size);
                info.setFileType(TCVideoFileInfo.FILE_TYPE_VIDEO);
                videos.add(info);
            }
        } catch (RuntimeException e) {
            // A failing query or cursor returns the videos collected so far instead of throwing.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return videos;
    }
}
