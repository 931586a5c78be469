package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.MineResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b_2;

import rx.bg;
import rx.ej;

/**
 * Emits one result per subscription: onNext then onCompleted on success, or only onError.
 */
class MineInfoOnSubscribe implements bg.f {
    final MineApi api;

    MineInfoOnSubscribe(MineApi api) {
        this.api = api;
    }

    @Override
    public void call(Object o) {
        fetchInfo((ej) o);
    }

    public void fetchInfo(ej<? super BaseResponse> subscriber) {
        try {
            String response = b_2.g()
                    .a(AppConfig.buildApiUrl("/user/info"))
                    .a("token", MYApplication.getInstance().getLoginUser().getToken())
                    .a("version", AppConfig.getVersion())
                    .a()
                    .d()
                    .h()
                    .g();
            // Parsing runs before onNext, so a malformed body emits nothing but the onError below.
            subscriber.onNext(JsonUtils.parseObject(response, MineResponse.class));
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
