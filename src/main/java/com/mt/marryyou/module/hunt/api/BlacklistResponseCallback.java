package com.mt.marryyou.module.hunt.api;

import com.zhy.http.okhttp.b.f;

import okhttp3.k;

class BlacklistResponseCallback extends f {
  final UserInfoApi api;
  final UserInfoApi.BlacklistCallback callback;

  BlacklistResponseCallback(UserInfoApi api, UserInfoApi.BlacklistCallback callback) {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void a(k call, Exception e) {
    this.callback.onError(e);
  }

  @Override
  public void a(String response) {
    // The body is passed through unparsed, and the caller judges success from it.
    this.callback.onSuccess(response);
  }
}
