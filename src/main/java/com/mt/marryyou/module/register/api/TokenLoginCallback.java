package com.mt.marryyou.module.register.api;

import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

class TokenLoginCallback extends f {
    final LoginApi owner;
    final LoginApi.LoginListener callback;

    TokenLoginCallback(LoginApi api, LoginApi.LoginListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void a(okhttp3.k call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void a(String response) {
        LoginResponse loginResponse = JsonUtils.parseObject(response, LoginResponse.class);

        callback.onSuccess(loginResponse);
    }
}
