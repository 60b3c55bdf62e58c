package com.mellavio.renrenjiang.utils;

import java.io.RandomAccessFile;

/**
 * The first search byte is taken from offset. Files larger than int range cannot be addressed.
 */
public class SamSeek {
    /**
     * Searches the file from offset for the first occurrence of searchedData; returns its position or -1.
     */
    public static  int searchFile(RandomAccessFile randomAccessFile, byte[] searchedData, int offset) {
        // Any I/O error is printed and reported as -1, the same as no match.
        try {
            if (randomAccessFile == null || searchedData == null) // searchedData为搜索的数据
            {
                return -1;
            }
            if (randomAccessFile.length() < searchedData.length) {
                return -1;
            }
            if (offset >= randomAccessFile.length()) {
                return -1;
            }
            // The file is read in blocks of at least 1000 bytes, always longer than the pattern.
            byte[] data = new byte[Math.max(1000, searchedData.length + 1)];
            int length = data.length;
            int tempOffset = offset;
            try {
                randomAccessFile.seek(tempOffset); // offset为查找的起始位置
                int readLength = 0;
                while (readLength >= 0) // readLength为读取的数据长度
                {
                    readLength = randomAccessFile.read(data);
                    if (readLength < 0) {
                        break;
                    }
                    // The whole buffer is scanned, so bytes left over from the previous read can
                    // match. A match reaching past readLength is treated as not found.
                    int ret = indexOfBytes(data, searchedData, 0);
                    if (ret >= 0 && ret + searchedData.length > readLength) {
                        return -1;
                    }
                    if (ret >= 0) // ret为匹配的位置
                    {
                        return tempOffset + ret;
                    }
                    // A short read means the end of the file was reached, so the search ends
                    // there.
                    if (readLength < length) {
                        return -1;
                    }
                    // Backs up by the pattern length so a match crossing a block edge is seen.
                    // With a 4-byte pattern, the next read starts 996 bytes after the previous
                    // one.
                    tempOffset = tempOffset + readLength - searchedData.length;
                    randomAccessFile.seek(tempOffset);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Search the data byte array for the first occurrence of the byte array pattern.
     */
    public static  int indexOfBytes(byte[] data, byte[] pattern, int offset) {
        // Returns a position within data, or -1 when offset is past the end.
        if (offset >= data.length) {
            return -1;
        }
        for (int i = offset; i <= data.length - pattern.length; i++) {
            // loop through the data byte array
            boolean found = true;
            for (int j = 0; j < pattern.length; j++) {
                // check if it matches the byte pattern
                if (data[i + j] != pattern[j]) {
                    found = false;
                    break;
                }
            }
            if (found) {
                return i;
            }
        }
        return -1;
    }

}
