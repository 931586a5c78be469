/*
 * Holds one square reply as fastjson parses it. The JSONField names bind the max_time, user_house
 * and user keys to fields whose Java names differ.
 */
package com.mt.marryyou.module.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class Square implements Serializable {
    /**
     * max_time is kept as text exactly as received; nothing here parses or checks it.
     */
    @JSONField(name = "max_time")
    private String maxTime;
    @JSONField(name = "user_house")
    private VideoHouseInfo houseInfo;
    @JSONField(name = "user")
    private ArrayList<UserInfo> userInfos;

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public VideoHouseInfo getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(VideoHouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }

    public ArrayList<UserInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(ArrayList<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
