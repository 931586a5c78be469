/*
 * A fetcher that does no work: loadPrefectures returns null rather than an Observable, so a caller
 * must check the result before subscribing.
 */
package com.mt.marryyou.module.explore.data.fetcher;

import com.mt.marryyou.common.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public class EmptyPrefectureFetcher implements PrefectureFetcher {

    @Override
    public Observable<BaseResponse> loadPrefectures(Map<String, String> params) {
        return null;
    }
}
