/*
 * Result handler for the invitation request: errors reach onFailure, and any response, whatever
 * its body says, triggers the no-argument onSuccess.
 */
package com.mt.marryyou.module.square.network;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class InviteHandler extends StringCallback {
    final SquareApi api;
    final SquareApi.InviteCallback callback;

    InviteHandler(SquareApi api, SquareApi.InviteCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        callback.onSuccess();
    }
}
