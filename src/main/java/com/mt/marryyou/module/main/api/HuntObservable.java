/*
 * Performs the user-list request when an Rx subscriber subscribes. It posts the stored params map
 * as form fields to /user/user_list, parses the body as HuntUserResponse, and emits it once before
 * onCompleted.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.HuntUserResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class HuntObservable implements Observable.OnSubscribe {
    final HuntApi api;
    final Map params;

    HuntObservable(HuntApi api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Object o) {
        performRequest((Subscriber) o);
    }

    /**
     * Blocks the subscribing thread for the whole request, and network, body-reading and JSON
     * errors all go to onError. Unlike HuntResponseCallback, it parses a body without "items" as
     * HuntUserResponse directly.
     */
    public void performRequest(Subscriber<? super BaseResponse> subscriber) {
        try {
            String body = ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post().url(AppConfig.buildApiUrl("/user/user_list")))
                    .params(params)
                    .build()
                    .execute()
                    .body()
                    .string();

            HuntUserResponse huntResponse = JsonUtils.parseObject(body, HuntUserResponse.class);
            subscriber.onNext(huntResponse);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
