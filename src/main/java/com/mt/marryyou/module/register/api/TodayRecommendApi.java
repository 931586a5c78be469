/*
 * A lazily created singleton that posts form requests for the recommended-user list and for
 * applying to be recommended. loadRecommendList copies SearchCondition values into form parameters
 * and hands the reply to TodayRecommendCallback, which parses it. applyRecommend sends the
 * logged-in user's token and the version, and gives the unparsed reply to RawRecommendCallback.
 * Both requests build their URL with the inherited buildApiUrl and read the version through the
 * inherited getVersion.
 */
package com.mt.marryyou.module.register.api;

import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.register.bean.TodayRecommendResponse;
import com.mt.marryyou.module.register.filter.SearchCondition;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class TodayRecommendApi extends AppConfig {

    private static final String logTag = "TodayRecommendApi";

    public interface RecommendListener {
        void onRecommendLoaded(TodayRecommendResponse response);

        void onRecommendFailed(Exception e);
    }

    public interface RawRecommendListener {
        void onRawFailed(Exception e);

        void onRawLoaded(String s);
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation happen once even across threads.
     */
    private static class InstanceHolder {
        private static TodayRecommendApi instance = new TodayRecommendApi();
    }

    private TodayRecommendApi() {

    }

    public static TodayRecommendApi getInstance() {
        return InstanceHolder.instance;
    }


    private static final String recommendedListPath = "/user/recommendedlist";

    /**
     * Each form key is filled from a SearchCondition getter: token from getKeyword, gender from
     * getRegion, page from getMinAge, count from getMaxAge, timestamp from getNickname, longitude
     * from getEndDate and latitude from getStartDate. The numeric ones are turned into strings by
     * concatenating with an empty string.
     */
    public void loadRecommendList(SearchCondition condition, RecommendListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("token", condition.getKeyword());
        map.put("version", this.getVersion());
        map.put("gender", condition.getRegion());
        map.put("page", condition.getMinAge() + "");
        map.put("count", condition.getMaxAge() + "");
        map.put("timestamp", condition.getNickname());
        // Longitude and latitude are sent only when non-empty; both null and "" leave the key out
        // of the form.
        if (!TextUtils.isEmpty(condition.getEndDate())) {
            map.put("longitude", condition.getEndDate());
        }
        if (!TextUtils.isEmpty(condition.getStartDate())) {
            map.put("latitude", condition.getStartDate());
        }
        ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post().url(buildApiUrl(recommendedListPath))).params(map).build()
                .execute(new TodayRecommendCallback(this, listener));
    }

    private static final String applyRecommendPath = "/user/apply_recommend";

    public void applyRecommend(RawRecommendListener listener) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", MYApplication.getInstance().getLoginUser().getToken());
        params.addBodyParameter("version", this.getVersion());
        // Token and version are added straight to the OkHttp request, and the reply is parsed by
        // the listener, not here.
        OkHttpUtils.post()
                .url(buildApiUrl(applyRecommendPath))
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", this.getVersion())
                .build()
                .execute(new RawRecommendCallback(this, listener));
    }
}
