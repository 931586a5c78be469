package com.mt.marryyou.module.explore.response;

import com.mt.marryyou.common.response.BaseResponse;

/**
 * The answer of /user/greet_user: only the err code and message.
 */
public class HiResponse extends BaseResponse {
}
