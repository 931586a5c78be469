/*
 * Result handler for the monitor request that retries on error and resets the shared counter on
 * success.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.executor.BackgroundExecutor;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MonitorHandler extends StringCallback {
    final SquareApi api;
    final String toUid;
    final String objectType;

    MonitorHandler(SquareApi api, String toUid, String objectType) {
        this.api = api;
        this.toUid = toUid;
        this.objectType = objectType;
    }

    @Override
    public void onError(Call call, Exception e) {
        api.breakRetryCount++;
        // breakRetryCount lives on the shared SquareApi. After back-to-back failures, counts 1 to
        // 5 each schedule a retry and the sixth failure stops.
        if (api.breakRetryCount <= 5) {
            BackgroundExecutor.getExecutor().execute(new MonitorRetryTask(this));
        }
    }

    @Override
    public void onResponse(String response) {
        api.breakRetryCount = 0;
    }
}
