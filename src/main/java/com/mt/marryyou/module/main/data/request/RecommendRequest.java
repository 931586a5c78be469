package com.mt.marryyou.module.main.data.request;

import com.mt.marryyou.common.response.BaseResponse;

import java.util.Map;

import rx.bg;

/**
 * Loads recommended users for the given request parameters.
 */
public interface RecommendRequest {
    bg<BaseResponse> request(Map<String, String> paramsMap);
}
