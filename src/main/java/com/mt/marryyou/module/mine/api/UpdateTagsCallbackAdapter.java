package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class UpdateTagsCallbackAdapter extends StringCallback {
    final UserTagApi owner;
    final UserTagApi.UpdateTagsCallback callback;

    UpdateTagsCallbackAdapter(UserTagApi owner, UserTagApi.UpdateTagsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void onResponse(String data) {
        // The response body is ignored; any completed request counts as success.
        callback.onSuccess();
    }
}
