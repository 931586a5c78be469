/*
 * Receives the reply to an avatar upload started by ProfileApi.uploadAvatar. Transport errors are
 * printed and passed to the listener's onFailure. A response body is printed, parsed as a
 * FileResponse and handed to onSuccess.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.module.register.response.FileResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class AvatarUploadCallback extends StringCallback {
    final ProfileApi owner;
    final ProfileApi.AvatarUploadListener callback;

    AvatarUploadCallback(ProfileApi api, ProfileApi.AvatarUploadListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        e.printStackTrace();
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        System.out.println("upload success:" + response);
        FileResponse authResponse = JsonUtils.parseObject(response, FileResponse.class);

        callback.onSuccess(authResponse);
    }
}
