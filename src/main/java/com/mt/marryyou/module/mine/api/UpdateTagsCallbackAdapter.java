/*
 * Maps the tag update reply onto UserTagApi.UpdateTagsCallback, so the caller sees either a plain
 * success or one failure path shared by network errors and server-reported errors.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class UpdateTagsCallbackAdapter extends StringCallback {
    final UserTagApi owner;
    final UserTagApi.UpdateTagsCallback callback;

    UpdateTagsCallbackAdapter(UserTagApi owner, UserTagApi.UpdateTagsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void onResponse(String data) {
        // err 0 is success; any other code, such as an expired token, is a failure.
        BaseResponse response = JsonUtils.parseObject(data, BaseResponse.class);
        if (response.getErrCode() == 0) {
            callback.onSuccess();
        } else {
            // The server's errMsg becomes the exception message, so the caller can show it the
            // same way as a network error's message.
            callback.onFailure(new Exception(response.getErrMsg()));
        }
    }
}
