/*
 * Measures and empties the app's internal and external cache folders; getSize and deleteContents
 * walk each folder tree recursively, and both accept null because getExternalCacheDir gives null
 * when external storage is not available.
 */
package com.rennofen.store.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * 应用缓存（内部与外部缓存目录，含 WebView 缓存）
 */
public class WebCacheUtils {

    /**
     * Total size of the cache folders, e.g. "1.20 MB".
     */
    public static String getCacheSize(Context context) {
        long size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
        // formatFileSize picks the unit from the byte count and formats for the context's locale.
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable folder, which then counts as zero bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child folder is emptied first because File.delete does not remove a folder
                // that still holds files.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
