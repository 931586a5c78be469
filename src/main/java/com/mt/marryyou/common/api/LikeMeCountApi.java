/*
 * Singleton client that asks the server for a user's like-me count by posting the token and app
 * version. LikeMeCallbackAdapter passes the raw reply on to LikeMeCallback. getInstance returns
 * the one instance, which the holder class creates lazily on first use.
 */
package com.mt.marryyou.common.api;

import com.lidroid.xutils.http.RequestParams;
import com.mt.marryyou.app.AppConfig;
import com.zhy.http.okhttp.OkHttpUtils;

public class LikeMeCountApi extends AppConfig {

    private static final String likeMePath = "/user/likeme_count";

    private LikeMeCountApi() {

    }

    public static LikeMeCountApi getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static LikeMeCountApi instance = new LikeMeCountApi();
    }

    public void fetchLikeMeCount(String token, LikeMeCallback callback) {
        RequestParams paramsMap = new RequestParams();
        paramsMap.addBodyParameter("token", token);
        paramsMap.addBodyParameter("version", getVersion());
        OkHttpUtils.post().url(buildApiUrl(likeMePath))
                .addParams("token", token)
                .addParams("version", getVersion())
                .build()
                .execute(new LikeMeCallbackAdapter(this, callback));
    }

    /**
     * Callers receive the server reply as an unparsed string.
     */
    public interface LikeMeCallback {
        void onResponse(String response);

        void onError(Exception e);
    }
}
