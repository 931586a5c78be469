package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

import okhttp3.k;

class PhotoDeleteCallbackAdapter extends f {
    final PhotoApi owner;
    final PhotoApi.PhotoDeleteCallback callback;

    PhotoDeleteCallbackAdapter(PhotoApi owner, PhotoApi.PhotoDeleteCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(k call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void a(String data) {
        // The body is always parsed as BaseResponse and handed to onSuccess, so a server-side
        // error arrives there too; check its code.
        BaseResponse baseResponse = JsonUtils.parseObject(data, BaseResponse.class);
        callback.onSuccess(baseResponse);
    }
}
