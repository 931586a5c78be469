package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.module.hunt.response.HuoDongResponse;
import com.zhy.http.okhttp.b_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton. Every request here sends the token and version alongside its own fields.
 */
public class EventApi extends AppConfig {

    private static final String EVENT_LIST_PATH = "/user/event_list";

    private static final String EVENT_BANNER_PATH = "/user/event_banner";

    private EventApi() {
    }

    /**
     * Page size is fixed at 10 ("count"), and page and max_time are sent as given. With no
     * logged-in user the token falls back to the visitor value, so this works before login.
     */
    public void loadEventList(String page, String maxTime, final EventListCallback callback) {
        Map<String, String> params = new HashMap<>();
        LoginUser loginUser = MYApplication.getInstance().getLoginUser();
        params.put("token", loginUser == null ? "i-am-visitor" : loginUser.getToken());
        params.put("version", getVersion());
        params.put("page", page);
        params.put("count", 10 + "");
        params.put("max_time", maxTime);
        ((com.zhy.http.okhttp.a.g) b_2.g().a(buildApiUrl(EVENT_LIST_PATH))).a(params).a().b(new EventListResponseCallback(this, callback));
    }


    private static class EventApiHolder {
        private static EventApi INSTANCE = new EventApi();
    }

    public static EventApi getInstance() {
        return EventApiHolder.INSTANCE;
    }

    /**
     * Unlike loadEventList, this needs a logged-in user: a null getLoginUser() throws
     * NullPointerException here.
     */
    public void loadBanner(final EventBannerCallback callback) {
        b_2.g().a(buildApiUrl(EVENT_BANNER_PATH)).a("token", MYApplication.getInstance().getLoginUser().getToken()).a("version", getVersion()).a().b(new EventBannerResponseCallback(this, callback));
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
