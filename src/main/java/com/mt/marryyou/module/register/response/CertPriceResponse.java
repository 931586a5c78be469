/*
 * Adds one field to the BaseResponse envelope; the annotation maps "items" onto certPrice, and
 * without it fastjson would look for a "certPrice" key and leave the value null.
 */
package com.mt.marryyou.module.register.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.bean.CertPrice;

/**
 * Answer of /user/auth_cost: the certification fee under "items".
 */
public class CertPriceResponse extends BaseResponse {
    @JSONField(name = "items")
    private CertPrice certPrice;

    public CertPrice getCertPrice() {
        return certPrice;
    }

    public void setCertPrice(CertPrice certPrice) {
        this.certPrice = certPrice;
    }
}
