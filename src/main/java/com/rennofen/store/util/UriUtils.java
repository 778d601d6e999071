/*
 * Helpers for turning a content Uri into a file path: the authority checks tell which document
 * provider a Uri came from, and getDataColumn reads the path column through the ContentResolver.
 */
package com.rennofen.store.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {

    /**
     * The DATA column (file path) of the first row the query gives, or null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // selection and selectionArgs pass straight to the query as its WHERE clause and its
        // arguments; no sort order is asked for.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) : null;
        } finally {
            // The finally closes the cursor on the found, the empty and the throwing path alike.
            cursor.close();
        }
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        // equals is called on the constant, so a Uri with no authority gives false instead of
        // throwing.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
