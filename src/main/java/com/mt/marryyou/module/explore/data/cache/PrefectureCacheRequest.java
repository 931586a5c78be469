/*
 * Names the cache slot for one page of one area's user list, and tells CacheManager to read it
 * back as PrefecturePeopleResponse. PrefectureCacheReader and PrefectureCacheWriter each build one
 * from the same pid and page, so they meet at the same file.
 */
package com.mt.marryyou.module.explore.data.cache;

import com.mt.marryyou.common.cache.CacheManager;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.explore.response.PrefecturePeopleResponse;

/**
 * 探索的缓存管理
 */
public class PrefectureCacheRequest extends CacheManager {
    private String pid;
    private String page;

    public PrefectureCacheRequest(String pid, String page) {
        this.pid = pid;
        this.page = page;
    }

    @Override
    protected String getCacheDirName() {
        return "prefecture_" + pid;
    }

    /**
     * For pid "12" and page "1", this gives directory "prefecture_12" and file "prefecture_12_1";
     * a null value appears as the text "null".
     */
    @Override
    protected String getCacheFileName() {
        return getCacheDirName() + "_" + page;
    }

    @Override
    protected Class<? extends BaseResponse> getResponseClass() {
        return PrefecturePeopleResponse.class;
    }
}
