package com.mt.marryyou.module.register.api;

import com.zhy.http.okhttp.b.f;

class ProfileUpdateCallback extends f {
    final ProfileApi owner;
    final ProfileApi.ProfileUpdateListener callback;

    ProfileUpdateCallback(ProfileApi api, ProfileApi.ProfileUpdateListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void a(okhttp3.k call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void a(String response) {
        callback.onSuccess(response);
    }
}
