package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.module.hunt.response.PrvateSericeInfoResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

import okhttp3.k;

class PrivateMarriageGetResponseCallback extends f {
  final PrivateMarriageApi api;
  final PrivateMarriageApi.PrivateMarriageGetCallback callback;

  PrivateMarriageGetResponseCallback(PrivateMarriageApi api, PrivateMarriageApi.PrivateMarriageGetCallback callback) {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void a(k call, Exception e) {
    this.callback.onError(e);
  }

  @Override
  public void a(String response) {
    // There is no check for an error body here. Whatever JsonUtils returns for the text goes to
    // onSuccess, so callers read any error from that object.
    PrvateSericeInfoResponse responses = JsonUtils.parseObject(response, PrvateSericeInfoResponse.class);
    this.callback.onSuccess(responses);
  }
}
