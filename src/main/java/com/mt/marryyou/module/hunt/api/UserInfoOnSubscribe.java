package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.response.TaResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b_2;

import rx.bg;
import rx.ej;

class UserInfoOnSubscribe implements bg.f {
  final UserInfoApi api;
  final String token;
  final String uid;

  UserInfoOnSubscribe(UserInfoApi api, String token, String uid) {
    this.api = api;
    this.token = token;
    this.uid = uid;
  }

  @Override
  public void call(Object subscriber) {
    // The subscriber arrives untyped and is cast, so one of another type fails here with
    // ClassCastException.
    this.fetchUserInfo((ej) subscriber);
  }

  // Synchronous request; runs on the subscribing thread
  public void fetchUserInfo(ej<? super BaseResponse> subscriber) {
    // Network and parse failures both end in onError, and onCompleted follows onNext only on
    // success. An exception thrown by onNext also lands here, after a value was already delivered.
    try {
      String responseBody = b_2.g().a(AppConfig.buildApiUrl("/user/info")).a("token", this.token).a("uid", this.uid)
              .a("version", AppConfig.getVersion()).a().d().h().g();
      TaResponse taResponse = JsonUtils.parseObject(responseBody, TaResponse.class);
      subscriber.onNext(taResponse);
      subscriber.onCompleted();
    } catch (Exception e) {
      e.printStackTrace();
      subscriber.onError(e);
    }

  }
}
