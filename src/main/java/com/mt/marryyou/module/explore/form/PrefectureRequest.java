/*
 * Holds the fields ExploreApi.loadPrefecturePeople posts for one page of an area's user list. Page
 * and count are sent as decimal text. The token comes from getOrderId, declared in PaymentOrder,
 * and version comes from AppConfig rather than from this form.
 */
package com.mt.marryyou.module.explore.form;

import com.mt.marryyou.common.form.PaymentOrder;

/**
 * 地区请求
 */
public class PrefectureRequest extends PaymentOrder {
    private int page;
    private int count;
    private String pid;
    /**
     * Longitude, latitude and maxTime start as empty strings, so an unset value is sent as ""
     * rather than null; pid, orderRand and gender have no default.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * PrefecturePresenter overwrites this on every load with its stored timestamp, so a value the
     * caller sets does not survive.
     */
    private String maxTime = "";
    private String orderRand;
    private String gender;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }


    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setOrderRand(String orderRand) {
        this.orderRand = orderRand;
    }

    public String getOrderRand() {
        return orderRand;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }
}
