package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

import okhttp3.k;

class UserInformResponseCallback extends f {
  final UserInformApi api;
  final UserInformApi.UserInformCallback callback;

  UserInformResponseCallback(UserInformApi api, UserInformApi.UserInformCallback callback) {
    this.api = api;
    this.callback = callback;
  }

  /**
   * The exception is discarded here. UserInformCallback.onError takes no argument, so callers
   * cannot tell failures apart.
   */
  @Override
  public void a(k call, Exception e) {
    this.callback.onError();
  }

  @Override
  public void a(String response) {
    BaseResponse baseResponse = JsonUtils.parseObject(response, BaseResponse.class);
    this.callback.onSuccess(baseResponse);
  }
}
