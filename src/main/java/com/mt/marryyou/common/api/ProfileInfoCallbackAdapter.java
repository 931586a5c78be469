package com.mt.marryyou.common.api;

import com.zhy.http.okhttp.b.f;

import okhttp3.k;

/**
 * Passes the outcome of updateInfo to ProfileCallback unchanged. The response string reaches the
 * caller unparsed.
 */
class ProfileInfoCallbackAdapter extends f {

    final ProfileApi api;
    final ProfileApi.ProfileCallback callback;

    ProfileInfoCallbackAdapter(ProfileApi api, ProfileApi.ProfileCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void a(k call, Exception e) {
        callback.onError(e);
    }

    @Override
    public void a(String s) {
        callback.onResponse(s);
    }
}
