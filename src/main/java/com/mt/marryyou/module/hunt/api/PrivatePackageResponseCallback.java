/*
 * Converts the private-package reply into a VipServiceResponse for PrivatePackageApi's callback.
 * Every body is parsed as that type and passed to onSuccess, while failures pass their exception
 * to onError.
 */
package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.module.mine.response.VipServiceResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PrivatePackageResponseCallback extends StringCallback {

  final PrivatePackageApi api;
  final PrivatePackageApi.PrivatePackageCallback callback;

  PrivatePackageResponseCallback(PrivatePackageApi api, PrivatePackageApi.PrivatePackageCallback callback) {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onError(Call call, Exception e) {
    this.callback.onError(e);
  }

  @Override
  public void onResponse(String response) {
    VipServiceResponse vipServiceResponse = JsonUtils.parseObject(response, VipServiceResponse.class);
    this.callback.onSuccess(vipServiceResponse);
  }
}
