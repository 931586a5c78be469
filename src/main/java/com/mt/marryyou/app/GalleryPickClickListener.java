/*
 * Handles the gallery option of BasePhotoActivity's popup: it closes the popup and starts photo
 * picking with request code 1085.
 */
package com.mt.marryyou.app;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class GalleryPickClickListener implements View.OnClickListener {

    final BasePhotoActivity activity;
    final int index;

    GalleryPickClickListener(BasePhotoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        // index is passed unchanged to pickPhotosWithMax together with the request code.
        ActivityLauncher.pickPhotosWithMax(activity, 1085, index);
    }
}
