/*
 * A PicUploader whose uploadPic does nothing and never calls its listener.
 */
package com.mt.marryyou.module.register.api;

public class NoOpLoginListener implements PicUploader {

    @Override
    public void uploadPic(String path, String type, PicUploadListener listener) {
    }

}
