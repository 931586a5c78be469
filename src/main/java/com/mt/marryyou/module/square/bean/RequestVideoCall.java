/*
 * Fastjson-mapped numbers for a video call request: remaining video time, remaining and current
 * currency counts, and the overtime fee. Each field is read from the snake_case JSON key named in
 * its @JSONField.
 */
package com.mt.marryyou.module.square.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RequestVideoCall {

    /**
     * Stored as a long, unlike the int fields, so a large balance_video_time still fits.
     */
    @JSONField(name = "balance_video_time")
    private long balanceVideoTime;
    /**
     * The key balance_currency_num fills balanceCurrentUcoin; the accessors follow the field name,
     * not the key.
     */
    @JSONField(name = "balance_currency_num")
    private int balanceCurrentUcoin;
    @JSONField(name = "video_overtime_fees")
    private int videoOvertimeFees;

    /**
     * The key currency_num fills currentUcoin; if the key is absent, the field stays 0.
     */
    @JSONField(name = "currency_num")
    private int currentUcoin;

    public int getVideoOvertimeFees() {
        return videoOvertimeFees;
    }

    public void setVideoOvertimeFees(int videoOvertimeFees) {
        this.videoOvertimeFees = videoOvertimeFees;
    }

    public int getCurrentUcoin() {
        return currentUcoin;
    }

    public void setCurrentUcoin(int currentUcoin) {
        this.currentUcoin = currentUcoin;
    }

    public int getBalanceCurrentUcoin() {
        return balanceCurrentUcoin;
    }

    public void setBalanceCurrentUcoin(int balanceCurrentUcoin) {
        this.balanceCurrentUcoin = balanceCurrentUcoin;
    }

    public long getBalanceVideoTime() {
        return balanceVideoTime;
    }

    public void setBalanceVideoTime(long balanceVideoTime) {
        this.balanceVideoTime = balanceVideoTime;
    }
}
