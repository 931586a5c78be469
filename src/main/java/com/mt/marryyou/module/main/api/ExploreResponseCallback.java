package com.mt.marryyou.module.main.api;

import com.mt.marryyou.module.main.response.ExploreResponse;
import com.mt.marryyou.utils.JsonUtils;

class ExploreResponseCallback extends com.zhy.http.okhttp.b.f {
    final ExploreApi api;
    final ExploreApi.ExploreCallback callback;

    ExploreResponseCallback(ExploreApi api, ExploreApi.ExploreCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void a(okhttp3.k request, Exception e) {
        callback.onExploreError(e);
    }

    @Override
    public void a(String response) {
        // Every body is parsed as ExploreResponse and passed on. Any error code inside it is left
        // for the caller to check.
        ExploreResponse exploreResponse = JsonUtils.parseObject(response, ExploreResponse.class);
        callback.onExploreSuccess(exploreResponse);
    }
}
