/*
 * Adapts the OkHttpUtils string callback to LogoutApi.LogoutCallback. Transport errors go to
 * onFailure, and every received body goes unparsed to onSuccess, even one that reports a server
 * error.
 */
package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class LogoutCallbackAdapter extends StringCallback {
    final LogoutApi owner;
    final LogoutApi.LogoutCallback callback;

    LogoutCallbackAdapter(LogoutApi owner, LogoutApi.LogoutCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void onResponse(String data) {
        callback.onSuccess(data);
    }
}
