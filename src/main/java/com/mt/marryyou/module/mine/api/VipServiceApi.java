/*
 * Singleton client that posts a caller-given token and the app version to the member service
 * endpoint; VipServiceCallback parses the reply into a VipServiceResponse for the listener. The
 * token comes in as an argument rather than from the logged-in user.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.module.mine.response.VipServiceResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * VIP服务获取接口
 */
public class VipServiceApi extends AppConfig {
    /**
     * Private, so callers reach this endpoint only through fetchVipService.
     */
    private static final String VIP_SERVICE_PATH = "/user/member_service";

    public interface VipServiceListener {
        void onSuccess(VipServiceResponse response);

        void onFailure(Exception e);
    }

    public static VipServiceApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private VipServiceApi() {}

    public void fetchVipService(String token, VipServiceListener listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("version", getVersion());
        OkHttpUtils.post().url(buildApiUrl(VIP_SERVICE_PATH)).params(paramsMap).build().execute(new VipServiceCallback(this, listener));
    }

    private static class SingletonHolder {
        private static VipServiceApi INSTANCE = new VipServiceApi();
    }
}
