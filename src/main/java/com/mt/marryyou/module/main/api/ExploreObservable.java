/*
 * Performs the prefecture list request when an Rx subscriber subscribes. It posts the stored
 * params map as form fields to /user/prefecture_list, parses the body into ExploreResponse, and
 * emits it once before completing.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.ExploreResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class ExploreObservable implements Observable.OnSubscribe {
    final ExploreApi api;
    final Map params;

    ExploreObservable(ExploreApi api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Object o) {
        // The raw Object is cast to Subscriber. Any other type throws ClassCastException.
        performRequest((Subscriber) o);
    }

    /**
     * The request is synchronous, so it runs on whichever thread subscribes. Any network,
     * body-reading or parse failure goes to onError instead.
     */
    public void performRequest(Subscriber<? super BaseResponse> subscriber) {
        try {
            String body = ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post().url(AppConfig.buildApiUrl("/user/prefecture_list")))
                    .params(params).build().execute().body().string();
            ExploreResponse exploreResponse = JsonUtils.parseObject(body, ExploreResponse.class);
            subscriber.onNext(exploreResponse);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
