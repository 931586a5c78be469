/*
 * Passes the raw reply of UserInfoApi.reportUser to its ReportUserCallback without parsing, so the
 * caller inspects the status itself. Network failures go to onError.
 */
package com.mt.marryyou.module.hunt.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ReportUserResponseCallback extends StringCallback {
  final UserInfoApi api;
  final UserInfoApi.ReportUserCallback callback;

  ReportUserResponseCallback(UserInfoApi api, UserInfoApi.ReportUserCallback callback) {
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
