package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.b.f;

import okhttp3.k;

class UpdateTagsCallbackAdapter extends f {
    final UserTagApi owner;
    final UserTagApi.UpdateTagsCallback callback;

    UpdateTagsCallbackAdapter(UserTagApi owner, UserTagApi.UpdateTagsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(k call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void a(String data) {
        // The response body is ignored; any completed request counts as success.
        callback.onSuccess();
    }
}
