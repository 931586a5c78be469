/*
 * A fastjson bean for the private service entry: fee_status and dating_time come from snake_case
 * keys, and the other fields match by name. Being Serializable, it can travel in an Intent or a
 * Bundle.
 */
package com.mt.marryyou.module.hunt.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The user's private matchmaking service (私人红娘) entry: whether it is paid (feeStatus 1) and the
 * contact and wishes the user filled in.
 */
public class PrivateSericeInfo implements Serializable {
    /**
     * Only the value 1 has a stated meaning, paid; an absent key leaves the int at 0.
     */
    @JSONField(name = "fee_status")
    private int feeStatus;
    private String phone;
    private String weixin;
    private String scene;
    private String rate;
    /**
     * Held as text, not as a parsed time.
     */
    @JSONField(name = "dating_time")
    private String datingTime;

    public int getFeeStatus() {
        return feeStatus;
    }

    public void setFeeStatus(int feeStatus) {
        this.feeStatus = feeStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDatingTime() {
        return datingTime;
    }

    public void setDatingTime(String datingTime) {
        this.datingTime = datingTime;
    }
}
