/*
 * Logs a user in either with a stored token or with country code, phone and password. Both
 * requests send the app version and package name, and the password login also sends the AppConfig
 * configure value. Each request has its own callback that turns the reply into a LoginResponse for
 * the shared LoginListener. PasswordLoginCallback also handles replies that lack login items.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.utils.DeviceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginApi extends AppConfig {
    public static final String loginUrl = "/public/login";
    private static final String tokenLoginUrl = "/public/token_login";

    private LoginApi() {
    }

    public static LoginApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static LoginApi instance = new LoginApi();
    }

    /**
     * Reads the token from the application's login user, so one must already be stored before this
     * runs. The reply is parsed directly as a LoginResponse by TokenLoginCallback.
     */
    public void tokenLogin(LoginListener callback) {
        OkHttpUtils.post()
                .url(buildApiUrl(tokenLoginUrl))
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", getVersion())
                .addParams("packet_name", DeviceUtils.getPacketName(MYApplication.getInstance()))
                .build()
                .execute(new TokenLoginCallback(this, callback));
    }

    public void login(String code, String phone, String password, String deviceToken, LoginListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("country_code", code);
        params.put("phone", phone);
        params.put("password", password);

        params.put("configure", AppConfig.getConfigure());
        params.put("version", getVersion());
        params.put("packet_name", DeviceUtils.getPacketName(MYApplication.getInstance()));

        OkHttpUtils.post()
                .url(buildApiUrl(loginUrl))
                .params(params)
                .build()
                .execute(new PasswordLoginCallback(this, callback));
    }

    public interface LoginListener {
        void onSuccess(LoginResponse response);

        void onFailure(Exception e);
    }
}
