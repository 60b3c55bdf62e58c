package com.mellavio.renrenjiang.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;

/**
 * Package-private pass-throughs to FileUtils and StringUtils. Each returns the library result
 * unchanged, so behaviour on null or missing paths is the library's.
 */
class UtilsBridge {

    static boolean fileExists(final File file) {
        return FileUtils.i(file);
    }

    static boolean canReadFile(final File file) {
        return FileUtils.k(file);
    }

    static boolean canWriteFile(final File file) {
        return FileUtils.m(file);
    }

    static boolean isDirectory(final File file) {
        return FileUtils.q(file);
    }

    static File getFileByPath(final String filePath) {
        return FileUtils.C(filePath);
    }

    static long getFileLengthByPath(String path) {
        return FileUtils.W(path);
    }

    static long getFileSizeByPath(String path) {
        return FileUtils.X(path);
    }

    static boolean deleteFileOrDir(final File file) {
        return FileUtils.g0(file);
    }

    static boolean isBlankString(final String s) {
        return StringUtils.h(s);
    }

    static void ensureFile(File file){
        FileUtils.J0(file);
    }
}
