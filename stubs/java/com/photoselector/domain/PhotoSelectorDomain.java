// Stand-in for PhotoSelector's PhotoSelectorDomain (com.photoselector.domain, not served): reads the
// device's images from the MediaStore on a background thread, newest first, and hands them to the
// listener on the main thread: all of them (the recent photos) or those of one album (bucket).
package com.photoselector.domain;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorDomain {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PhotoSelectorDomain(Context context) {
        this.context = context;
    }

    public void getReccent(PhotoSelectorActivity.OnLocalReccentListener listener) {
        load(null, null, listener);
    }

    public void getAlbum(String name, PhotoSelectorActivity.OnLocalReccentListener listener) {
        load(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " = ?", new String[]{name}, listener);
    }

    private void load(final String selection, final String[] selectionArgs,
                      final PhotoSelectorActivity.OnLocalReccentListener listener) {
        new Thread(() -> {
            final List<PhotoModel> photos = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, selection, selectionArgs,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    PhotoModel photo = new PhotoModel();
                    photo.setOriginalPath(cursor.getString(0));
                    photos.add(photo);
                }
                cursor.close();
            }
            handler.post(() -> listener.onPhotoLoaded(photos));
        }).start();
    }
}
