/*
 * Holds one image address as a Serializable bean, so it can travel in a Bundle or Intent together
 * with other serializable beans.
 */
package com.mt.marryyou.module.register.bean;

import java.io.Serializable;

/**
 * An image as the server sends it: {"url": ...}.
 */
public class Img implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
