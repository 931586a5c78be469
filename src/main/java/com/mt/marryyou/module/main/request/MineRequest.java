/*
 * Supplies CacheManager with MineResponse as the response type and "mine" as both the cache
 * directory and file name, giving a single mine cache entry regardless of parameters.
 */
package com.mt.marryyou.module.main.request;

import com.mt.marryyou.common.cache.CacheManager;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.MineResponse;

public class MineRequest extends CacheManager {
    @Override
    protected Class<? extends BaseResponse> getResponseClass() {
        return MineResponse.class;
    }

    @Override
    protected String getCacheDirName() {
        return "mine";
    }

    @Override
    protected String getCacheFileName() {
        return getCacheDirName();
    }
}
