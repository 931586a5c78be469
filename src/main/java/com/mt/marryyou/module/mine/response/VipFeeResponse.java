/*
 * Answer of /user/member_fees. Here "items" is a single object, not a list, read into one VipFee.
 */
package com.mt.marryyou.module.mine.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.bean.VipFee;

/**
 * Answer of /user/member_fees: the member's fee state under "items".
 */
public class VipFeeResponse extends BaseResponse {
    @JSONField(name = "items")
    private VipFee vipFee;

    public VipFee getVipFee() {
        return vipFee;
    }

    public void setVipFee(VipFee vipFee) {
        this.vipFee = vipFee;
    }
}
