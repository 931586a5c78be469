/*
 * Declares the recommendation fetch: string parameters in, an Observable of BaseResponse out.
 */
package com.mt.marryyou.module.main.data.request;

import com.mt.marryyou.common.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public interface RecommendRequest {
    Observable<BaseResponse> request(Map<String, String> paramsMap);
}
