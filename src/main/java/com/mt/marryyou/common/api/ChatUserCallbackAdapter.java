package com.mt.marryyou.common.api;

import com.mt.marryyou.common.response.ChatUserResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

import okhttp3.k;

class ChatUserCallbackAdapter extends f {

    final ChatUserApi api;
    final ChatUserApi.ChatUserCallback callback;

    ChatUserCallbackAdapter(ChatUserApi api, ChatUserApi.ChatUserCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void a(k call, Exception e) {
        callback.onError(e);
    }

    /**
     * Every body is parsed as ChatUserResponse, with no "items" test. A parse exception is not
     * caught in this method, so onError is not called for it.
     */
    @Override
    public void a(String s) {
        ChatUserResponse response = JsonUtils.parseObject(s, ChatUserResponse.class);
        callback.onResponse(response);
    }
}
