/*
 * Forwards the like-me count request's outcome to LikeMeCountApi.LikeMeCallback: the unparsed body
 * on success and the exception on failure, so callers must read the count themselves.
 */
package com.mt.marryyou.common.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class LikeMeCallbackAdapter extends StringCallback {

    final LikeMeCountApi api;
    final LikeMeCountApi.LikeMeCallback callback;

    LikeMeCallbackAdapter(LikeMeCountApi api, LikeMeCountApi.LikeMeCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onError(e);
    }

    @Override
    public void onResponse(String s) {
        callback.onResponse(s);
    }
}
