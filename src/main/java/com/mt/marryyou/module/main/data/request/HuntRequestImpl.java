/*
 * Fetches hunt users through a new HuntUserDataStoreFactory on each call. The same parameter map
 * both picks the data store and is passed to its load method.
 */
package com.mt.marryyou.module.main.data.request;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.datastore.HuntUserDataStoreFactory;

import java.util.Map;

import rx.Observable;

public class HuntRequestImpl implements HuntRequest {

    @Override
    public Observable<BaseResponse> request(Map<String, String> paramsMap) {
        return new HuntUserDataStoreFactory().createDataStore(paramsMap).load(paramsMap);
    }
}
