/*
 * Bridges the OkHttpUtils string callback to HouseCarAuthApi.HouseCarAuthCallback. Network errors
 * go to onFailure and the unparsed response body goes to onSuccess, so the caller must read any
 * server-side error code from that text.
 */
package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class HouseCarAuthCallbackAdapter extends StringCallback {
    final HouseCarAuthApi owner;
    final HouseCarAuthApi.HouseCarAuthCallback callback;

    HouseCarAuthCallbackAdapter(HouseCarAuthApi owner, HouseCarAuthApi.HouseCarAuthCallback callback) {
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
