/*
 * Reports the outcome of UserLikeApi.unlikeUser: any HTTP error goes to onUnlikeError, and any
 * delivered body, whatever it says, counts as success with nothing passed on.
 */
package com.mt.marryyou.module.main.api;

class UnlikeResponseCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final UserLikeApi api;
    final UserLikeApi.UnlikeCallback callback;

    UnlikeResponseCallback(UserLikeApi api, UserLikeApi.UnlikeCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
        callback.onUnlikeError(e);
    }

    @Override
    public void onResponse(String response) {
        callback.onUnlikeSuccess();
    }
}
