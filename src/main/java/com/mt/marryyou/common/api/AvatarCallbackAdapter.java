/*
 * Adapts OkHttpUtils string callbacks for the avatar upload request to ProfileApi.ProfileCallback.
 * It passes the raw response body and any request exception straight through, without parsing.
 */
package com.mt.marryyou.common.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AvatarCallbackAdapter extends StringCallback {

    final ProfileApi api;
    final ProfileApi.ProfileCallback callback;

    AvatarCallbackAdapter(ProfileApi api, ProfileApi.ProfileCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onError(e);
    }

    @Override
    public void onResponse(String s) {
        callback.onResponse(s);
    }
}
