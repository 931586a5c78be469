/*
 * Bridges a string HTTP callback to SquareApi.OnlineCheckCallback by parsing the body as a plain
 * BaseResponse. A null callback is allowed: both paths check for it first, and when it is null the
 * body is not even parsed.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

class BaseResponseCallback extends StringCallback {

    final SquareApi service;
    final SquareApi.OnlineCheckCallback callback;

    BaseResponseCallback(SquareApi service, SquareApi.OnlineCheckCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        if (callback!=null)callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        if (callback!=null){
            BaseResponse baseResponse = JsonUtils.parseObject(response,BaseResponse.class);
            callback.onSuccess(baseResponse);
        }
    }
}
