/*
 * Contract that CacheManager implements: load a cached response as an Observable, save one, check
 * whether it exists or has expired, and delete a single file or the whole cache.
 */
package com.mt.marryyou.common.cache;

import com.mt.marryyou.common.response.BaseResponse;

import java.io.File;

import rx.Observable;

public interface Cacheable {
    Observable<BaseResponse> loadCache();

    void saveResponse(BaseResponse baseResponse);

    void deleteFile(File cacheFile);

    boolean isCacheExists();

    boolean isExpired();

    void clearCache();
}
