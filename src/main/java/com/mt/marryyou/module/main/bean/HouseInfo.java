/*
 * Data holder for the house part of a user's verification, built like CarInfo. fastjson fills it,
 * and its accessors hold no logic.
 */
package com.mt.marryyou.module.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.bean.House;

import java.io.Serializable;
import java.util.List;

/**
 * House verification of a user: the state (title), how many, where (desc), the user's remark, the
 * photos and the review state.
 */
public class HouseInfo implements Serializable {
    private String title;
    private int number;
    /**
     * desc holds the value of the JSON key house_abode, so the getter name does not match the key.
     */
    @JSONField(name = "house_abode")
    private String desc;
    private String mark;
    /**
     * The house items come under the key houses, the same as the field name.
     */
    private List<House> houses;
    /**
     * The review state is read from the key house_auth.
     */
    @JSONField(name = "house_auth")
    private Auth houseAuth;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public List<House> getHouses() {
        return houses;
    }

    public void setHouses(List<House> houses) {
        this.houses = houses;
    }

    public Auth getHouseAuth() {
        return houseAuth;
    }

    public void setHouseAuth(Auth houseAuth) {
        this.houseAuth = houseAuth;
    }
}
