/*
 * Returns the mine response from the cache through MineRequest, with no network call.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.request.MineRequest;

import rx.Observable;

public class DiskMineDataStore implements MineDataStore {
    @Override
    public Observable<BaseResponse> load() {
        return new MineRequest().loadCache();
    }
}
