/*
 * A singleton client that posts a paged request for one of two like lists and hands the raw reply
 * to a HeartBeatCallback, which parses it and calls the caller's HeartBeatListener. The token
 * comes from the application's logged-in user, so a user must be logged in before fetchList runs.
 */
package com.mt.marryyou.module.msg.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.msg.response.HeartBeatResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class HeartBeatApi extends AppConfig {

    private static final String likedMePath = "/user/liked_me";
    private static final String likeListPath = "/user/like_list";


    public interface HeartBeatListener {
        public void onSuccess(HeartBeatResponse response);

        public void onError(Exception e);
    }

    private HeartBeatApi() {
    }

    public static HeartBeatApi getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * With this holder idiom the instance is created on the first getInstance call, when the JVM
     * initialises this nested class.
     */
    private static class InstanceHolder {
        private static HeartBeatApi instance = new HeartBeatApi();
    }


    /**
     * @param type      0我喜欢的列表 1喜欢我的列表
     */
    public void fetchList(int type, int page, int count, String maxTime, HeartBeatListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", MYApplication.getInstance().getLoginUser().getToken());
        params.put("page", page + "");
        params.put("count", count + "");
        params.put("max_time", maxTime);
        params.put("version", getVersion());
        String url = "";
        // Only 0 and 1 pick a path; any other type leaves url as the empty string.
        switch (type) {
            case 0:
                url = buildApiUrl(likeListPath);
                break;

            case 1:
                url = buildApiUrl(likedMePath);
                break;
        }
        OkHttpUtils.post().url(url).params(params).build().execute(new HeartBeatCallback(this, listener));
    }
}
