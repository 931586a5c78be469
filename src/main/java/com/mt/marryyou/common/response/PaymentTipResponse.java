/*
 * Maps the reply's items object onto a single PaymentTip, next to the inherited envelope. The tip
 * is null when the reply carries no items.
 */
package com.mt.marryyou.common.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.bean.PaymentTip;

/**
 * Answer of /user/package: the payment tip under "items".
 */
public class PaymentTipResponse extends BaseResponse {
    @JSONField(name = "items")
    private PaymentTip paymentTip;

    public PaymentTip getPaymentTip() {
        return paymentTip;
    }

    public void setPaymentTip(PaymentTip paymentTip) {
        this.paymentTip = paymentTip;
    }
}
