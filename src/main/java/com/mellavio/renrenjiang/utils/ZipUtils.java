package com.mellavio.renrenjiang.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into one zip archive and reports the finished archive to the listener.
 */
public class ZipUtils {

    private final ZipReport zipReport;

    public ZipUtils(ZipReport zipReport) {
        this.zipReport = zipReport;
    }

    /**
     * Writes every existing file of the list, under its own name, into zipFile; the listener gets
     * the archive once it is complete. Nothing is reported when it can't be written.
     */
    public void zipFiles(Collection<File> files, File zipFile) {
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (file == null || !file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (zipReport != null) {
            zipReport.onZipReport(zipFile);
        }
    }

    public interface ZipReport {
        void onZipReport(File report);
    }
}
