/*
 * An action that stores a received response in the cache slot chosen by its repository's current
 * pid and page.
 */
package com.mt.marryyou.module.explore.data.source;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.explore.data.cache.PrefectureCacheRequest;

/**
 * 探索缓存写出控制层
 */
class PrefectureCacheWriter implements rx.functions.Action1 {
    final PrefectureRepository repository;

    PrefectureCacheWriter(PrefectureRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Object response) {
        cacheResponse((BaseResponse) response);
    }

    /**
     * Reads pid and page from the repository at call time, not at construction, so the repository
     * must set them before calling. Null responses are skipped.
     */
    public void cacheResponse(BaseResponse response) {
        if (response != null) {
            new PrefectureCacheRequest(repository.pid, repository.page).saveResponse(response);
        }
    }
}
