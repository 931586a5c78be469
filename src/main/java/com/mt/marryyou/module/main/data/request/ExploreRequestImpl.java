/*
 * Fetches explore data by building a new data store from ExploreDataStoreFactory on every call and
 * passing the parameter map straight to its load method.
 */
package com.mt.marryyou.module.main.data.request;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.datastore.ExploreDataStoreFactory;

import java.util.Map;

import rx.Observable;

public class ExploreRequestImpl implements ExploreRequest {

    @Override
    public Observable<BaseResponse> request(Map<String, String> paramsMap) {
        return new ExploreDataStoreFactory().createDataStore().load(paramsMap);
    }
}
