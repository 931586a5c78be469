/*
 * Receives the square list reply from SquareListApi's request, logs the raw body, and hands a
 * parsed SquareResponse to SquareListener. A request failure or a parse failure reaches
 * onSquareFailed instead.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.module.main.response.SquareResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.mt.marryyou.utils.LogUtils;

class SquareCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final SquareListApi api;
    final SquareListApi.SquareListener listener;

    SquareCallback(SquareListApi api, SquareListApi.SquareListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
        listener.onSquareFailed(e);
    }

    @Override
    public void onResponse(String s) {
        // The full body is logged at error level under the SquareApi tag on every reply.
        LogUtils.error("SquareApi",s);
        // Parse exceptions are passed to onSquareFailed.
        SquareResponse response;
        try {
            response = JsonUtils.parseObject(s,SquareResponse.class);
        } catch (Exception e) {
            listener.onSquareFailed(e);
            return;
        }
        // This call sits outside the try, so an exception from onSquareLoaded is not turned into
        // onSquareFailed.
        listener.onSquareLoaded(response);
    }
}
