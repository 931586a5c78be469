package com.mt.marryyou.module.register.api;

import com.mt.marryyou.module.register.response.CertPriceResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

class CertPriceCallback extends f {
    final CertPriceApi owner;
    final CertPriceApi.CertPriceListener callback;

    CertPriceCallback(CertPriceApi api, CertPriceApi.CertPriceListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void a(okhttp3.k call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void a(String response) {
        CertPriceResponse authResponse = JsonUtils.parseObject(response, CertPriceResponse.class);
        callback.onSuccess(authResponse);
    }
}
