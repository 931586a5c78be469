/*
 * Adapts the string callback for the area user list. Transport failures go to
 * PrefectureListener.onError, and a reply body is parsed from JSON into PrefecturePeopleResponse
 * for onResponse. The field named owner holds the listener, while api holds the ExploreApi.
 */
package com.mt.marryyou.module.explore.api;

import com.mt.marryyou.module.explore.response.PrefecturePeopleResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PrefectureCallback extends StringCallback {
    final ExploreApi api;
    final ExploreApi.PrefectureListener owner;

    PrefectureCallback(ExploreApi api, ExploreApi.PrefectureListener listener) {
        this.api = api;
        owner = listener;
    }

    @Override
    public void onError(Call call, Exception e) {
        owner.onError(e);
    }

    /**
     * No errCode check happens here, so a reply with a nonzero code still arrives through
     * onResponse and the presenter listener handles it.
     */
    @Override
    public void onResponse(String response) {
        PrefecturePeopleResponse request = JsonUtils.parseObject(response, PrefecturePeopleResponse.class);
        owner.onResponse(request);
    }
}
