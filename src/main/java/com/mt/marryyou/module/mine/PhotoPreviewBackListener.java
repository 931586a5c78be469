/*
 * Closes the photo preview activity's tip dialog on click and leaves the photo untouched.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

class PhotoPreviewBackListener implements View.OnClickListener {
    final MYBasePhotoPreviewActivity activity;

    PhotoPreviewBackListener(MYBasePhotoPreviewActivity mYBasePhotoPreviewActivity) {
        activity = mYBasePhotoPreviewActivity;
    }

    @Override
    public void onClick(View view) {
        activity.myTipDialog.dismiss();
    }
}
