/*
 * Server reply that holds the missed-calls counts on top of the common BaseResponse fields.
 */
package com.mt.marryyou.module.main.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.MissedCallsCount;

public class MissedCallsCountResponse extends BaseResponse {

    /**
     * fastjson maps the JSON key items to this field, so the payload arrives under items rather
     * than missedCallsCount.
     */
    @JSONField(name = "items")
    private MissedCallsCount missedCallsCount;

    public MissedCallsCount getMissedCallsCount() {
        return missedCallsCount;
    }

    public void setMissedCallsCount(MissedCallsCount missedCallsCount) {
        this.missedCallsCount = missedCallsCount;
    }
}
