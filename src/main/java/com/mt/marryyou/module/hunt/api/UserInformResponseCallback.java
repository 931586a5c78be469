/*
 * Parses the user-inform reply into a BaseResponse for UserInformApi's callback. On failure it
 * signals onError without the exception, because that callback takes no arguments.
 */
package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class UserInformResponseCallback extends StringCallback {
  final UserInformApi api;
  final UserInformApi.UserInformCallback callback;

  UserInformResponseCallback(UserInformApi api, UserInformApi.UserInformCallback callback) {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onError(Call call, Exception e) {
    this.callback.onError();
  }

  @Override
  public void onResponse(String response) {
    // Every body goes to onSuccess, error envelopes included, so callers must check its error
    // code.
    BaseResponse baseResponse = JsonUtils.parseObject(response, BaseResponse.class);
    this.callback.onSuccess(baseResponse);
  }
}
