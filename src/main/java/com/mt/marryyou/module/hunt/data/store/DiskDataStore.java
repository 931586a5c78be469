package com.mt.marryyou.module.hunt.data.store;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.data.cache.TaRequest;

import rx.bg;

public class DiskDataStore implements DataStore {

    @Override
    public bg <BaseResponse> load(String uid, String token) {
        // Reads the cache only. The token is not used.
        return new TaRequest(uid).loadCache();
    }

}
