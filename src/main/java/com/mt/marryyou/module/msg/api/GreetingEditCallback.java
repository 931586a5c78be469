/*
 * Turns the server's reply to a greeting edit into a BaseResponse for a
 * SetupHelloApi.GreetingEditListener. Transport failures go to the listener's onError, and bodies
 * go to onSuccess.
 */
package com.mt.marryyou.module.msg.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * <p>编辑招呼语的回调</p>
 *
 */
class GreetingEditCallback extends StringCallback {

    final SetupHelloApi api;

    final SetupHelloApi.GreetingEditListener listener;

    GreetingEditCallback(SetupHelloApi api, SetupHelloApi.GreetingEditListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.listener.onError(e);
    }

    @Override
    public void onResponse(String resp) {
        // Every body reaches onSuccess as a parsed BaseResponse, so the listener must read errCode
        // to tell success from a server-side rejection.
        BaseResponse baseResponse = JsonUtils.parseObject(resp, BaseResponse.class);
        listener.onSuccess(baseResponse);
    }

}
