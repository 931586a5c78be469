/*
 * Relays the outcome of a UserInfoApi.joinBlacklist request to its BlacklistCallback. Network or
 * HTTP failures go to onError, and any reply body goes unparsed to onSuccess, error payloads
 * included.
 */
package com.mt.marryyou.module.hunt.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BlacklistResponseCallback extends StringCallback {
  final UserInfoApi api;
  final UserInfoApi.BlacklistCallback callback;

  BlacklistResponseCallback(UserInfoApi api, UserInfoApi.BlacklistCallback callback) {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onError(Call call, Exception e) {
    this.callback.onError(e);
  }

  @Override
  public void onResponse(String response) {
    this.callback.onSuccess(response);
  }
}
