/*
 * Forwards the power-check request's outcome to PowerApi.PowerCallback unchanged: the raw body
 * string on success and the request exception on failure, with no parsing in between.
 */
package com.mt.marryyou.common.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PowerCallbackAdapter extends StringCallback {

    final PowerApi api;
    final PowerApi.PowerCallback callback;

    PowerCallbackAdapter(PowerApi api, PowerApi.PowerCallback callback) {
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
