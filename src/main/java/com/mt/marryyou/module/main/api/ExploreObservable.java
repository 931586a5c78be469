package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.ExploreResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b_2;

import java.util.Map;

import rx.bg;
import rx.ej;

class ExploreObservable implements bg.f {
    final ExploreApi api;
    final Map params;

    ExploreObservable(ExploreApi api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Object o) {
        // The raw Object is cast to ej. Any other type throws ClassCastException.
        performRequest((ej) o);
    }

    public void performRequest(ej<? super BaseResponse> subscriber) {
        try {
            // This path repeats ExploreApi's constant instead of referencing it, so keep the two
            // in step.
            String body = ((com.zhy.http.okhttp.a.g) b_2.g().a(AppConfig.buildApiUrl("/user/prefecture_list")))
                    .a(params).a().d().h().g();
            ExploreResponse exploreResponse = JsonUtils.parseObject(body, ExploreResponse.class);
            subscriber.onNext(exploreResponse);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
