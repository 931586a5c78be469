/*
 * Sends a logout request for the current session as a POST carrying the logged-in user's token and
 * the app version. It reports the raw response text or the network error through
 * LogoutCallbackAdapter.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.zhy.http.okhttp.OkHttpUtils;

public class LogoutApi extends AppConfig {

    public static final String logoutPath = "/user/logout";

    private LogoutApi() {
    }

    /**
     * The instance is created lazily, on the first getInstance call, since the JVM initializes
     * this holder class only then.
     */
    private static class SingletonHolder {
        private static LogoutApi INSTANCE = new LogoutApi();
    }

    public static LogoutApi getInstance() {
        return LogoutApi.SingletonHolder.INSTANCE;
    }

    public void logout(final LogoutCallback callback) {
        OkHttpUtils.post()
           .url(buildApiUrl(logoutPath))
           .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
           .addParams("version", AppConfig.getVersion())
           .build()
           .execute(new LogoutCallbackAdapter(this, callback));
    }

    public interface LogoutCallback {
        void onSuccess(String data);

        void onFailure(Exception exception);
    }
}
