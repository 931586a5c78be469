/*
 * Hands out a new CloudExploreDataStore on every createDataStore call, so explore data from this
 * factory is always fetched remotely and then cached.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.cache.Cacheable;
import com.mt.marryyou.module.main.request.ExploreRequest;

public class ExploreDataStoreFactory {
    private Cacheable requestHelper;

    public ExploreDataStore createDataStore() {
        requestHelper = new ExploreRequest();
        return createCloudDataStore();
    }

    public CloudExploreDataStore createCloudDataStore() {
        return new CloudExploreDataStore();
    }
}
