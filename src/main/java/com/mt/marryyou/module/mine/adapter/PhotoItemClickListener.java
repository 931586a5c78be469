/*
 * Opens the full-screen preview when an upload thumbnail is clicked; the view's tag carries its
 * position.
 */
package com.mt.marryyou.module.mine.adapter;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoUploadAdapter owner;

    PhotoItemClickListener(PhotoUploadAdapter photoUploadAdapter) {
        owner = photoUploadAdapter;
    }

    @Override
    public void onClick(View view) {
        owner.openPreview(view);
    }
}
