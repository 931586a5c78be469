/*
 * Fetches the logged-in user's info for an RxJava Observable by running the request synchronously
 * on the subscribing thread. A parsed MineResponse is emitted once and then completion follows; an
 * exception from any step becomes onError instead.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.MineResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import rx.Observable;
import rx.Subscriber;

class MineInfoOnSubscribe implements Observable.OnSubscribe {
    final MineApi api;

    MineInfoOnSubscribe(MineApi api) {
        this.api = api;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe supplies an untyped subscriber, which is cast here without a check.
        fetchInfo((Subscriber) o);
    }

    public void fetchInfo(Subscriber<? super BaseResponse> subscriber) {
        try {
            String response = OkHttpUtils.post()
                    .url(AppConfig.buildApiUrl("/user/info"))
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", AppConfig.getVersion())
                    .build()
                    .execute()
                    .body()
                    .string();
            // If onNext throws, the catch below still calls onError, so a subscriber can see
            // onNext followed by onError.
            subscriber.onNext(JsonUtils.parseObject(response, MineResponse.class));
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
