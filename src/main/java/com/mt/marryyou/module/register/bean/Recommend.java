/*
 * fastjson fills it from the recommendation reply: timestamp and recommend_count by their field
 * names, and the user list from the "user" key through the annotation below.
 */
package com.mt.marryyou.module.register.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of today's recommendation: the paging time, how many users are recommended in all and
 * the users of this page.
 */
public class Recommend implements Serializable {
    /**
     * Kept as a string and handed back unparsed.
     */
    private String timestamp;
    /**
     * Total over all pages, unlike userInfos, which holds only this page.
     */
    private int recommend_count;
    /**
     * Renames the JSON key to "user"; without it fastjson would look for "userInfos" and leave the
     * list null.
     */
    @JSONField(name = "user")
    private ArrayList<UserInfo> userInfos;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(int recommend_count) {
        this.recommend_count = recommend_count;
    }

    public ArrayList<UserInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(ArrayList<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
