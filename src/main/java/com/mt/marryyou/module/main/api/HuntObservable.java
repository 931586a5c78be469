package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.HuntUserResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b_2;

import java.util.Map;

import rx.bg;
import rx.ej;

class HuntObservable implements bg.f {
    final HuntApi api;
    final Map params;

    HuntObservable(HuntApi api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Object o) {
        performRequest((ej) o);
    }

    /**
     * Blocks while the request runs. Failures are reported through onError, not thrown.
     */
    public void performRequest(ej<? super BaseResponse> subscriber) {
        try {
            // This path repeats USER_LIST_PATH instead of referencing it, so keep the two in step.
            String body = ((com.zhy.http.okhttp.a.g) b_2.g().a(AppConfig.buildApiUrl("/user/user_list")))
                    .a(params)
                    .a()
                    .d()
                    .h()
                    .g();

            // The body is parsed directly as HuntUserResponse, without the "items" check that
            // HuntResponseCallback makes.
            HuntUserResponse huntResponse = JsonUtils.parseObject(body, HuntUserResponse.class);
            subscriber.onNext(huntResponse);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
