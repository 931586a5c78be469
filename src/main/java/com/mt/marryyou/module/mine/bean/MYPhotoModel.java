/*
 * Extends the photo selector's PhotoModel with three boolean flags and an optional ImageWall
 * reference, so one model can carry these extra markers beside the picked photo. Every accessor
 * reads or writes its field directly, with no checks.
 */
package com.mt.marryyou.module.mine.bean;

import com.photoselector.model.PhotoModel;

public class MYPhotoModel extends PhotoModel {
    /**
     * Starts false, as do the other two flags, until its setter is called.
     */
    private boolean canDelete;
    private boolean isRemote;
    private ImageWall imageWall;
    private boolean isNeedWatermark;

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isRemote() {
        return isRemote;
    }

    public void setRemote(boolean isRemote) {
        this.isRemote = isRemote;
    }

    public ImageWall getImageWall() {
        return imageWall;
    }

    public void setImageWall(ImageWall imageWall) {
        this.imageWall = imageWall;
    }

    public boolean isNeedWatermark() {
        return isNeedWatermark;
    }

    public void setNeedWatermark(boolean needWatermark) {
        isNeedWatermark = needWatermark;
    }
}
