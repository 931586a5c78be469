package com.mt.marryyou.module.register.api;

import com.mt.marryyou.module.register.response.CharmResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

class CharmCallback extends f {
    final CharmApi owner;
    final CharmApi.CharmListener callback;

    CharmCallback(CharmApi api, CharmApi.CharmListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void a(okhttp3.k call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void a(String response) {
        CharmResponse authResponse = JsonUtils.parseObject(response, CharmResponse.class);
        callback.onSuccess(authResponse);
    }
}
