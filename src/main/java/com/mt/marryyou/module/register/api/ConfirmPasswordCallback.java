/*
 * Reports the result of the reset-password step to PasswordApi.ConfirmPasswordListener. Transport
 * errors go to onFailure, and the body is parsed into a generic BaseResponse for onSuccess.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class ConfirmPasswordCallback extends StringCallback {
    final PasswordApi owner;
    final PasswordApi.ConfirmPasswordListener callback;

    ConfirmPasswordCallback(PasswordApi api, PasswordApi.ConfirmPasswordListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        BaseResponse confirmPasswordResponse = JsonUtils.parseObject(response, BaseResponse.class);
        callback.onSuccess(confirmPasswordResponse);
    }
}
