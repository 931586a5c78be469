/*
 * Result handler for the refuse request that resends it on error, up to three times, and resets
 * the counter on success.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RefuseCallHandler extends StringCallback {
    final SquareApi api;
    final String toUid;
    final String objectType;

    RefuseCallHandler(SquareApi api, String toUid, String objectType) {
        this.api = api;
        this.toUid = toUid;
        this.objectType = objectType;
    }

    @Override
    public void onError(Call call, Exception e) {
        e.printStackTrace();
        api.refuseRetryCount++;
        if (api.refuseRetryCount <= 3) {
            // Resends right away, with no delay, through refuseVideoCall, which makes a new
            // handler that shares the same counter.
            api.refuseVideoCall(toUid, objectType);
        }
    }

    @Override
    public void onResponse(String response) {
        LogUtils.error("refuseVideoCall", response);
        api.refuseRetryCount = 0;
    }
}
