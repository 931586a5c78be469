/*
 * Keeps the preview activity given at construction, so any view this listener is set on becomes a
 * close control for that activity.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

/**
 * Closes the preview activity on click. Nothing is saved or returned.
 */
class PhotoClickListener implements View.OnClickListener {
    final MYBasePhotoPreviewActivity activity;

    PhotoClickListener(MYBasePhotoPreviewActivity mYBasePhotoPreviewActivity) {
        activity = mYBasePhotoPreviewActivity;
    }

    @Override
    public void onClick(View view) {
        // The view that was clicked is ignored; every click ends the same activity.
        activity.finish();
    }
}
