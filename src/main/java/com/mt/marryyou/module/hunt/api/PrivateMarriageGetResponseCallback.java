/*
 * Parses the private-marriage reply into a PrvateSericeInfoResponse for
 * PrivateMarriageApi.fetchPrivateMarriage's callback, while transport failures go straight to
 * onError.
 */
package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.module.hunt.response.PrvateSericeInfoResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PrivateMarriageGetResponseCallback extends StringCallback {
  final PrivateMarriageApi api;
  final PrivateMarriageApi.PrivateMarriageGetCallback callback;

  PrivateMarriageGetResponseCallback(PrivateMarriageApi api, PrivateMarriageApi.PrivateMarriageGetCallback callback) {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onError(Call call, Exception e) {
    this.callback.onError(e);
  }

  @Override
  public void onResponse(String response) {
    // Every body, error replies included, is parsed as this one type before being handed to
    // onSuccess.
    PrvateSericeInfoResponse responses = JsonUtils.parseObject(response, PrvateSericeInfoResponse.class);
    this.callback.onSuccess(responses);
  }
}
