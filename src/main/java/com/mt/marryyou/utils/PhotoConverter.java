/*
 * Builds a new MYPhotoModel from a photo-selector PhotoModel, copying only its checked flag and
 * original path.
 */
package com.mt.marryyou.utils;

import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.photoselector.model.PhotoModel;

public class PhotoConverter {
    public static MYPhotoModel convert(PhotoModel photoModel){
        MYPhotoModel mYPhotoModel=new MYPhotoModel();
        mYPhotoModel.setChecked(photoModel.isChecked());
        mYPhotoModel.setOriginalPath(photoModel.getOriginalPath());
        return mYPhotoModel;
    }
}
