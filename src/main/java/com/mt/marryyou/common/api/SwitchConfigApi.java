/*
 * Singleton client that fetches the system switch settings by posting only the app version, with
 * no token. It hands the reply to SwitchConfigCallbackAdapter for parsing.
 */
package com.mt.marryyou.common.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.SwitchConfigResponse;
import com.zhy.http.okhttp.OkHttpUtils;

public class SwitchConfigApi extends AppConfig {

    /**
     * Package-private so that SwitchConfigCallbackAdapter can read it; that adapter sends it to
     * TestApi as the name of a reply it failed to handle.
     */
    static String switchConfigPath = "/configs/system_switch";

    private SwitchConfigApi() {

    }

    public static SwitchConfigApi getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static SwitchConfigApi instance = new SwitchConfigApi();
    }

    public interface SwitchConfigCallback {
        void onResponse(SwitchConfigResponse response);

        void onError(Exception e);
    }

    public void fetchSwitchConfig(SwitchConfigCallback callback) {
                OkHttpUtils.post().url(buildApiUrl(switchConfigPath))
                .addParams("version", getVersion())
                .build()
                .execute(new SwitchConfigCallbackAdapter(this, callback));
    }

}
