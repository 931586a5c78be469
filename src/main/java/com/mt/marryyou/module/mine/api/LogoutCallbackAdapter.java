package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.b.f;

import okhttp3.k;

/**
 * Passes failures to onFailure, and the raw response text to onSuccess without parsing it.
 */
class LogoutCallbackAdapter extends f {
    final LogoutApi owner;
    final LogoutApi.LogoutCallback callback;

    LogoutCallbackAdapter(LogoutApi owner, LogoutApi.LogoutCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(k call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void a(String data) {
        callback.onSuccess(data);
    }
}
