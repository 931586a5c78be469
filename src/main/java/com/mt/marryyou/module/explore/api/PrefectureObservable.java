/*
 * Runs the area user list request synchronously when subscribed, for RxJava pipelines such as
 * PrefectureRepository. Each subscription posts the stored parameter map again and parses the body
 * into PrefecturePeopleResponse. It then signals once: either onNext followed by onCompleted, or
 * onError.
 */
package com.mt.marryyou.module.explore.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.explore.response.PrefecturePeopleResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 同步拉取地区用户列表
 */
class PrefectureObservable implements Observable.OnSubscribe {
    final ExploreApi owner;
    final Map params;

    PrefectureObservable(ExploreApi api, Map params) {
        owner = api;
        this.params = params;
    }

    /**
     * The raw OnSubscribe passes an Object, which is cast to the subscriber type, so a wrong type
     * fails here with ClassCastException.
     */
    @Override
    public void call(Object subscriber) {
        emit((Subscriber<? super BaseResponse>) subscriber);
    }

    /**
     * execute() blocks the calling thread, so the subscribing scheduler decides where the network
     * call runs. Any failure in the call, in reading the body or in parsing is caught, printed and
     * passed to onError.
     */
    public void emit(Subscriber<? super BaseResponse> subscriber) {
        try {
            String url = AppConfig.buildApiUrl("/user/user_prefecture_list");
            PrefecturePeopleResponse response = JsonUtils.parseObject(OkHttpUtils.post()
                            .url(url)
                            .params(params)
                            .build()
                            .execute()
                            .body().string()
                    , PrefecturePeopleResponse.class);
            subscriber.onNext(response);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
