/*
 * Entry point for the prefecture list request at /user/prefecture_list, reached through one shared
 * instance. fetchPrefectures posts only a token and a version and reports through ExploreCallback
 * via ExploreResponseCallback. exploreObservable instead wraps a blocking request in an Rx
 * Observable that sends whatever params map it is given.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.form.KeywordBean;
import com.mt.marryyou.module.main.response.ExploreResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import rx.Observable;

public class ExploreApi extends AppConfig {

    private static final String TAG = "ExploreApi";

    private static final String PREFECTURE_LIST_PATH = "/user/prefecture_list";

    private ExploreApi() {
    }

    public static ExploreApi getInstance() {
        return ExploreApiHolder.INSTANCE;
    }

    public interface ExploreCallback {
        public void onExploreSuccess(ExploreResponse response);

        public void onExploreError(Exception e);
    }


    /**
     * keyBean supplies both form fields. The request runs asynchronously, so this method returns
     * at once.
     */
    public void fetchPrefectures(KeywordBean keyBean, final ExploreCallback callback) {
        OkHttpUtils.post()
                .url(buildApiUrl(PREFECTURE_LIST_PATH))
                .addParams("token", keyBean.getToken())
                .addParams("version", keyBean.getVersion())
                .build()
                .execute(new ExploreResponseCallback(this, callback));
    }

    public Observable<BaseResponse> exploreObservable(Map<String, String> params) {
        return Observable.create(new ExploreObservable(this, params));
    }

    /**
     * The instance is created once, when getInstance first loads this holder class.
     */
    private static class ExploreApiHolder {
        private static ExploreApi INSTANCE = new ExploreApi();
    }
}
