/*
 * Result handler for the video-connect request: a transport error goes to the caller's onFailure,
 * and any response body is parsed as a BaseResponse and sent to onSuccess.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ConnectHandler extends StringCallback {
    final SquareApi api;
    final SquareApi.ConnectCallback callback;

    ConnectHandler(SquareApi api, SquareApi.ConnectCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        BaseResponse baseResponse = JsonUtils.parseObject(response, BaseResponse.class);
        // Any error code inside the body is left for the caller to check.
        callback.onSuccess(baseResponse);
    }
}
