package com.mt.marryyou.common.api;

import com.zhy.http.okhttp.b.f;

import okhttp3.k;

/**
 * Passes the outcome of checkPower to PowerCallback unchanged, including the raw response text.
 */
class PowerCallbackAdapter extends f {

    final PowerApi api;
    final PowerApi.PowerCallback callback;

    PowerCallbackAdapter(PowerApi api, PowerApi.PowerCallback callback) {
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
