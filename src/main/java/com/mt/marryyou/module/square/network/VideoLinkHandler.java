/*
 * Result handler for the video-link request that sends errors to onFailure and parses a body as a
 * RequestVideoCallResponse for onSuccess.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.square.response.RequestVideoCallResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class VideoLinkHandler extends StringCallback {
    final SquareApi api;
    final SquareApi.VideoLinkCallback callback;

    VideoLinkHandler(SquareApi api, SquareApi.VideoLinkCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(String response) {
        // A null callback is allowed: errors and responses are then dropped, and the body is not
        // parsed.
        if (callback != null) {
            RequestVideoCallResponse referrerCodeResponse = JsonUtils.parseObject(response, RequestVideoCallResponse.class);
            callback.onSuccess(referrerCodeResponse);
        }
    }
}
