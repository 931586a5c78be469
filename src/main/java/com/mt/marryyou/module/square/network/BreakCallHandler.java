/*
 * Result handler for the break request that ignores both errors and responses, so the request gets
 * no retry and the caller gets no notice.
 */
package com.mt.marryyou.module.square.network;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BreakCallHandler extends StringCallback {
    final SquareApi api;

    BreakCallHandler(SquareApi api) {
        this.api = api;
    }

    @Override
    public void onError(Call call, Exception e) {
    }

    @Override
    public void onResponse(String response) {
    }
}
