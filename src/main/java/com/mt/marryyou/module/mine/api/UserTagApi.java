/*
 * Reads and writes the user's tags with two POSTs that both carry the session token. fetchUserTags
 * queries the user tags path and gets a TagResponse through UserTagsCallbackAdapter. updateTags
 * sends the new list to the update info path and reports plain success or failure through
 * UpdateTagsCallbackAdapter.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.response.TagResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTagApi extends AppConfig {

    private UserTagApi() {
    }

    private static class SingletonHolder {
        private static UserTagApi INSTANCE = new UserTagApi();
    }

    public static UserTagApi getInstance() {
        return UserTagApi.SingletonHolder.INSTANCE;
    }

    public static final String userTagsPath = "/user/user_tags";

    public static final String updateInfoPath = "/user/update_info";

    /**
     * userTags must not be null. The list is sent as one JSON array string in the tags field, in
     * list order, with each tag inserted verbatim, so tags must contain no quote or backslash.
     */
    public void updateTags(List<String> userTags, final UserTagApi.UpdateTagsCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MYApplication.getInstance().getLoginUser().getToken());

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        // For the tags a and b, the loop builds ["a","b", and the step below removes the final
        // comma before the bracket closes the array. An empty list gives [].
        for (int i = 0; i < userTags.size(); i++) {
            builder.append("\"").append(userTags.get(i)).append("\"");
            builder.append(",");
        }
        // drop the trailing comma, but keep the opening bracket for an empty list
        if (!userTags.isEmpty()) {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append("]");
        map.put("tags", builder.toString());

        OkHttpUtils.post().url(buildApiUrl(updateInfoPath))
                .params(map)
                .build()
                .execute(new UpdateTagsCallbackAdapter(this, callback));
    }

    public void fetchUserTags(final UserTagApi.UserTagsCallback callback) {
        OkHttpUtils.post().url(buildApiUrl(userTagsPath))
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", getVersion())
                .build()
                .execute(new UserTagsCallbackAdapter(this, callback));
    }

    public interface UserTagsCallback {
        void onSuccess(TagResponse tags);

        void onFailure(Exception exception);
    }

    public interface UpdateTagsCallback {
        void onSuccess();

        void onFailure(Exception exception);
    }
}
