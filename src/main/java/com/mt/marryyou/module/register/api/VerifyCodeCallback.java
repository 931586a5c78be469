/*
 * Handles the reply to a verification-code request for RegisterApi.RegisterSmsListener. The body
 * is logged, parsed as a BaseResponse and passed to onSuccess whatever its error code, while
 * request errors go to onFailure.
 */
package com.mt.marryyou.module.register.api;

import com.lidroid.xutils.util.LogUtils;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;

class VerifyCodeCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final RegisterApi api;
    final RegisterApi.RegisterSmsListener listener;


    VerifyCodeCallback(RegisterApi api, RegisterApi.RegisterSmsListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        listener.onFailure(e);
    }

    @Override
    public void onResponse(String s) {
        LogUtils.d("获取验证码返回" + s);
        BaseResponse response = JsonUtils.parseObject(s, BaseResponse.class);
        // Server-side errors come through here as well, so the listener has to check the error
        // code.
        listener.onSuccess(response);
    }
}
