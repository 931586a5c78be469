/*
 * Shared contract for the repository's network source and cache source, both keyed by a parameter
 * map.
 */
package com.mt.marryyou.module.explore.data.source;

import com.mt.marryyou.common.response.BaseResponse;

import java.util.Map;

import rx.Observable;

/**
 * 探索接口
 */
public interface PrefectureSource {
    Observable<BaseResponse> loadPrefectures(Map<String, String> params);
}
