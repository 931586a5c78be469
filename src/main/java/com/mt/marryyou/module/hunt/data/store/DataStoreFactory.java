/*
 * Picks where a user's data comes from: a CloudDataStore for a network load, or a DiskDataStore
 * that reads the TaRequest cache. Any fromType other than 1 or 0 depends on the cache, so fromType
 * 2 with an expired or missing cache goes to the cloud, and otherwise goes to disk.
 */
package com.mt.marryyou.module.hunt.data.store;

import com.mt.marryyou.common.cache.Cacheable;
import com.mt.marryyou.module.hunt.data.cache.TaRequest;
import com.mt.marryyou.utils.LogUtils;

public class DataStoreFactory {
    private Cacheable repository;

    public DataStore createDataStore(String uid, int fromType) {
        // Each call replaces this field, so it only describes the uid of the current call.
        repository = new TaRequest(uid);
        // 1 forces a remote load, 0 always reads the disk cache
        if (1 == fromType) {
            return createCloudDataStore();
        } else if (0 != fromType) {
            // Either an expired entry or a missing entry is enough to choose the network.
            if (repository.isExpired() || !repository.isCacheExists()) {
                LogUtils.error("CloudDataStore", "use CloudDataStore");
                return createCloudDataStore();
            }
        }
        // Reached for fromType 0, and also for any other value other than 1 when the cache exists
        // and is still valid.
        LogUtils.error("DiskHuntUserDataStore", "use DiskHuntUserDataStore");
        return new DiskDataStore();
    }

    public DataStore createCloudDataStore() {
        return new CloudDataStore();
    }
}
