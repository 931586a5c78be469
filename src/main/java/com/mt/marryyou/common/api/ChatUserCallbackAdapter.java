/*
 * Turns the raw body of the chat-user list request into a ChatUserResponse via JsonUtils and
 * passes it to ChatUserCallback; request failures go to onError unchanged.
 */
package com.mt.marryyou.common.api;

import com.mt.marryyou.common.response.ChatUserResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ChatUserCallbackAdapter extends StringCallback {

    final ChatUserApi api;
    final ChatUserApi.ChatUserCallback callback;

    ChatUserCallbackAdapter(ChatUserApi api, ChatUserApi.ChatUserCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onError(e);
    }

    @Override
    public void onResponse(String s) {
        // A parse exception is not caught here, so it never reaches callback.onError.
        ChatUserResponse response = JsonUtils.parseObject(s, ChatUserResponse.class);
        callback.onResponse(response);
    }
}
