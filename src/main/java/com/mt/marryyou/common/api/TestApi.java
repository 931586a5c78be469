/*
 * Singleton client that posts a diagnostic message, its name and the user's token to a test
 * endpoint. SwitchConfigCallbackAdapter uses it to report bodies it could not handle. Replies go
 * to TestCallbackAdapter, which ignores them.
 */
package com.mt.marryyou.common.api;

import android.text.TextUtils;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.zhy.http.okhttp.OkHttpUtils;

public class TestApi extends AppConfig {

    private static final String androidTestPath = "/user/android_test";

    private TestApi() {

    }

    public static TestApi getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static TestApi instance = new TestApi();
    }

    public void sendTestMessage(String name, String content) {
        // Returns silently when there is nothing to send or no user is logged in, which also keeps
        // getToken from being called on null.
        if (TextUtils.isEmpty(content) || MYApplication.getInstance().getLoginUser() == null) return;
        OkHttpUtils.post().url(buildApiUrl(androidTestPath))
                .addParams("content", content)
                .addParams("name", name)
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .build().execute(new TestCallbackAdapter(this));
    }
}
