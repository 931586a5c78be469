/*
 * Sends the explore module's two POST calls, the area user list and a greeting, to the app's API
 * and hands their results back to callers. SingletonHolder builds the one shared instance on the
 * first getInstance call, and the JVM runs that class initialization only once.
 * loadPrefecturePeople and greetUser post form parameters and give the JSON reply to
 * PrefectureCallback or GreetCallback, which parse it and call the listener. observePrefectures
 * instead wraps a blocking request in an RxJava Observable through PrefectureObservable.
 */
package com.mt.marryyou.module.explore.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.explore.form.GreetRequest;
import com.mt.marryyou.module.explore.form.PrefectureRequest;
import com.mt.marryyou.module.explore.response.HiResponse;
import com.mt.marryyou.module.explore.response.PrefecturePeopleResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import rx.Observable;

/**
 * 探索Api
 */
public class ExploreApi extends AppConfig {
    private static final String TAG = "ExploreApi";
    /**
     * PrefectureObservable builds this same path on its own, so both routes reach one endpoint.
     */
    private static final String prefectureListPath = "/user/user_prefecture_list";
    private static final String greetUserPath = "/user/greet_user";

    private ExploreApi() {
    }

    public static ExploreApi getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static ExploreApi instance = new ExploreApi();
    }

    public interface PrefectureListener {
        void onResponse(PrefecturePeopleResponse request);

        void onError(Exception e);
    }

    /**
     * Copies each request field into a form parameter. Page and count are ints sent as decimal
     * text, and version comes from AppConfig rather than the request. The reply arrives
     * asynchronously on the listener.
     */
    public void loadPrefecturePeople(PrefectureRequest request, PrefectureListener listener) {
        OkHttpUtils.post()
                .url(buildApiUrl(prefectureListPath))
                .addParams("token", request.getOrderId())
                .addParams("page", String.valueOf(request.getPage()))
                .addParams("count", String.valueOf(request.getCount()))
                .addParams("latitude", request.getLatitude())
                .addParams("longitude", request.getLongitude())
                .addParams("version", getVersion())
                .addParams("pid", request.getPid())
                .addParams("max_time", request.getMaxTime())
                .addParams("order_rand", request.getOrderRand())
                .addParams("gender", request.getGender())
                .build()
                .execute(new PrefectureCallback(this, listener));
    }

    /**
     * Nothing is sent until the Observable is subscribed. The map is posted as given, so its keys
     * must already use the server's names, such as "pid" and "page".
     */
    public Observable<BaseResponse> observePrefectures(Map<String, String> request) {
        return Observable.create(new PrefectureObservable(this, request));
    }


    public interface GreetListener {
        void onResponse(HiResponse request);

        void onError(Exception e);
    }

    /**
     * Posts a greeting to the user named by toUid; GreetCallback parses the reply into HiResponse.
     */
    public void greetUser(GreetRequest request, GreetListener listener) {
        OkHttpUtils.post()
                .url(buildApiUrl(greetUserPath))
                .addParams("token", request.getOrderId())
                .addParams("version", request.getChannel())
                .addParams("pid", request.getPid())
                .addParams("to_uid", request.getToUid())
                .build()
                .execute(new GreetCallback(this, listener));
    }

}
