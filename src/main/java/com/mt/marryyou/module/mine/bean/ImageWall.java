/*
 * Serializable, so a wall photo can be passed between screens whole. The image URL sits inside the
 * nested Img rather than on this object. Every field stays null until it is set.
 */
package com.mt.marryyou.module.mine.bean;

import com.mt.marryyou.module.register.bean.Img;

import java.io.Serializable;

/**
 * One photo of a photo wall (/user/photo_list): {"id", "img": {"url"}, "text"}; the id is kept
 * as text.
 */
public class ImageWall implements Serializable {
    /**
     * The id is text, so it must be compared with equals; it can be sent back as received without
     * any number conversion.
     */
    private String id;
    private Img img;
    private String text;
    /** "1" marks the photo shown as the cover, "0" the others. */
    private String coverStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Img getImg() {
        return img;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The value is stored as the same "1"/"0" text it arrives as, with no check on it.
     */
    public void setCoverStatus(String coverStatus) {
        this.coverStatus = coverStatus;
    }
}
