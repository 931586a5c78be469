/*
 * Reports the result of the recovery-code check to PasswordApi.FindPasswordListener. Transport
 * errors go to onFailure, and the body is parsed as a BaseResponse and passed to onSuccess.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class FindPasswordCallback extends StringCallback {
    final PasswordApi owner;
    final PasswordApi.FindPasswordListener callback;

    FindPasswordCallback(PasswordApi api, PasswordApi.FindPasswordListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        BaseResponse findPasswordResponse = JsonUtils.parseObject(response, BaseResponse.class);
        callback.onSuccess(findPasswordResponse);
    }
}
