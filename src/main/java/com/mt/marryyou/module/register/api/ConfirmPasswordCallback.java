package com.mt.marryyou.module.register.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

class ConfirmPasswordCallback extends f {
    final PasswordApi owner;
    final PasswordApi.ConfirmPasswordListener callback;

    ConfirmPasswordCallback(PasswordApi api, PasswordApi.ConfirmPasswordListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void a(okhttp3.k call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void a(String response) {
        BaseResponse confirmPasswordResponse = JsonUtils.parseObject(response, BaseResponse.class);
        callback.onSuccess(confirmPasswordResponse);
    }
}
