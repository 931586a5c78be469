/*
 * Event linking a MYPhotoModel to an int position. Both are fixed at construction, while the tag
 * string stays null until setTag is called.
 */
package com.mt.marryyou.module.mine.event;

import com.mt.marryyou.module.mine.bean.MYPhotoModel;

public class PhotoTag {
    private MYPhotoModel photo;
    private int position;
    private String tag;

    public PhotoTag(MYPhotoModel photo, int position) {
        this.photo = photo;
        this.position = position;
    }

    public MYPhotoModel getPhoto() {
        return photo;
    }

    public int getPosition() {
        return position;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
