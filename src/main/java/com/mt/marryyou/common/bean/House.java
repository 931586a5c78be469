/*
 * Serializable wrapper holding one Img; a House serializes only if its Img is Serializable as
 * well.
 */
package com.mt.marryyou.common.bean;

import com.mt.marryyou.module.register.bean.Img;

import java.io.Serializable;

/**
 * One house verification photo: {"img": {"url"}}.
 */
public class House implements Serializable {
    private Img img;

    public Img getImg() {
        return img;
    }

    public void setImg(Img img) {
        this.img = img;
    }
}
