/*
 * Posts identity details for the logged-in user to the identity picture path. The reply reaches
 * the listener as the raw response string, unparsed, through IdentityPicCallback.
 */
package com.mt.marryyou.module.register.api;

import android.text.TextUtils;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class IdentityPicApi extends AppConfig {
    public static final String identityPicUrl = "/user/identity_pic";

    private IdentityPicApi() {
    }

    public static IdentityPicApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static IdentityPicApi instance = new IdentityPicApi();
    }

    public void uploadIdentityPic(String name, String token, String phone, String cardAddress, String cardNumber, IdentityPicListener callback) {
        Map<String, String> params = new HashMap<>();
        // The token is read from the application's login user, so a login user must be set before
        // this is called. name, pic and card are added only when non-empty, and version is always
        // sent.
        params.put("token", MYApplication.getInstance().getLoginUser().getToken());
        if (!TextUtils.isEmpty(name))
            params.put("name", name);
        if (!TextUtils.isEmpty(cardAddress))
            params.put("pic", cardAddress);
        if (!TextUtils.isEmpty(cardNumber))
            params.put("card", cardNumber);

        params.put("version", AppConfig.getVersion());

        OkHttpUtils.post()
                .url(buildApiUrl(identityPicUrl))
                .params(params)
                .build()
                .execute(new IdentityPicCallback(this, callback));
    }

    public interface IdentityPicListener {
        void onSuccess(String response);
        void onFailure(Exception e);
    }
}
