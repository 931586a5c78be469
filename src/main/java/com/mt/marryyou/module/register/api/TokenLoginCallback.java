/*
 * Passes a token login reply to LoginApi.LoginListener: transport errors go to onFailure, and the
 * body parsed as a LoginResponse goes to onSuccess. Unlike PasswordLoginCallback, it has no
 * fallback for bodies without login items.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class TokenLoginCallback extends StringCallback {
    final LoginApi owner;
    final LoginApi.LoginListener callback;

    TokenLoginCallback(LoginApi api, LoginApi.LoginListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        LoginResponse loginResponse = JsonUtils.parseObject(response, LoginResponse.class);

        callback.onSuccess(loginResponse);
    }
}
