/*
 * Submits a house or car ownership proof to the server as one form POST, choosing the endpoint and
 * one extra field from a flag string. The raw response text goes back through
 * HouseCarAuthCallbackAdapter to the caller's HouseCarAuthCallback.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Des:房车认证
 */

public class HouseCarAuthApi extends AppConfig {

    private HouseCarAuthApi() {
    }

    private static class SingletonHolder {
        private static HouseCarAuthApi INSTANCE = new HouseCarAuthApi();
    }

    public static final String housePicPath = "/user/house_pic";

    public static final String carPicPath = "/user/car_pic";

    public static HouseCarAuthApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void submitHouseCarAuth(String fuAuthFlagStr, String title, String number, String mark, String pic,
                                   String carBrandOrAbode, final HouseCarAuthCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MYApplication.getInstance().getLoginUser().getToken());
        map.put("title", title);
        map.put("number", number);
        map.put("mark", mark);
        map.put("pic", pic);
        map.put("version", AppConfig.getVersion());

        String url = buildApiUrl(housePicPath);

        // House is the default. Only the exact string car_auth switches to the car path and sends
        // car_brand. Any other flag, such as house_auth or a misspelling, sends house_abode to the
        // house path, and a null flag throws NullPointerException here.
        if (fuAuthFlagStr.equals("car_auth")) {
            url = buildApiUrl(carPicPath);
            map.put("car_brand", carBrandOrAbode);
        } else {
            map.put("house_abode", carBrandOrAbode);
        }

        OkHttpUtils.post().url(url).params(map).build().execute(new HouseCarAuthCallbackAdapter(this, callback));
    }

    public interface HouseCarAuthCallback {
        void onSuccess(String data);

        void onFailure(Exception exception);
    }
}
