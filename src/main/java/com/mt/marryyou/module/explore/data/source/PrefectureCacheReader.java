/*
 * Serves the area user list from the local cache instead of the network.
 */
package com.mt.marryyou.module.explore.data.source;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.explore.data.cache.PrefectureCacheRequest;

import java.util.Map;

import rx.Observable;

/**
 * 探索的数据缓存读取
 */
public class PrefectureCacheReader implements PrefectureSource {
    /**
     * Uses the same "pid" and "page" keys that PrefectureRepository records when it caches, so a
     * page written after a network load is found here. A missing key becomes the text "null" in
     * the cache name.
     */
    @Override
    public Observable<BaseResponse> loadPrefectures(Map<String, String> params) {
        String page = params.get("page");
        String pid = params.get("pid");
        return new PrefectureCacheRequest(pid, page).loadCache();
    }
}
