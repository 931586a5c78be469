/*
 * Source of mine responses, loaded without parameters from the network or the cache.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;

import rx.Observable;

public interface MineDataStore {
    Observable<BaseResponse> load();
}
