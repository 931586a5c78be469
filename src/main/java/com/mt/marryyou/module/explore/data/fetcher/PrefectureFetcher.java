/*
 * Contract for loading an area user list, keyed by a parameter map, as an Observable of
 * BaseResponse.
 */
package com.mt.marryyou.module.explore.data.fetcher;

import com.mt.marryyou.common.response.BaseResponse;

import java.util.Map;

import rx.Observable;

/**
 * 抓取接口
 */
public interface PrefectureFetcher {
    Observable<BaseResponse> loadPrefectures(Map<String, String> params);
}
