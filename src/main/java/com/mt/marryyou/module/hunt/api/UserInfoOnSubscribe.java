/*
 * Sends the blocking /user/info post for UserInfoApi.getUserInfo when the Observable is
 * subscribed, then parses the reply into a TaResponse and emits it.
 */
package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.response.TaResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import rx.Observable;
import rx.Subscriber;

class UserInfoOnSubscribe implements Observable.OnSubscribe {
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
    this.fetchUserInfo((Subscriber) subscriber);
  }

  // Synchronous request; runs on the subscribing thread
  public void fetchUserInfo(Subscriber<? super BaseResponse> subscriber) {
    try {
      // execute() blocks until the reply arrives. Android's main thread rejects network I/O, so
      // subscribers should run on a background scheduler.
      String responseBody = OkHttpUtils.post().url(AppConfig.buildApiUrl("/user/info")).addParams("token", this.token).addParams("uid", this.uid)
              .addParams("version", AppConfig.getVersion()).build().execute().body().string();
      TaResponse taResponse = JsonUtils.parseObject(responseBody, TaResponse.class);
      // On success the subscriber gets one value followed by completion. Any exception inside the
      // try, from the network, reading the body, parsing or the subscriber's own onNext, ends in
      // onError instead.
      subscriber.onNext(taResponse);
      subscriber.onCompleted();
    } catch (Exception e) {
      e.printStackTrace();
      subscriber.onError(e);
    }

  }
}
