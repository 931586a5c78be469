/*
 * Adapts an asynchronous okhttputils string response to ExploreApi.ExploreCallback: errors pass
 * straight through, and a successful body is parsed into ExploreResponse before onExploreSuccess.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.module.main.response.ExploreResponse;
import com.mt.marryyou.utils.JsonUtils;

class ExploreResponseCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final ExploreApi api;
    final ExploreApi.ExploreCallback callback;

    ExploreResponseCallback(ExploreApi api, ExploreApi.ExploreCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
        callback.onExploreError(e);
    }

    @Override
    public void onResponse(String response) {
        // Every delivered body, whatever its contents, is parsed and sent to onExploreSuccess.
        ExploreResponse exploreResponse = JsonUtils.parseObject(response, ExploreResponse.class);
        callback.onExploreSuccess(exploreResponse);
    }
}
