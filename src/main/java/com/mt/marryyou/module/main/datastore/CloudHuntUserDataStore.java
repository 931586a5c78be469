/*
 * Fetches hunt users from HuntApi and records page and order_rand from the parameters.
 * CloudHuntUserCallback uses them to decide whether each emitted response is cached.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.api.HuntApi;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class CloudHuntUserDataStore implements HuntUserDataStore {
    private final Action1<BaseResponse> responseCallback = new CloudHuntUserCallback(this);
    String page;
    String orderRand;

    @Override
    public Observable<BaseResponse> load(Map<String, String> params) {
        // These are assigned before the observable is returned, so the callback sees this call's
        // values.
        page = params.get("page");
        orderRand = params.get("order_rand");
        return HuntApi.getInstance().huntObservable(params).doOnNext(responseCallback);
    }
}
