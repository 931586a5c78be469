/*
 * Starts the camera to take a new avatar photo. It closes the avatar popup and makes a temp file
 * named after the current time in milliseconds. It stores that file's Uri in the activity's
 * pickedUri, so the result handler for request code 1027 can find the saved image.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mt.marryyou.utils.AppUtils;

import java.io.File;

class EditOrLookProfileCameraClickListener implements View.OnClickListener {
    final EditOrLookProfileActivity activity;

    EditOrLookProfileCameraClickListener(EditOrLookProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.avatarPopup.dismiss();
        File mTempFile = AppUtils.getOrCreateFile(System.currentTimeMillis() + "");
        this.activity.pickedUri = Uri.fromFile(mTempFile);
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The "output" extra tells the camera app to write the full image to this Uri instead of
        // returning only a thumbnail.
        cameraIntent.putExtra("output", this.activity.pickedUri);
        this.activity.startActivityForResult(cameraIntent, 1027);
    }
}
