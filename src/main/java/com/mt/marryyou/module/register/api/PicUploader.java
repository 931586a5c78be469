/*
 * Contract for uploading one picture with a token and reporting its resulting URL.
 */
package com.mt.marryyou.module.register.api;

public interface PicUploader {
    void uploadPic(String picPath, String token, PicUploadListener callback);

    interface PicUploadListener {
        void onSuccess();
        void onUploaded(String picUrl);
    }
}
