/*
 * Serves a user's response from the on-disk TaRequest cache for that uid and makes no network
 * call.
 */
package com.mt.marryyou.module.hunt.data.store;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.data.cache.TaRequest;

import rx.Observable;

public class DiskDataStore implements DataStore {

    @Override
    public Observable <BaseResponse> load(String uid, String token) {
        return new TaRequest(uid).loadCache();
    }

}
