/*
 * Singleton client for two purchase-related endpoints. checkPower posts a permission check whose
 * raw reply goes to PowerCallback through PowerCallbackAdapter. fetchPackage asks for the package
 * offered for a power type, and PaymentTipCallbackAdapter parses the reply into a
 * PaymentTipResponse. Both calls send the app version and build their form in a fresh HashMap each
 * time.
 */
package com.mt.marryyou.common.api;

import android.text.TextUtils;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.common.response.PaymentTipResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class PowerApi extends AppConfig {

    public static final String powerPath = "/user/power";
    public static final String packagePath = "/user/package";

    private PowerApi() {

    }

    public static PowerApi getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static PowerApi instance = new PowerApi();
    }


    /**
     * Builds its form from a PaymentDetail: token from getBankName, power_type from
     * getBankAccount, and to_uid from getHolder, which is sent only when non-empty.
     */
    public void checkPower(PaymentDetail detail, PowerCallback callback) {
        Map<String, String> pramas = new HashMap<>();
        pramas.put("token", detail.getBankName());
        pramas.put("version", getVersion());
        pramas.put("power_type", detail.getBankAccount());
        if (!TextUtils.isEmpty(detail.getHolder())) pramas.put("to_uid", detail.getHolder());

        OkHttpUtils.post().url(buildApiUrl(powerPath)).params(pramas).build().execute(new PowerCallbackAdapter(this, callback));
    }

    /**
     * Needs a logged-in user, because the token is read from getLoginUser() without a null check.
     * powerType is sent as text under the error_code key, so 3 becomes "3".
     */
    public void fetchPackage(int powerType, PaymentTipCallback callback) {
        Map<String, String> pramas = new HashMap<>();
        pramas.put("token", MYApplication.getInstance().getLoginUser().getToken());
        pramas.put("version", getVersion());
        pramas.put("error_code", powerType + "");

        OkHttpUtils.post().url(buildApiUrl(packagePath)).params(pramas).build().execute(new PaymentTipCallbackAdapter(this, callback));
    }

    public interface PowerCallback {

        void onResponse(String response);

        void onError(Exception e);
    }

    public interface PaymentTipCallback {

        void onResponse(PaymentTipResponse response);

        void onError(Exception e);
    }
}
