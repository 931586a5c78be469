/*
 * Converts the package-tip response body into a PaymentTipResponse for PowerApi.fetchPackage
 * callers. It inspects the raw text to choose between a full parse and an error-only object.
 */
package com.mt.marryyou.common.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.common.response.PaymentTipResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Request failures are passed to PaymentTipCallback.onError. Any other result reaches the
 * caller as a PaymentTipResponse.
 */
class PaymentTipCallbackAdapter extends StringCallback {

    final PowerApi api;
    final PowerApi.PaymentTipCallback callback;

    PaymentTipCallbackAdapter(PowerApi api, PowerApi.PaymentTipCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onError(e);
    }

    @Override
    public void onResponse(String s) {
        PaymentTipResponse response;
        // This is a plain substring test: any body containing "items" anywhere takes the full
        // parse. Otherwise only errCode and errMsg are copied from a BaseResponse, and the new
        // response keeps its defaults for everything else. Parse exceptions are not caught here.
        if (s.contains("items")) {
            response = JsonUtils.parseObject(s, PaymentTipResponse.class);
        } else {
            BaseResponse br = JsonUtils.parseObject(s, BaseResponse.class);
            response = new PaymentTipResponse();
            response.setErrCode(br.getErrCode());
            response.setErrMsg(br.getErrMsg());
        }
        callback.onResponse(response);
    }
}
