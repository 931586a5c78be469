package com.mt.marryyou.module.square.response;

import com.mt.marryyou.common.response.BaseResponse;

/**
 * The answer of /user/edit_house and /user/extend_fees_house; its callers read only the error
 * code and message.
 */
public class EditBoxResponse extends BaseResponse {
}
