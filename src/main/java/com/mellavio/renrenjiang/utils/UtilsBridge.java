package com.mellavio.renrenjiang.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;

/**
 * Package-private pass-throughs to FileUtils and StringUtils. Each returns the library result
 * unchanged, so behaviour on null or missing paths is the library's. FileUtils has no read/write
 * check, so canReadFile and canWriteFile ask the File itself (false for null).
 */
class UtilsBridge {

    static boolean fileExists(final File file) {
        return FileUtils.isFileExists(file);
    }

    static boolean canReadFile(final File file) {
        return file != null && file.canRead();
    }

    static boolean canWriteFile(final File file) {
        return file != null && file.canWrite();
    }

    static boolean isDirectory(final File file) {
        return FileUtils.isDir(file);
    }

    static File getFileByPath(final String filePath) {
        return FileUtils.getFileByPath(filePath);
    }

    static long getFileLengthByPath(String path) {
        return FileUtils.getFileLength(path);
    }

    static long getFileSizeByPath(String path) {
        return FileUtils.getLength(path);
    }

    static boolean deleteFileOrDir(final File file) {
        return FileUtils.delete(file);
    }

    static boolean isBlankString(final String s) {
        return StringUtils.isSpace(s);
    }

    static void ensureFile(File file){
        FileUtils.createOrExistsFile(file);
    }
}
