/*
 * Turns the raw response of a house-info request into a BoxResponse for
 * SquareApi.HouseInfoCallback, and passes transport errors straight to onFailure. Unlike some
 * sibling callbacks it has no null check, so a callback must be given.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.square.response.BoxResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

class BoxCallback extends StringCallback {

    final SquareApi service;
    final SquareApi.HouseInfoCallback callback;

    BoxCallback(SquareApi service, SquareApi.HouseInfoCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        BoxResponse boxResponse = JsonUtils.parseObject(response,BoxResponse.class);
        callback.onSuccess(boxResponse);
    }
}
