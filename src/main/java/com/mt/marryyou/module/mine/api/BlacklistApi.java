/*
 * Singleton client for the blacklist endpoints: fetchBlacklist posts a request for the logged-in
 * user's list and undoBlacklist posts one removing a single user from it. Both send the logged-in
 * user's token and the app version, then hand the reply to a matching callback that forwards it to
 * the caller's listener.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.response.BlackListResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class BlacklistApi extends AppConfig {
    /**
     * Relative paths, joined to the base address by buildApiUrl.
     */
    public static final String BLACKLIST_PATH = "/user/blacklist";
    public static final String UNDO_BLACKLIST_PATH = "/user/undo_blacklist";


    public interface BlacklistListener {
        void onSuccess(BlackListResponse response);

        void onFailure(Exception e);
    }

    public interface UndoBlacklistListener {
        void onSuccess(String response);

        void onFailure(Exception e);
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily under the
     * JVM's class-initialization locking.
     */
    public static BlacklistApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private BlacklistApi() {}

    public void fetchBlacklist(BlacklistListener listener) {
        Map<String, String> paramsMap = new HashMap<>();
        // Needs a logged-in user, since its token is read directly.
        paramsMap.put("token", MYApplication.getInstance().getLoginUser().getToken());
        paramsMap.put("version", getVersion());
        // Asks for page 1 with up to 500 entries, so the whole list comes from one request.
        paramsMap.put("page", "1");
        paramsMap.put("count", "500");
        OkHttpUtils.post().url(buildApiUrl(BLACKLIST_PATH)).params(paramsMap).build().execute(new BlacklistCallback(this, listener));
    }

    public void undoBlacklist(String toUid, UndoBlacklistListener listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", MYApplication.getInstance().getLoginUser().getToken());
        paramsMap.put("version", getVersion());
        // to_uid names the user to remove from the list.
        paramsMap.put("to_uid", toUid);
        OkHttpUtils.post().url(buildApiUrl(UNDO_BLACKLIST_PATH)).params(paramsMap).build().execute(new UndoBlacklistCallback(this, listener));
    }

    private static class SingletonHolder {
        private static BlacklistApi INSTANCE = new BlacklistApi();
    }
}
