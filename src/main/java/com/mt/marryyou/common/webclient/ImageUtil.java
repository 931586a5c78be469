/*
 * Builds the two intents for a web image input and turns their results back into a file path.
 * retrievePath checks the camera's output uri first, then a file uri, and finally asks the content
 * resolver for the media store's data column. The capture intent built by takeBigPicture is the
 * only record of where the camera writes, so callers must keep it until the result arrives.
 */
package com.mt.marryyou.common.webclient;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.mt.marryyou.storage.Constants;

import java.io.File;

/**
 * Intents and paths for a web page's image input: pick one from the gallery, or take one with
 * the camera into a new file under getDirPath().
 */
public class ImageUtil {

    public static String getDirPath() {
        return Constants.IMG_TMP_DIR;
    }

    public static Intent choosePicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    public static Intent takeBigPicture() {
        // The name is the current time in milliseconds, for example 1700000000000.jpg. The camera
        // app writes the file; this method only names it.
        File file = new File(getDirPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    /**
     * The taken picture's file when captureIntent asked the camera for one, else the file of the
     * picked image's uri in data; null when there is none.
     */
    public static String retrievePath(Context context, Intent captureIntent, Intent data) {
        // Reads the output uri back from the capture intent. Without that intent the taken photo's
        // path cannot be found.
        Uri output = captureIntent == null ? null : (Uri) captureIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            return output.getPath();
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // A file uri already is a path. A content uri goes through the media store's DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        // The cursor is closed in finally whether or not a row was found. An empty result gives
        // null.
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
