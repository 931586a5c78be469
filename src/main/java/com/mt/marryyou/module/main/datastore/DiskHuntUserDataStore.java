/*
 * Reads cached hunt-user data for the requested page and order_rand, which HuntUserRequest turns
 * into the cache file name. For example, order_rand "1" and page "1" give hunt_users_1_1.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.request.HuntUserRequest;

import java.util.Map;

import rx.Observable;

public class DiskHuntUserDataStore implements HuntUserDataStore {
    @Override
    public Observable<BaseResponse> load(Map<String, String> params) {
        String page = params.get("page");
        String orderRand = params.get("order_rand");
        return new HuntUserRequest(orderRand, page).loadCache();
    }
}
