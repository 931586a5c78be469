/*
 * Source of explore responses, implemented by the cloud and disk stores.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public interface ExploreDataStore {
    Observable<BaseResponse> load(Map<String, String> params);
}
