/*
 * Forwards an identity picture reply unchanged: the raw body goes to onSuccess and transport
 * errors go to onFailure.
 */
package com.mt.marryyou.module.register.api;

import com.zhy.http.okhttp.callback.StringCallback;

class IdentityPicCallback extends StringCallback {
    final IdentityPicApi owner;
    final IdentityPicApi.IdentityPicListener callback;

    IdentityPicCallback(IdentityPicApi api, IdentityPicApi.IdentityPicListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        callback.onSuccess(response);
    }
}
