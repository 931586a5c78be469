/*
 * Adapts the HTTP library's string callback to CertPriceApi.CertPriceListener. Errors go straight
 * to onFailure, and a response body is parsed into a CertPriceResponse and handed to onSuccess.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.module.register.response.CertPriceResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class CertPriceCallback extends StringCallback {
    final CertPriceApi owner;
    final CertPriceApi.CertPriceListener callback;

    CertPriceCallback(CertPriceApi api, CertPriceApi.CertPriceListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        CertPriceResponse authResponse = JsonUtils.parseObject(response, CertPriceResponse.class);
        callback.onSuccess(authResponse);
    }
}
