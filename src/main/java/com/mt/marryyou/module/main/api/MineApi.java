/*
 * Fetches user info for a token from /user/info through one shared instance, either asynchronously
 * via fetchMineInfo or as an Rx Observable from mineObservable.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.MineResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import rx.Observable;

public class MineApi extends AppConfig {


    public static final String INFO_PATH = "/user/info";

    private MineApi() {

    }

    public static MineApi getInstance() {
        return MineApiHolder.INSTANCE;
    }


    public interface MineCallback {
        public void onMineInfoLoaded(MineResponse response);

        public void onMineInfoError(Exception e);
    }


    public Observable<BaseResponse> mineObservable() {
        return Observable.create(new MineInfoOnSubscribe(this));
    }

    /**
     * Posts only the token and AppConfig's version. The reply reaches callback through
     * MineInfoCallback, and this method returns before it arrives.
     */
    public void fetchMineInfo(String token, final MineCallback callback) {
        OkHttpUtils.post().url(buildApiUrl(INFO_PATH))
                .addParams("token", token)
                .addParams("version", getVersion())
                .build()
                .execute(new MineInfoCallback(this, callback));
    }

    /**
     * The instance is created once, on the first getInstance call.
     */
    private static class MineApiHolder {
        private static MineApi INSTANCE = new MineApi();
    }
}
