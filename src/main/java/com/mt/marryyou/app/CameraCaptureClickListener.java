/*
 * Handles the camera option of BasePhotoActivity's popup: it closes the popup, creates a file
 * named after the current time in milliseconds, and starts the camera with request code 1084. The
 * file's Uri is kept on the activity, because with EXTRA_OUTPUT the camera writes the image to
 * that file rather than returning it.
 */
package com.mt.marryyou.app;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.mt.marryyou.utils.AppUtils;

import java.io.File;

class CameraCaptureClickListener implements View.OnClickListener {

    final BasePhotoActivity activity;

    CameraCaptureClickListener(BasePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        File file = AppUtils.getOrCreateFile(System.currentTimeMillis() + ".jpg");
        activity.pickedPhotoUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.pickedPhotoUri);
        activity.startActivityForResult(intent, 1084);
    }
}
