/*
 * Turns the banner endpoint's raw text into a HuoDongResponse for EventApi.loadBanner's callback.
 * Error-only replies are wrapped so the caller always receives the same type.
 */
package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.response.HuoDongResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class EventBannerResponseCallback extends StringCallback {
  final EventApi api;
  final EventApi.EventBannerCallback callback;

  EventBannerResponseCallback(EventApi api, EventApi.EventBannerCallback callback) {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onError(Call call, Exception e) {
    this.callback.onError(e);
  }

  @Override
  public void onResponse(String response) {
    HuoDongResponse responses;
    // A plain substring test picks the parser. Any body containing "item" is read as a full event
    // response; anything else is read as a bare envelope whose errMsg and errCode are copied over.
    // onSuccess fires in both cases, so callers must check the error code.
    if(response.contains("item")) {
      responses = JsonUtils.parseObject(response, HuoDongResponse.class);
    } else {
      BaseResponse baseResponse = JsonUtils.parseObject(response, BaseResponse.class);
      responses = new HuoDongResponse();
      responses.setErrMsg(baseResponse.getErrMsg());
      responses.setErrCode(baseResponse.getErrCode());
    }

    this.callback.onSuccess(responses);
  }
}
