/*
 * Reports the result of UserLikeApi.toggleLike, echoing the like flag it was built with so the
 * callback knows which request finished. The raw body is passed on unparsed.
 */
package com.mt.marryyou.module.main.api;

class LikeStatusResponseCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final UserLikeApi api;
    final UserLikeApi.LikeStatusCallback callback;
    final boolean like;

    LikeStatusResponseCallback(UserLikeApi api, UserLikeApi.LikeStatusCallback callback, boolean like) {
        this.api = api;
        this.callback = callback;
        this.like = like;
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
        callback.onLikeError(e);
    }

    @Override
    public void onResponse(String response) {
        callback.onLikeSuccess(like, response);
    }
}
