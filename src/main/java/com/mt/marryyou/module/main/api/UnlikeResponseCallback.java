package com.mt.marryyou.module.main.api;

class UnlikeResponseCallback extends com.zhy.http.okhttp.b.f {
    final UserLikeApi api;
    final UserLikeApi.UnlikeCallback callback;

    UnlikeResponseCallback(UserLikeApi api, UserLikeApi.UnlikeCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void a(okhttp3.k request, Exception e) {
        callback.onUnlikeError(e);
    }

    @Override
    public void a(String response) {
        // Any delivered body counts as success. The body is never read.
        callback.onUnlikeSuccess();
    }
}
