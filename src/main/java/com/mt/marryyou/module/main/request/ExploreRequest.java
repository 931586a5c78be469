/*
 * Supplies CacheManager with ExploreResponse as the response type and "explore" as both the cache
 * directory and file name, so there is a single explore cache entry.
 */
package com.mt.marryyou.module.main.request;

import com.mt.marryyou.common.cache.CacheManager;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.ExploreResponse;

public class ExploreRequest extends CacheManager {
    @Override
    protected Class<? extends BaseResponse> getResponseClass() {
        return ExploreResponse.class;
    }

    @Override
    protected String getCacheDirName() {
        return "explore";
    }

    @Override
    protected String getCacheFileName() {
        return getCacheDirName();
    }
}
