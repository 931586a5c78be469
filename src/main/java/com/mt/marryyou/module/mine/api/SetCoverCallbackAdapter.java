package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.b.f;

import okhttp3.k;

/**
 * Passes failures to onFailure, and the raw response string to onSuccess without parsing it.
 */
class SetCoverCallbackAdapter extends f {
    final PhotoApi owner;
    final PhotoApi.SetCoverCallback callback;

    SetCoverCallbackAdapter(PhotoApi owner, PhotoApi.SetCoverCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(k call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void a(String response) {
        callback.onSuccess(response);
    }
}
