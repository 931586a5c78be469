package com.mt.marryyou.module.explore.api;

import com.mt.marryyou.module.explore.response.PrefecturePeopleResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

import okhttp3.k;

/**
 * Passes the outcome of the prefecture list request to its listener.
 */
class PrefectureCallback extends f {
    final ExploreApi api;
    final ExploreApi.PrefectureListener owner;

    PrefectureCallback(ExploreApi api, ExploreApi.PrefectureListener listener) {
        this.api = api;
        owner = listener;
    }

    @Override
    public void a(k call, Exception e) {
        owner.onError(e);
    }

    /**
     * The body is parsed as PrefecturePeopleResponse before onResponse is called.
     */
    @Override
    public void a(String response) {
        PrefecturePeopleResponse request = JsonUtils.parseObject(response, PrefecturePeopleResponse.class);
        owner.onResponse(request);
    }
}
