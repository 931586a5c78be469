/*
 * fastjson fills this from the "items" object of OrderDetailResponse; the snake_case keys are
 * mapped through @JSONField. Two payment fields are kept side by side: the int status and the text
 * payStatus.
 */
package com.mt.marryyou.module.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One order as /user/order_info describes it. status 0: not yet paid as far as the server knows;
 * 1: paid.
 */
public class OrderDetail {
    /**
     * A primitive int, so a reply without "status" leaves 0, which reads as not yet paid.
     */
    private int status;
    /**
     * The price is kept as the text sent, so decimals such as "98.00" are not rounded.
     */
    private String price;
    /**
     * This is a separate text field from status; the two are neither derived from each other nor
     * cross-checked.
     */
    @JSONField(name = "pay_status")
    private String payStatus;
    /**
     * The VIP and payment times are kept as raw text, with no date parsing.
     */
    @JSONField(name = "vip_time")
    private String vipTime;
    @JSONField(name = "pay_time")
    private String payTime;
    @JSONField(name = "pay_order_number")
    private String payOrderNumber;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayOrderNumber() {
        return payOrderNumber;
    }

    public void setPayOrderNumber(String payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }
}
