/*
 * Fetches user info over the network, and through doOnNext passes each emitted response to a
 * CloudResponseSaver, which writes it into the TaRequest cache for the uid held here.
 */
package com.mt.marryyou.module.hunt.data.store;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.api.UserInfoApi;

import rx.Observable;

public class CloudDataStore implements DataStore {

    private final rx.functions.Action1<BaseResponse> responseCallback = new CloudResponseSaver(this);
    String uid;

    @Override
    public Observable<BaseResponse> load(String uid, String token) {
        // The uid must be stored before the request emits, because the saver reads store.uid at
        // that moment; a later load on the same instance replaces it.
        this.uid = uid;
        return UserInfoApi.getInstance().getUserInfo(uid, token).doOnNext(responseCallback);
    }


}
