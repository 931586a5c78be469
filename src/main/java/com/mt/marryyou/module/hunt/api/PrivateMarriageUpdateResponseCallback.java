/*
 * Forwards the raw reply of PrivateMarriageApi.updatePrivateMarriage to its callback without
 * parsing, leaving any status check to the caller. Failures reach onError with their exception.
 */
package com.mt.marryyou.module.hunt.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PrivateMarriageUpdateResponseCallback extends StringCallback {
  final PrivateMarriageApi api;
  final PrivateMarriageApi.PrivateMarriageUpdateCallback callback;

  PrivateMarriageUpdateResponseCallback(PrivateMarriageApi api, PrivateMarriageApi.PrivateMarriageUpdateCallback callback) {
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
