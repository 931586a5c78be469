/*
 * Confirms deletion of one previewed photo: it closes the activity's tip dialog and asks the
 * presenter to remove the photo by its image wall id.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.presenter.PhotoPresenter;

class PhotoDeleteClickListener implements View.OnClickListener {
    final MYBasePhotoPreviewActivity activity;
    final MYPhotoModel photo;

    PhotoDeleteClickListener(MYBasePhotoPreviewActivity mYBasePhotoPreviewActivity, MYPhotoModel mYPhotoModel) {
        activity = mYBasePhotoPreviewActivity;
        photo = mYPhotoModel;
    }

    @Override
    public void onClick(View view) {
        // The activity's presenter must be a PhotoPresenter, or the cast on the next line throws
        // ClassCastException.
        activity.myTipDialog.dismiss();
        ((PhotoPresenter) activity.getPresenter()).removePhoto(photo.getImageWall().getId());
    }
}
