/*
 * Sends like and unlike requests about another user through one shared instance. Each request
 * posts the logged-in user's token, the target uid and the version as form fields, and reports
 * through a small callback wrapper.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class UserLikeApi extends AppConfig {

    private static final String LIKE_PATH = "/user/like";

    private static final String UNLIKE_PATH = "/user/unlike";

    private UserLikeApi() {
    }

    public static UserLikeApi getInstance() {
        return UserLikeApiHolder.INSTANCE;
    }

    public interface UnlikeCallback {
        public void onUnlikeSuccess();

        public void onUnlikeError(Exception e);
    }

    public interface LikeStatusCallback {
        public void onLikeSuccess(boolean isLikeCurrent, String response);

        public void onLikeError(Exception e);
    }


    /**
     * Needs MYApplication's login user to be non-null, since its token is read before any request
     * is made.
     */
    public void unlikeUser(String uid, final UnlikeCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", MYApplication.getInstance().getLoginUser().getToken());
        params.put("to_uid", uid);
        params.put("version", getVersion());
        ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post()
                .url(buildApiUrl(UNLIKE_PATH)))
                .params(params)
                .build()
                .execute(new UnlikeResponseCallback(this, callback));
    }

    /**
     * isLikeCurrent picks the endpoint: true posts to /user/like and false to /user/unlike. So
     * toggleLike(false, uid, cb) sends the same request as unlikeUser(uid, ...) but answers
     * through LikeStatusCallback, which gets the flag back in onLikeSuccess.
     */
    public void toggleLike(boolean isLikeCurrent, String uid, final LikeStatusCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", MYApplication.getInstance().getLoginUser().getToken());
        params.put("to_uid", uid);
        params.put("version", getVersion());

        String url = buildApiUrl(UNLIKE_PATH);

        if (isLikeCurrent) {
            url = buildApiUrl(LIKE_PATH);
        }

        ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post()
                .url(url))
                .params(params)
                .build()
                .execute(new LikeStatusResponseCallback(this, callback, isLikeCurrent));
    }

    /**
     * The instance is created when getInstance first loads this holder class.
     */
    private static class UserLikeApiHolder {
        private static UserLikeApi INSTANCE = new UserLikeApi();
    }
}
