/*
 * Removes one upload item from PhotoUploadAdapter when its delete button is clicked. The model is
 * captured when convert creates the listener, so the listener follows that item rather than a
 * position.
 */
package com.mt.marryyou.module.mine.adapter;

import android.view.View;

import com.mt.marryyou.module.register.bean.StatefulPhotoModel;

class PhotoDeleteListener implements View.OnClickListener {
    final PhotoUploadAdapter owner;
    final StatefulPhotoModel model;

    PhotoDeleteListener(PhotoUploadAdapter photoUploadAdapter, StatefulPhotoModel statefulPhotoModel) {
        owner = photoUploadAdapter;
        model = statefulPhotoModel;
    }

    @Override
    public void onClick(View view) {
        owner.removeItem(model);
    }
}
