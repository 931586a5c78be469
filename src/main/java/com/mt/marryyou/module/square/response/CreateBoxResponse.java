package com.mt.marryyou.module.square.response;

import com.mt.marryyou.common.response.BaseResponse;

/**
 * The answer of /user/add_house; its callers read only the error code and message.
 */
public class CreateBoxResponse extends BaseResponse {
}
