/*
 * Adapts the HTTP library's string callback to ExploreApi.GreetListener. A failed call is passed
 * on unchanged, and a reply body is parsed from JSON into HiResponse before it reaches the
 * listener.
 */
package com.mt.marryyou.module.explore.api;

import com.mt.marryyou.module.explore.response.HiResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class GreetCallback extends StringCallback {
    final ExploreApi owner;
    final ExploreApi.GreetListener listener;

    GreetCallback(ExploreApi api, ExploreApi.GreetListener listener) {
        owner = api;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e) {
        listener.onError(e);
    }

    @Override
    public void onResponse(String response) {
        HiResponse request = JsonUtils.parseObject(response, HiResponse.class);
        listener.onResponse(request);
    }
}
