/*
 * Result handler for the missed-call count request: errors go to onFailure, and a response is
 * logged under loadMissedCallsCount, parsed as a MissedCallsCountResponse and passed to onSuccess.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.main.response.MissedCallsCountResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MissedCountHandler extends StringCallback {
    final SquareApi api;
    final SquareApi.MissedCountCallback callback;

    MissedCountHandler(SquareApi api, SquareApi.MissedCountCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        // Logged at error level before parsing, so the raw body is recorded first.
        LogUtils.error("loadMissedCallsCount", response);
        MissedCallsCountResponse countResponse = JsonUtils.parseObject(response, MissedCallsCountResponse.class);
        callback.onSuccess(countResponse);
    }
}
