/*
 * Chooses between CloudHuntUserDataStore and DiskHuntUserDataStore for one hunt-user request. It
 * builds a HuntUserRequest from page and order_rand so it can check that request's cache state,
 * then picks a store by load_from.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.cache.Cacheable;
import com.mt.marryyou.module.main.request.HuntUserRequest;
import com.mt.marryyou.utils.LogUtils;

import java.util.Map;

public class HuntUserDataStoreFactory {
    private Cacheable requestHelper;

    public HuntUserDataStore createDataStore(Map<String, String> params) {
        String page = params.get("page");
        String orderRand = params.get("order_rand");
        requestHelper = new HuntUserRequest(orderRand, page);

        boolean forceRefresh = Boolean.parseBoolean(params.get("forceRefresh"));
        // load_from must be present and numeric; parseInt throws NumberFormatException on null or
        // non-numeric text.
        int loadFrom = Integer.parseInt(params.get("load_from"));
        HuntUserDataStore dataStore;
        // load_from: 1 always loads remotely, 0 always reads the cache,
        // anything else goes remote only when the cache is expired or missing
        if (1 == loadFrom) {
            dataStore = createCloudDataStore();
        } else if (loadFrom != 0 && (requestHelper.isExpired() || !requestHelper.isCacheExists())) {
            LogUtils.error("CloudDataStore", "use CloudDataStore");
            dataStore = createCloudDataStore();
        } else {

            LogUtils.error("DiskHuntUserDataStore", "use DiskHuntUserDataStore");
            dataStore = new DiskHuntUserDataStore();
        }
        return dataStore;
    }


    public HuntUserDataStore createCloudDataStore() {
        return new CloudHuntUserDataStore();
    }
}
