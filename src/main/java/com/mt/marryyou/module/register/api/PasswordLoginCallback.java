/*
 * Turns a password login reply into a LoginResponse and always reports it through onSuccess, so
 * listeners tell failure from success by errCode. Only transport errors reach onFailure.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class PasswordLoginCallback extends StringCallback {
    final LoginApi owner;
    final LoginApi.LoginListener callback;

    PasswordLoginCallback(LoginApi api, LoginApi.LoginListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        LoginResponse loginResponse = null;
        // A body that contains "items" anywhere is treated as a full login reply. Any other body
        // is read as a plain BaseResponse, and its errCode, errMsg and timestamp are copied into a
        // new LoginResponse.
        if (response.contains("items")) {
            loginResponse = JsonUtils.parseObject(response, LoginResponse.class);
        } else {
            try {
                BaseResponse baseResponse = JsonUtils.parseObject(response, BaseResponse.class);
                loginResponse = new LoginResponse();
                loginResponse.setErrCode(baseResponse.getErrCode());
                loginResponse.setErrMsg(baseResponse.getErrMsg());
                loginResponse.setTimestamp(baseResponse.getTimestamp());
            } catch (Exception e) {
                e.printStackTrace();
                loginResponse = new LoginResponse();
                loginResponse.setErrCode(-1);
                loginResponse.setErrMsg("请检查账号是否正确，再重试！");
            }
        }
        callback.onSuccess(loginResponse);
    }
}
