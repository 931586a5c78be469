package com.mt.marryyou.module.main.data.request;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.datastore.MineDataStoreFactory;

import java.util.Map;

import rx.Observable;

public class RecommendRequestImpl implements RecommendRequest {

    @Override
    public Observable<BaseResponse> request(Map<String, String> paramsMap) {
        // Parameters reach only the factory because the store's load() takes none, so they must
        // be used when the store is created.
        return new MineDataStoreFactory().createDataStore(paramsMap).load();
    }
}
