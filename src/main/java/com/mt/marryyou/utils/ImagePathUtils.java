/*
 * Turns picked image Uris into file paths, reads a file's EXIF rotation and applies it to bitmaps,
 * and hands new files to the media scanner. Each helper is static and independent of the others. A
 * typical caller resolves a path, reads its degree, then rotates the decoded bitmap by that
 * degree.
 */
package com.mt.marryyou.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Image files: the path behind a picked or cropped Uri (getPath, also called getImagePath and
 * getRealPath), EXIF rotation, and the media scanner.
 */
public class ImagePathUtils {

    /**
     * The file path of a file Uri, or the DATA column of a content Uri; null when neither gives
     * one.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                // Only the first row is read, a row whose DATA is null also yields null, and the
                // cursor is closed on every path.
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    public static String getImagePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getRealPath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /**
     * Degrees (0, 90, 180 or 270) the image at path is turned by its EXIF orientation; 0 when it
     * has none or cannot be read.
     */
    public static int readImageDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Mirrored and transposed orientations also land here and count as 0.
                    return 0;
            }
        } catch (IOException e) {
            // A missing or unreadable file is only logged, and callers then rotate by 0.
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A copy of the bitmap turned clockwise by degree.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 or 270 the copy's width and height are swapped; filtering smooths the turned
        // pixels, and the source bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Asks the media scanner to add the file, so the gallery shows it.
     */
    public static void scanFile(Context context, File file) {
        // No MIME type or completion callback is passed, so the caller never learns when the scan
        // ends.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
