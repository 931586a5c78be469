/*
 * Restarts the upload of one failed item by passing its model to the adapter's retryCallback; a
 * click before setRetryCallback has run throws NullPointerException.
 */
package com.mt.marryyou.module.mine.adapter;

import android.view.View;

import com.mt.marryyou.module.register.bean.StatefulPhotoModel;

class PhotoRetryListener implements View.OnClickListener {
    final PhotoUploadAdapter owner;
    final StatefulPhotoModel model;

    PhotoRetryListener(PhotoUploadAdapter photoUploadAdapter, StatefulPhotoModel statefulPhotoModel) {
        owner = photoUploadAdapter;
        model = statefulPhotoModel;
    }

    @Override
    public void onClick(View view) {
        owner.retryCallback.retryUpload(model);
    }
}
