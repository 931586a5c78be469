package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.form.KeywordBean;
import com.mt.marryyou.module.main.response.ExploreResponse;
import com.zhy.http.okhttp.b_2;

import java.util.Map;

import rx.bg;

public class ExploreApi extends AppConfig {

    private static final String TAG = "ExploreApi";

    private static final String PREFECTURE_LIST_PATH = "/user/prefecture_list";

    private ExploreApi() {
    }

    /**
     * The holder class is initialised only on first use, so INSTANCE is created once, at the first
     * getInstance call.
     */
    public static ExploreApi getInstance() {
        return ExploreApiHolder.INSTANCE;
    }

    public interface ExploreCallback {
        public void onExploreSuccess(ExploreResponse response);

        public void onExploreError(Exception e);
    }


    /**
     * Sends only token and version, both taken from keyBean. The result arrives through
     * ExploreResponseCallback.
     */
    public void fetchPrefectures(KeywordBean keyBean, final ExploreCallback callback) {
        b_2.g()
                .a(buildApiUrl(PREFECTURE_LIST_PATH))
                .a("token", keyBean.getToken())
                .a("version", keyBean.getVersion())
                .a()
                .b(new ExploreResponseCallback(this, callback));
    }

    /**
     * Unlike fetchPrefectures, the caller supplies every param, token and version included.
     */
    public bg<BaseResponse> exploreObservable(Map<String, String> params) {
        return bg.a(new ExploreObservable(this, params));
    }

    private static class ExploreApiHolder {
        private static ExploreApi INSTANCE = new ExploreApi();
    }
}
