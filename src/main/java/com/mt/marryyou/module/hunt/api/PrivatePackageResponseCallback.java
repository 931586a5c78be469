package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.module.mine.response.VipServiceResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

import okhttp3.k;

class PrivatePackageResponseCallback extends f {

  final PrivatePackageApi api;
  final PrivatePackageApi.PrivatePackageCallback callback;

  PrivatePackageResponseCallback(PrivatePackageApi api, PrivatePackageApi.PrivatePackageCallback callback) {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void a(k call, Exception e) {
    this.callback.onError(e);
  }

  @Override
  public void a(String response) {
    // Parsed without the error-body check the event callbacks use, and the parsed object goes
    // straight to onSuccess.
    VipServiceResponse vipServiceResponse = JsonUtils.parseObject(response, VipServiceResponse.class);
    this.callback.onSuccess(vipServiceResponse);
  }
}
