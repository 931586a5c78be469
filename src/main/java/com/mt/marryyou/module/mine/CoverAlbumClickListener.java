/*
 * Listener for the gallery entry of CoverActivity's popup. It keeps the activity it was built with
 * and reaches into the activity's popupWindow field, which must be set before the first click.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

/**
 * The album entry of the cover popup: closes the popup and picks an image from the gallery; the
 * picked image is cropped in onActivityResult.
 */
class CoverAlbumClickListener implements View.OnClickListener {
    final CoverActivity activity;

    CoverAlbumClickListener(CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup is closed before the picker starts, so it is not still shown when the activity
        // resumes.
        activity.popupWindow.dismiss();
        // 1084 is taken by the camera (CoverCameraClickListener); the gallery answers under 1085,
        // whose handler crops the returned data Uri.
        ActivityLauncher.pickImageFromGallery(activity, 1085);
    }
}
