/*
 * Result handler for the extend-fees request: errors go to onFailure, and the body is logged,
 * parsed as an EditBoxResponse and handed to onSuccess.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.square.response.EditBoxResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ExtendFeesHandler extends StringCallback {
    final SquareApi api;
    final SquareApi.ExtendFeesCallback callback;

    ExtendFeesHandler(SquareApi api, SquareApi.ExtendFeesCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        // Writes the raw body at error level under the tag boxRenew before parsing, so it is
        // logged even if parsing then fails.
        LogUtils.error("boxRenew", response);
        EditBoxResponse editBoxResponse = JsonUtils.parseObject(response, EditBoxResponse.class);
        callback.onSuccess(editBoxResponse);
    }
}
