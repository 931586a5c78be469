/*
 * Adapts an OkHttp string callback to TodayRecommendApi.RawRecommendListener. A request error goes
 * to onRawFailed, and a reply body goes to onRawLoaded as it is.
 */
package com.mt.marryyou.module.register.api;

class RawRecommendCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final TodayRecommendApi api;
    final TodayRecommendApi.RawRecommendListener listener;


    RawRecommendCallback(TodayRecommendApi api, TodayRecommendApi.RawRecommendListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        listener.onRawFailed(e);
    }

    @Override
    public void onResponse(String s) {
        // The body is passed on untouched, so parsing and error-code checks are left to the
        // listener.
        listener.onRawLoaded(s);
    }
}
