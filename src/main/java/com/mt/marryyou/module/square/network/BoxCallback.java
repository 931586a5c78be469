package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.square.response.BoxResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;
import okhttp3.k;

/**
 * callback must be non-null because neither handler checks it. Failures and parsed replies go
 * straight through.
 */
class BoxCallback extends f {

    final SquareApi service;
    final SquareApi.HouseInfoCallback callback;

    BoxCallback(SquareApi service, SquareApi.HouseInfoCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void a(k call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void a(String response) {
        BoxResponse boxResponse = JsonUtils.parseObject(response,BoxResponse.class);
        callback.onSuccess(boxResponse);
    }
}
