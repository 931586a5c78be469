/*
 * Turns the string reply to a registration request into a RegisterResponse for
 * RegisterApi.RegisterListener. A body containing "item" is parsed whole. Any other body is parsed
 * as a BaseResponse, and only its error code and message are copied into a fresh RegisterResponse.
 * Transport errors go to onFailure.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.utils.JsonUtils;

class RegisterCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final RegisterApi api;
    final RegisterApi.RegisterListener listener;


    RegisterCallback(RegisterApi api, RegisterApi.RegisterListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        listener.onFailure(e);
    }

    @Override
    public void onResponse(String s) {
        RegisterResponse response;
        // This is a plain substring test, so "item" anywhere in the body, even inside a message,
        // selects the full parse.
        if (s.contains("item")) {
            response = JsonUtils.parseObject(s, RegisterResponse.class);
        } else {
            //错误时
            response = new RegisterResponse();
            BaseResponse baseResponse = JsonUtils.parseObject(s, BaseResponse.class);
            response.setErrCode(baseResponse.getErrCode());
            response.setErrMsg(baseResponse.getErrMsg());
        }
        // Error replies also arrive through onSuccess, so the listener must check the error code
        // itself.
        listener.onSuccess(response);
    }
}
