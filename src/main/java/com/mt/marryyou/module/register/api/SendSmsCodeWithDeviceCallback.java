/*
 * Handles the reply to the device-tagged recovery SMS request. A network error reaches onFailure.
 * A parsed body becomes a BaseResponse for onSuccess. If parsing throws, onSuccess still runs,
 * receiving a BaseResponse with errCode -1 and a fixed retry message, so callers must inspect
 * errCode.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class SendSmsCodeWithDeviceCallback extends StringCallback {
    final PasswordApi owner;
    final PasswordApi.SmsCodeListener callback;

    SendSmsCodeWithDeviceCallback(PasswordApi api, PasswordApi.SmsCodeListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        try {
            BaseResponse smsCodeResponse = JsonUtils.parseObject(response, BaseResponse.class);
            callback.onSuccess(smsCodeResponse);
        } catch (Exception e) {
            e.printStackTrace();
            BaseResponse errorResponse = new BaseResponse();
            errorResponse.setErrCode(-1);
            errorResponse.setErrMsg("数据错误，请重试");
            callback.onSuccess(errorResponse);
        }
    }
}
