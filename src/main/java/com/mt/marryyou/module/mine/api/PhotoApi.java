/*
 * Manages the user's photos through two form POSTs that share the session token: setCover marks a
 * photo as the cover and deletePhoto removes one. setCover returns the raw reply through
 * SetCoverCallbackAdapter, while PhotoDeleteCallbackAdapter parses deletePhoto's reply into a
 * BaseResponse.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class PhotoApi extends AppConfig {
    private PhotoApi() {
    }

    private static class SingletonHolder {
        private static PhotoApi INSTANCE = new PhotoApi();
    }

    public static PhotoApi getInstance() {
        return PhotoApi.SingletonHolder.INSTANCE;
    }

    public static final String setCoverPath = "/user/set_cover";
    public static final String photoDeletePath = "/user/photo_del";

    public void setCover(String picId, String pic,
                         final SetCoverCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MYApplication.getInstance().getLoginUser().getToken());
        map.put("id", picId);
        // The pic field is a hand-built JSON object: for pic a.jpg and picId 7 it reads
        // {"pic":"a.jpg","size":"500x500","id":"7"}. Both values are spliced in verbatim, so they
        // must contain no quote or backslash for the result to stay valid JSON. The size is the
        // fixed 500x500, and the id is sent both here and as its own field.
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"pic\":\"").append(pic).append("\"");
        builder.append(",\"size\":\"").append("500x500").append("\"");
        builder.append(",\"id\":\"").append(picId).append("\"");
        builder.append("}");
        map.put("pic", builder.toString());
        map.put("version", AppConfig.getVersion());
        OkHttpUtils.post().url(buildApiUrl(setCoverPath))
                .params(map)
                .build()
                .execute(new SetCoverCallbackAdapter(this, callback));
    }

    public void deletePhoto(String photoId, final PhotoDeleteCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MYApplication.getInstance().getLoginUser().getToken());
        map.put("id", photoId);
        map.put("version", AppConfig.getVersion());

        OkHttpUtils.post().url(buildApiUrl(photoDeletePath))
                .params(map)
                .build()
                .execute(new PhotoDeleteCallbackAdapter(this, callback));
    }

    public interface SetCoverCallback {
        void onSuccess(String response);

        void onFailure(Exception exception);
    }

    public interface PhotoDeleteCallback {
        void onSuccess(BaseResponse response);

        void onFailure(Exception exception);
    }
}
