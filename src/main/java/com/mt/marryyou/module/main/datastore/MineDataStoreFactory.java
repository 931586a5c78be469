/*
 * Picks the cloud or disk store for mine data from load_from in the parameter map. When load_from
 * is neither 0 nor 1, it checks the single mine cache through a MineRequest.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.cache.Cacheable;
import com.mt.marryyou.module.main.request.MineRequest;
import com.mt.marryyou.utils.LogUtils;

import java.util.Map;

public class MineDataStoreFactory {
    private Cacheable requestHelper;

    public MineDataStore createDataStore(Map<String, String> params) {
        requestHelper = new MineRequest();
        // Throws NumberFormatException if load_from is missing or not an integer.
        int loadFrom = Integer.parseInt(params.get("load_from"));
        MineDataStore dataStore;
        // load_from: 1 always loads remotely, 0 always reads the cache,
        // anything else goes remote only when the cache is expired or missing
        if (1 == loadFrom) {
            dataStore = createCloudDataStore();
        } else if (loadFrom != 0 && (requestHelper.isExpired() || !requestHelper.isCacheExists())) {
            LogUtils.error("createCloudDataStore", "use createCloudDataStore");
            dataStore = createCloudDataStore();
        } else {

            LogUtils.error("DiskMineDataStore", "use DiskMineDataStore");
            dataStore = new DiskMineDataStore();
        }
        return dataStore;
    }


    public CloudMineDataStore createCloudDataStore() {
        return new CloudMineDataStore();
    }
}
