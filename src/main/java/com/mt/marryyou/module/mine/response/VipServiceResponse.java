/*
 * The response's "items" is one VipService object, not a list. It bundles the balance, the
 * packages and the service descriptions, and it is null if the key is absent.
 */
package com.mt.marryyou.module.mine.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.bean.VipService;

/**
 * The answer of the VIP service and private package requests: the balance, the packages and the
 * service descriptions under "items".
 */
public class VipServiceResponse extends BaseResponse {
    @JSONField(name = "items")
    private VipService vipService;

    public VipService getVipService() {
        return vipService;
    }

    public void setVipService(VipService vipService) {
        this.vipService = vipService;
    }
}
