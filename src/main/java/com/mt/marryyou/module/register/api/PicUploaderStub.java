/*
 * Implements PicUploader as a no-op: uploadPic returns without calling the listener.
 */
package com.mt.marryyou.module.register.api;

public class PicUploaderStub implements PicUploader {
    @Override
    public void uploadPic(String picPath, String token, PicUploadListener callback) {

    }
}
