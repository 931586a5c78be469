package com.mt.marryyou.common.api;

import com.zhy.http.okhttp.b.f;

import okhttp3.k;

/**
 * Passes both outcomes straight to LikeMeCallback with no parsing, so callers see the raw string
 * or the exception.
 */
class LikeMeCallbackAdapter extends f {

    final LikeMeCountApi api;
    final LikeMeCountApi.LikeMeCallback callback;

    LikeMeCallbackAdapter(LikeMeCountApi api, LikeMeCountApi.LikeMeCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void a(k call, Exception e) {
        callback.onError(e);
    }

    @Override
    public void a(String s) {
        callback.onResponse(s);
    }
}
