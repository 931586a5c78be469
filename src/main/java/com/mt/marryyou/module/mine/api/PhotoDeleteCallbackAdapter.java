/*
 * Adapts the photo delete reply for PhotoApi.PhotoDeleteCallback. Network errors go to onFailure,
 * and every body received is parsed into a BaseResponse and passed to onSuccess, so the caller
 * must check its error code to tell whether the delete happened.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PhotoDeleteCallbackAdapter extends StringCallback {
    final PhotoApi owner;
    final PhotoApi.PhotoDeleteCallback callback;

    PhotoDeleteCallbackAdapter(PhotoApi owner, PhotoApi.PhotoDeleteCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void onResponse(String data) {
        BaseResponse baseResponse = JsonUtils.parseObject(data, BaseResponse.class);
        callback.onSuccess(baseResponse);
    }
}
