/*
 * Carries the user_house block of a square reply, with fastjson binding each field to the JSON key
 * named in its JSONField annotation. It pairs totals with balances for video time, live lines,
 * prepares and invitations, and adds the current coin count and an unseen prepare count. Every
 * member is a plain field with a getter and setter. No method checks or derives a value, so any
 * link between a total and its balance comes only from the parsed data.
 */
package com.mt.marryyou.module.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 广场标题视频情况信息
 */

public class VideoHouseInfo implements Serializable{
    /**
     * 自己的id
     */
    @JSONField(name = "house_id")
    private String houseId;
    /**
     * This field has no JSONField annotation, so fastjson matches it by its own property name,
     * uid.
     */
    private String uid;
    /**
     * 房间名
     */
    @JSONField(name = "house_name")
    private String houseName;
    /**
     * Read as a String from fit_time, unlike create_time, which is read as a long. Anyone who
     * needs it as a number must parse it.
     */
    @JSONField(name = "fit_time")
    private String fitTime;//试婚时间
    /**
     * Held as a long, so a missing key leaves it at 0 rather than null.
     */
    @JSONField(name = "create_time")
    private long createTime;
    /**
     * 一共使用视频时长
     */
    @JSONField(name = "total_video_time")
    private long totalVideoTime;
    /**
     * 剩余视频时长
     */
    @JSONField(name = "balance_video_time")
    private long balanceVideoTime;
    /**
     * 当前用户金币数
     */
    @JSONField(name = "currency_num")
    private int curUCount;
    /**
     * 发起直播
     */
    @JSONField(name = "total_line_num")
    private int totalLineNum;
    /**
     * 剩余直播次数
     */
    @JSONField(name = "balance_line_num")
    private int balanceLineNum;
    /**
     * 预约未开始总次数
     */
    @JSONField(name = "total_prepare_num")
    private int totalPrepareNum;
    /**
     * 剩余未开始预约
     */
    @JSONField(name = "balance_prepare_num")
    private int balancePrepareNum;
    /**
     * 总邀请次数
     */
    @JSONField(name = "total_invitation_num")
    private int totalInviteNum;
    /**
     * 剩余邀请次数
     */
    @JSONField(name = "balance_invitation_num")
    private int balanceInviteNum;
    /**
     * 未查看预约数
     */
    @JSONField(name = "prepare_count")
    private int newJoin;

    /**
     * Backs the prepare_count key. The Java name newJoin differs from the key, so renaming the
     * field is safe only while the annotation stays on it.
     */
    public int getNewJoin() {
        return newJoin;
    }

    public void setNewJoin(int newJoin) {
        this.newJoin = newJoin;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getFitTime() {
        return fitTime;
    }

    public void setFitTime(String fitTime) {
        this.fitTime = fitTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getTotalVideoTime() {
        return totalVideoTime;
    }

    public void setTotalVideoTime(long totalVideoTime) {
        this.totalVideoTime = totalVideoTime;
    }

    public long getBalanceVideoTime() {
        return balanceVideoTime;
    }

    public void setBalanceVideoTime(long balanceVideoTime) {
        this.balanceVideoTime = balanceVideoTime;
    }

    /**
     * Backs the currency_num key. As with the other renamed fields, only the JSONField annotation
     * ties the field to the key.
     */
    public int getCurUCount() {
        return curUCount;
    }

    public void setCurUCount(int curUCount) {
        this.curUCount = curUCount;
    }

    public int getTotalLineNum() {
        return totalLineNum;
    }

    public void setTotalLineNum(int totalLineNum) {
        this.totalLineNum = totalLineNum;
    }

    public int getBalanceLineNum() {
        return balanceLineNum;
    }

    public void setBalanceLineNum(int balanceLineNum) {
        this.balanceLineNum = balanceLineNum;
    }

    public int getTotalPrepareNum() {
        return totalPrepareNum;
    }

    public void setTotalPrepareNum(int totalPrepareNum) {
        this.totalPrepareNum = totalPrepareNum;
    }

    public int getBalancePrepareNum() {
        return balancePrepareNum;
    }

    public void setBalancePrepareNum(int balancePrepareNum) {
        this.balancePrepareNum = balancePrepareNum;
    }

    public int getTotalInviteNum() {
        return totalInviteNum;
    }

    public void setTotalInviteNum(int totalInviteNum) {
        this.totalInviteNum = totalInviteNum;
    }

    public int getBalanceInviteNum() {
        return balanceInviteNum;
    }

    public void setBalanceInviteNum(int balanceInviteNum) {
        this.balanceInviteNum = balanceInviteNum;
    }
}
