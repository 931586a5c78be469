/*
 * Requests data from MineApi. Through doOnNext, CloudMineCallback writes each response to the mine
 * cache before subscribers see it.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.api.MineApi;

import rx.Observable;
import rx.functions.Action1;

public class CloudMineDataStore implements MineDataStore {
    private final Action1<BaseResponse> responseCallback = new CloudMineCallback(this);

    @Override
    public Observable<BaseResponse> load() {
        return MineApi.getInstance().mineObservable().doOnNext(responseCallback);
    }
}
