/*
 * One user as fastjson parses it, used both as an entry in a hunt list page and as the logged-in
 * user's own profile. It groups four nested beans and the video house. MainMsgFragment also builds
 * one by hand, with only uid, name, avatar and an empty Status, to open a chat.
 */
package com.mt.marryyou.module.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.MoreInfo;
import com.mt.marryyou.common.bean.Status;

import java.io.Serializable;

/**
 * One user as the server sends it: profile, flags, longer texts, spouse criteria and, on the
 * square, the user's video house.
 */
public class UserInfo implements Serializable {
    /**
     * The snake-case keys base_user_info, more_info and user_house are mapped explicitly; status
     * and mate use the field names.
     */
    @JSONField(name = "base_user_info")
    private BaseUserInfo baseUserInfo;
    private Status status;
    @JSONField(name = "more_info")
    private MoreInfo moreInfo;
    private SpouseCriteria mate;
    /**
     * houseInfo is a VideoHouseInfo, not the HouseInfo verification bean, even though the field
     * name matches.
     */
    @JSONField(name = "user_house")
    private VideoHouseInfo houseInfo;

    public BaseUserInfo getBaseUserInfo() {
        return baseUserInfo;
    }

    public void setBaseUserInfo(BaseUserInfo baseUserInfo) {
        this.baseUserInfo = baseUserInfo;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public MoreInfo getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(MoreInfo moreInfo) {
        this.moreInfo = moreInfo;
    }

    public SpouseCriteria getMate() {
        return mate;
    }

    public void setMate(SpouseCriteria mate) {
        this.mate = mate;
    }

    public VideoHouseInfo getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(VideoHouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }
}
