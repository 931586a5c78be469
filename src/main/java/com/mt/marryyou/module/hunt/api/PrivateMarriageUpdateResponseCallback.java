package com.mt.marryyou.module.hunt.api;

import com.zhy.http.okhttp.b.f;

import okhttp3.k;

class PrivateMarriageUpdateResponseCallback extends f {
  final PrivateMarriageApi api;
  final PrivateMarriageApi.PrivateMarriageUpdateCallback callback;

  PrivateMarriageUpdateResponseCallback(PrivateMarriageApi api, PrivateMarriageApi.PrivateMarriageUpdateCallback callback) {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void a(k call, Exception e) {
    this.callback.onError(e);
  }

  @Override
  public void a(String response) {
    // The raw body is passed on unparsed, and the caller decides whether the update succeeded.
    this.callback.onSuccess(response);
  }
}
