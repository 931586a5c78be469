package com.mt.marryyou.module.register.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

class FindPasswordCallback extends f {
    final PasswordApi owner;
    final PasswordApi.FindPasswordListener callback;

    FindPasswordCallback(PasswordApi api, PasswordApi.FindPasswordListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void a(okhttp3.k call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void a(String response) {
        BaseResponse findPasswordResponse = JsonUtils.parseObject(response, BaseResponse.class);
        callback.onSuccess(findPasswordResponse);
    }
}
