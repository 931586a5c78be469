/*
 * Posts form requests for the paged event list and the event banner, each carrying a token and the
 * app version. The string reply goes to a matching StringCallback subclass, which turns it into a
 * HuoDongResponse. Results arrive only through the interface callbacks, and the single instance
 * comes from a lazy holder class.
 */
package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.module.hunt.response.HuoDongResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class EventApi extends AppConfig {

    private static final String EVENT_LIST_PATH = "/user/event_list";

    private static final String EVENT_BANNER_PATH = "/user/event_banner";

    private EventApi() {
    }

    public void loadEventList(String page, String maxTime, final EventListCallback callback) {
        Map<String, String> params = new HashMap<>();
        LoginUser loginUser = MYApplication.getInstance().getLoginUser();
        // With no logged-in user the request still goes out under the visitor token, so the list
        // can load before sign-in.
        params.put("token", loginUser == null ? "i-am-visitor" : loginUser.getToken());
        params.put("version", getVersion());
        params.put("page", page);
        // Page size is fixed at ten, while page and max_time are passed through from the caller
        // unchanged.
        params.put("count", 10 + "");
        params.put("max_time", maxTime);
        ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post().url(buildApiUrl(EVENT_LIST_PATH))).params(params).build().execute(new EventListResponseCallback(this, callback));
    }


    /**
     * The JVM builds INSTANCE when getInstance first touches this class, so creation is lazy and
     * thread-safe without locking.
     */
    private static class EventApiHolder {
        private static EventApi INSTANCE = new EventApi();
    }

    public static EventApi getInstance() {
        return EventApiHolder.INSTANCE;
    }

    /**
     * Unlike loadEventList there is no visitor fallback, so a login user must be set before
     * calling.
     */
    public void loadBanner(final EventBannerCallback callback) {
        OkHttpUtils.post().url(buildApiUrl(EVENT_BANNER_PATH)).addParams("token", MYApplication.getInstance().getLoginUser().getToken()).addParams("version", getVersion()).build().execute(new EventBannerResponseCallback(this, callback));
    }

    public interface EventListCallback {
        void onSuccess(HuoDongResponse response);

        void onError(Exception e);
    }

    public interface EventBannerCallback {
        void onSuccess(HuoDongResponse response);

        void onError(Exception e);
    }
}
