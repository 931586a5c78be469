/*
 * Loads explore data from ExploreApi. Through doOnNext, each emitted response is saved to the
 * cache before subscribers receive it.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.api.ExploreApi;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class CloudExploreDataStore implements ExploreDataStore {
    /**
     * One callback instance serves every load call.
     */
    private final Action1<BaseResponse> responseCallback = new CloudExploreCallback(this);

    @Override
    public Observable<BaseResponse> load(Map<String, String> params) {
        return ExploreApi.getInstance().exploreObservable(params).doOnNext(responseCallback);
    }
}
