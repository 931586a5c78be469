/*
 * Fetches the logged-in user's currency package by POSTing the session token and app version to
 * the currency package path. The result arrives through UResponseCallback, which receives both
 * this singleton and the caller's CurrencyPackageCallback.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.response.UResponse;
import com.zhy.http.okhttp.OkHttpUtils;

public class CurrencyPackageApi extends AppConfig {

    private CurrencyPackageApi() {
    }

    /**
     * This uses the holder idiom: the JVM initializes this nested class, and so creates INSTANCE,
     * only on the first getInstance call. Class initialization is thread-safe.
     */
    public static class SingletonHolder {
        public static CurrencyPackageApi INSTANCE = new CurrencyPackageApi();
    }

    public static final String currencyPackagePath = "/user/currency_package";

    public static CurrencyPackageApi getInstance() {
        return CurrencyPackageApi.SingletonHolder.INSTANCE;
    }

    public interface CurrencyPackageCallback {
        void onSuccess(UResponse response);

        void onFailure(Exception exception);
    }

    public void fetchCurrencyPackage(final CurrencyPackageCallback callback) {
        OkHttpUtils.post().url(buildApiUrl(currencyPackagePath))
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", AppConfig.getVersion())
                .build()
                .execute(new UResponseCallback(this, callback));
    }
}
