/*
 * Groups user-profile calls: a deferred Observable that loads another user's info, and
 * callback-based posts that blacklist or report a user. The callback methods hand replies to small
 * StringCallback subclasses that pass the raw body on. getUserInfo defers to UserInfoOnSubscribe,
 * which sends a blocking request once subscribed. Every request carries the app version, and the
 * callback methods read the token from the logged-in user.
 */
package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.response.TaResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class UserInfoApi extends AppConfig {

    private static final String USER_INFO_PATH = "/user/info";

    private static final String JOIN_BLACKLIST_PATH = "/user/join_blacklist";

    private static final String USER_INFORM_PATH = "/user/user_inform";

    private UserInfoApi() {
    }

    public static UserInfoApi getInstance() {
        return UserInfoApiHolder.INSTANCE;
    }

    public Observable<BaseResponse> getUserInfo(String uid, String token) {
        // Nothing is sent until subscription, and each subscriber triggers its own request. The
        // constructor takes token before uid, the reverse of this method's parameters, so swapping
        // them would put each value in the other form field.
        return Observable.create(new UserInfoOnSubscribe(UserInfoApi.this, token, uid));
    }


    private static class UserInfoApiHolder {
        private static UserInfoApi INSTANCE = new UserInfoApi();
    }


    public void joinBlacklist(String uid, final BlacklistCallback blacklistCallback) {
        Map<String, String> params = new HashMap<>();
        // Requires a logged-in user, since there is no visitor fallback here.
        params.put("token", MYApplication.getInstance().getLoginUser().getToken());
        params.put("to_uid", uid);
        params.put("version", getVersion());
        ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post().url(buildApiUrl(JOIN_BLACKLIST_PATH))).params(params).build().execute(new BlacklistResponseCallback(this, blacklistCallback));
    }

    public void reportUser(String uid, String informType, final ReportUserCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MYApplication.getInstance().getLoginUser().getToken());
        map.put("to_uid", uid);
        map.put("inform_type", informType);
        // This path always sends an empty remark. UserInformApi posts to the same endpoint with
        // caller-supplied remark, pic and configure values.
        map.put("remark", "");
        map.put("version", getVersion());
        ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post().url(buildApiUrl(USER_INFORM_PATH))).params(map).build().execute(new ReportUserResponseCallback(this, callback));
    }

    public interface ReportUserCallback {
        void onSuccess(String response);

        void onError(Exception e);
    }

    public interface BlacklistCallback {
        void onSuccess(String response);

        void onError(Exception e);
    }

    public interface UserInfoCallback {
        void onSuccess(TaResponse response);

        void onError(Exception e);
    }
}
