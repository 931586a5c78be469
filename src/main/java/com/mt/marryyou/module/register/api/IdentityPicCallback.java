package com.mt.marryyou.module.register.api;

import com.zhy.http.okhttp.b.f;

class IdentityPicCallback extends f {
    final IdentityPicApi owner;
    final IdentityPicApi.IdentityPicListener callback;

    IdentityPicCallback(IdentityPicApi api, IdentityPicApi.IdentityPicListener cb) {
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
