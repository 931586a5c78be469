/*
 * Sends chat requests to the app's server through OkHttpUtils. queryUserStatus posts the logged-in
 * user's token, the app version and the queried name to the status path. It hands the raw response
 * body, or the failure, to the caller's Callback. The shared instance is the only one created
 * here.
 */
package com.mt.marryyou.hx.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Chat requests to the app's server: the status of a chat user, answered as the raw body.
 */
public class ChatApi extends AppConfig {
    private static final String userStatusPath = "/user/user_status";

    public interface Callback {
        void onSuccess(String response);

        void onError(Exception e);
    }

    private static final ChatApi instance = new ChatApi();

    public static ChatApi getInstance() {
        return instance;
    }

    public void queryUserStatus(String name, final Callback callback) {
        // buildApiUrl and getVersion come from AppConfig; the token is read from the logged-in
        // user at each call.
        OkHttpUtils.post().url(buildApiUrl(userStatusPath))
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", getVersion())
                .addParams("name", name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response);
                    }
                });
    }
}
