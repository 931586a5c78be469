/*
 * Event wrapping one MYPhotoModel, set at construction and never replaced.
 */
package com.mt.marryyou.module.mine.event;

import com.mt.marryyou.module.mine.bean.MYPhotoModel;

public class PhotoItem {
    private MYPhotoModel photo;

    public PhotoItem(MYPhotoModel photo) {
        this.photo = photo;
    }

    public MYPhotoModel getPhoto() {
        return photo;
    }
}
