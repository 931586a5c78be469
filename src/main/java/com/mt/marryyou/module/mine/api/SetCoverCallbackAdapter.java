/*
 * Forwards the set-cover result to PhotoApi.SetCoverCallback without parsing. Network errors reach
 * onFailure, and the raw response text reaches onSuccess, leaving any server error code for the
 * caller to read.
 */
package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SetCoverCallbackAdapter extends StringCallback {
    final PhotoApi owner;
    final PhotoApi.SetCoverCallback callback;

    SetCoverCallbackAdapter(PhotoApi owner, PhotoApi.SetCoverCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void onResponse(String response) {
        callback.onSuccess(response);
    }
}
