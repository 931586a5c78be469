package com.mt.marryyou.module.register.api;

import com.mt.marryyou.module.register.response.FileResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

class AvatarUploadCallback extends f {
    final ProfileApi owner;
    final ProfileApi.AvatarUploadListener callback;

    AvatarUploadCallback(ProfileApi api, ProfileApi.AvatarUploadListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void a(okhttp3.k call, Exception e) {
        e.printStackTrace();
        callback.onFailure(e);
    }

    @Override
    public void a(String response) {
        System.out.println("upload success:" + response);
        FileResponse authResponse = JsonUtils.parseObject(response, FileResponse.class);

        callback.onSuccess(authResponse);
    }
}
