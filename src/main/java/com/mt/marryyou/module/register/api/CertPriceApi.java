/*
 * Fetches the certification price by posting the caller's token to the auth cost path, with the
 * URL built by AppConfig.buildApiUrl. The reply reaches the CertPriceListener through
 * CertPriceCallback.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.module.register.response.CertPriceResponse;
import com.zhy.http.okhttp.OkHttpUtils;

public class CertPriceApi extends AppConfig {
    private static final String authCostUrl = "/user/auth_cost";

    private CertPriceApi() {
    }

    public static CertPriceApi getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class delays creating the single instance until getInstance first runs. JVM class
     * initialization makes that creation happen exactly once.
     */
    private static class InstanceHolder {
        private static CertPriceApi instance = new CertPriceApi();
    }

    public void fetchCertPrice(String token, CertPriceListener callback) {
        OkHttpUtils.post()
                .url(buildApiUrl(authCostUrl))
                .addParams("token", token)
                .build()
                .execute(new CertPriceCallback(this, callback));
    }

    public interface CertPriceListener {
        void onSuccess(CertPriceResponse response);
        void onFailure(Exception e);
    }
}
