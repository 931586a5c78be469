/*
 * Loads a user by having a new DataStoreFactory choose a disk or cloud store for this uid and
 * fromType, then delegating to that store.
 */
package com.mt.marryyou.module.hunt.data.repository;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.data.store.DataStoreFactory;

import rx.Observable;

public class HuntUserRepositoryImpl implements HuntUserRepository {

    @Override
    public Observable<BaseResponse> load(String uid,int fromType,String token) {
        // The store is chosen on every call, so the cache state is checked fresh each time.
        return new DataStoreFactory().createDataStore(uid,fromType).load(uid,token);
    }
}
