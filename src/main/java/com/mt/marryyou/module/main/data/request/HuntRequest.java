package com.mt.marryyou.module.main.data.request;

import com.mt.marryyou.common.response.BaseResponse;

import java.util.Map;

import rx.bg;

/**
 * Loads hunt user lists; the map carries server query fields such as token and page.
 */
public interface HuntRequest {
    bg<BaseResponse> request(Map<String, String> paramsMap);
}
