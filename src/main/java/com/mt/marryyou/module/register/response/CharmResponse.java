package com.mt.marryyou.module.register.response;

import com.mt.marryyou.common.response.BaseResponse;

/**
 * Answer of /user/charm; its callers read nothing beyond the envelope.
 */
public class CharmResponse extends BaseResponse {
}
