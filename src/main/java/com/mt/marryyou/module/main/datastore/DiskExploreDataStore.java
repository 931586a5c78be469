/*
 * Serves explore data from the cache that CloudExploreCallback writes. The parameters are ignored
 * because ExploreRequest uses a single cache file.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.request.ExploreRequest;

import java.util.Map;

import rx.Observable;

public class DiskExploreDataStore implements ExploreDataStore {
    @Override
    public Observable<BaseResponse> load(Map<String, String> params) {
        return new ExploreRequest().loadCache();
    }
}
