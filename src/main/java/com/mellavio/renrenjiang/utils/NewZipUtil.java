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
 * Packs files into one zip archive in one call and tells the caller whether it was written.
 */
public class NewZipUtil {

    /**
     * Writes every existing file of the list, under its own name, into zipFile. Returns false when
     * there is nothing to pack (null or no file) or the archive can't be written.
     */
    public static boolean zipFiles(Collection<File> files, File zipFile) {
        if (files == null || files.isEmpty() || zipFile == null) {
            return false;
        }
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        int count = 0;
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (file == null || !file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                out.closeEntry();
                count++;
            }
        } catch (IOException e) {
            e.printStackTrace();
            zipFile.delete();
            return false;
        }
        if (count == 0) {
            zipFile.delete();
            return false;
        }
        return true;
    }
}
