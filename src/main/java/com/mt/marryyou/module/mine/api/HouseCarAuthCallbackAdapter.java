package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.b.f;

import okhttp3.k;

/**
 * Forwards failures to onFailure, and the raw response text to onSuccess without parsing it.
 */
class HouseCarAuthCallbackAdapter extends f {
    final HouseCarAuthApi owner;
    final HouseCarAuthApi.HouseCarAuthCallback callback;

    HouseCarAuthCallbackAdapter(HouseCarAuthApi owner, HouseCarAuthApi.HouseCarAuthCallback callback) {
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
