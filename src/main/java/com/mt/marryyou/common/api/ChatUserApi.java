/*
 * Singleton client that posts the token, chat name and app version to the chat-user list endpoint.
 * ChatUserCallbackAdapter parses the reply and reports it through ChatUserCallback. The holder
 * class creates the instance on the first getInstance call, and JVM class initialization makes
 * that creation thread-safe.
 */
package com.mt.marryyou.common.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.ChatUserResponse;
import com.zhy.http.okhttp.OkHttpUtils;

public class ChatUserApi extends AppConfig {

    public static final String easemobListPath = "/user/android_easemob_list";

    private ChatUserApi() {

    }

    public static ChatUserApi getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static ChatUserApi instance = new ChatUserApi();
    }


    public void fetchChatUsers(String token, String easemobName, ChatUserCallback callback) {
        OkHttpUtils.post().url(buildApiUrl(easemobListPath))
                .addParams("token", token)
                .addParams("easemob_name", easemobName)
                .addParams("version", getVersion())
                .build().execute(new ChatUserCallbackAdapter(this, callback));
    }

    public interface ChatUserCallback {
        void onResponse(ChatUserResponse response);
        void onError(Exception e);
    }
}
