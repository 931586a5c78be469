/*
 * Tracks the upload of one photo. It sets the photo model's state, URL and percent, and passes
 * each outcome to a listener. Each progress fraction is turned into a byte count and added to a
 * counter held on the shared CharmApi, so that several uploads report one combined total against
 * totalLength.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.common.api.TestApi;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.module.register.response.FileResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class PhotoUploadCallback extends StringCallback {
    final CharmApi owner;
    final CharmApi.PhotoUploadListener callback;
    final StatefulPhotoModel photo;
    final long fileLength;
    final long totalLength;
    /**
     * Bytes this upload has already added to owner.uploadedBytes, so each progress call adds only
     * the difference.
     */
    private long reportedBytes;

    PhotoUploadCallback(CharmApi api, StatefulPhotoModel photo, CharmApi.PhotoUploadListener cb, long fileLength,
                        long totalLength) {
        owner = api;
        this.photo = photo;
        callback = cb;
        this.fileLength = fileLength;
        this.totalLength = totalLength;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        photo.setUploadState(StatefulPhotoModel.STATE_UPLOAD_ERROR);
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        try {
            // If parsing throws, the catch reports failure and the state is not set to success.
            FileResponse authResponse = JsonUtils.parseObject(response, FileResponse.class);
            photo.setUploadState(StatefulPhotoModel.STATE_UPLOAD_SUCCESS);
            photo.setUrl(authResponse.getUrl());
            callback.onSuccess();
        } catch (Exception e) {
            callback.onFailure(e);
            TestApi.getInstance().sendTestMessage("uploadPics", response);
            e.printStackTrace();
        }
    }

    @Override
    public void inProgress(float progress) {
        super.inProgress(progress);

        // With a fileLength of 2000 and progress 0.5, this gives 1000; if 400 was reported before,
        // 600 is added.
        long currentProgress = (long) (fileLength * progress);
        owner.uploadedBytes += currentProgress - reportedBytes;
        reportedBytes = currentProgress;

        photo.setUploadState(StatefulPhotoModel.STATE_UPLOADING);
        // Scales the 0 to 1 fraction to a percent.
        photo.setProgress((int) (progress * 100));
        callback.onProgress(owner.uploadedBytes, totalLength);
    }
}
