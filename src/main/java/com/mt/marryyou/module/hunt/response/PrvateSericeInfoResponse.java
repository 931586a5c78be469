/*
 * fastjson builds this class and, through the JSONField name, reads the JSON key "items" into
 * privateSericeInfo.
 */
package com.mt.marryyou.module.hunt.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.bean.PrivateSericeInfo;

/**
 * The answer of /user/get_private_marriage: the user's private matchmaking entry under "items".
 */
public class PrvateSericeInfoResponse extends BaseResponse {
    /**
     * Stays null when the answer has no "items" key.
     */
    @JSONField(name = "items")
    private PrivateSericeInfo privateSericeInfo;

    public PrivateSericeInfo getPrivateSericeInfo() {
        return privateSericeInfo;
    }

    public void setPrivateSericeInfo(PrivateSericeInfo privateSericeInfo) {
        this.privateSericeInfo = privateSericeInfo;
    }
}
