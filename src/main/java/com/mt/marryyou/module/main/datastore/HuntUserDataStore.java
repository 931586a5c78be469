/*
 * Source of hunt-user responses for a parameter map, backed by the network or the cache.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public interface HuntUserDataStore {
    Observable<BaseResponse> load(Map<String, String> params);
}
