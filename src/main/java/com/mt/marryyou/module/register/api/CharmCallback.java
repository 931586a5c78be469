/*
 * Adapts the HTTP library's string callback to CharmApi.CharmListener. Errors go to onFailure, and
 * a response body is parsed into a CharmResponse and handed to onSuccess.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.module.register.response.CharmResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class CharmCallback extends StringCallback {
    final CharmApi owner;
    final CharmApi.CharmListener callback;

    CharmCallback(CharmApi api, CharmApi.CharmListener cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        CharmResponse authResponse = JsonUtils.parseObject(response, CharmResponse.class);
        callback.onSuccess(authResponse);
    }
}
