/*
 * Builds a TagResponse from the tags reply for UserTagApi.UserTagsCallback. Only network errors go
 * to onFailure.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.module.mine.response.TagResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class UserTagsCallbackAdapter extends StringCallback {
    final UserTagApi owner;
    final UserTagApi.UserTagsCallback callback;

    UserTagsCallbackAdapter(UserTagApi owner, UserTagApi.UserTagsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void onResponse(String data) {
        // Every raw body is logged at error level, including successful ones.
        LogUtils.error("TagApi", data);
        TagResponse tagResponse;
        // Only a body that contains the text items is parsed. Any other body is replaced by a
        // TagResponse with errCode 1001 and a fixed message, so the server's own error details are
        // not passed on.
        if (data.contains("items")) {
            tagResponse = JsonUtils.parseObject(data, TagResponse.class);
        } else {
            tagResponse = new TagResponse();
            tagResponse.setErrCode(1001);
            tagResponse.setErrMsg("请求错误，请重试");
        }
        callback.onSuccess(tagResponse);
    }
}
