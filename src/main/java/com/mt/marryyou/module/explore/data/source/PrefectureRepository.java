/*
 * Loads the area user list from the network through ExploreApi and caches each response it emits.
 * PrefectureCacheWriter reads the shared pid and page fields. Each load therefore captures its own
 * pid and page in locals and writes them back under a lock just before the writer runs.
 */
package com.mt.marryyou.module.explore.data.source;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.explore.api.ExploreApi;

import java.util.Map;

import rx.Observable;

/**
 * 探索远程数据源，返回结果时写入缓存
 */
public class PrefectureRepository implements PrefectureSource {
    String pid;
    String page;


    /**
     * Built with this repository, so the writer reads the pid and page fields above.
     */
    private final rx.functions.Action1<BaseResponse> cacheWriter = new PrefectureCacheWriter(this);

    @Override
    public Observable<BaseResponse> loadPrefectures(Map<String, String> params) {
        // Set here and again just before each response is cached, because the cache writer reads
        // these fields when a response arrives.
        pid = params.get("pid");
        page = params.get("page");
        final String requestPid = pid;
        final String requestPage = page;
        return ExploreApi.getInstance().observePrefectures(params)
                .doOnNext(new rx.functions.Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        // Locking on the repository keeps overlapping loads from interleaving.
                        // Without it, one load's handler could set the fields and another's
                        // overwrite them before the first writer runs, caching a response under
                        // the wrong page.
                        synchronized (PrefectureRepository.this) {
                            pid = requestPid;
                            page = requestPage;
                            cacheWriter.call(response);
                        }
                    }
                });
    }
}
