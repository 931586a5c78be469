/*
 * Singleton client that fetches member fees: fetchVipFees posts the logged-in user's token and the
 * app version to the fees endpoint, and VipFeeCallback parses the reply into a VipFeeResponse for
 * the listener.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.response.VipFeeResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取vip费用api类
 */
public class VipFeeApi extends AppConfig {
    public static final String VIP_FEE_PATH = "/user/member_fees";

    public interface VipFeeListener {
        void onSuccess(VipFeeResponse response);

        void onFailure(Exception e);
    }

    public static VipFeeApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private VipFeeApi() {}

    public void fetchVipFees(VipFeeListener listener) {
        Map<String, String> paramsMap = new HashMap<>();
        // Needs a logged-in user, since its token is read without a check.
        paramsMap.put("token", MYApplication.getInstance().getLoginUser().getToken());
        paramsMap.put("version", getVersion());
        OkHttpUtils.post().url(buildApiUrl(VIP_FEE_PATH)).params(paramsMap).build().execute(new VipFeeCallback(this, listener));
    }

    private static class SingletonHolder {
        private static VipFeeApi INSTANCE = new VipFeeApi();
    }
}
