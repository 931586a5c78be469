/*
 * A mutable holder of request fields, all of them strings that stay null until set. Aliased
 * accessors share one field, so setting both names of a field keeps only the later value. For
 * example, setToken("t1") followed by setOrderId("o2") leaves getToken returning "o2".
 */
package com.mt.marryyou.common.form;

/**
 * The fields the query forms share. Callers reach some of them under a second name: the token is
 * also the order id, the version also the channel, and the order rand also the sort type. Each
 * form's Api class decides which of them it sends.
 */
public class PaymentOrder {
    private String token;
    private String version;
    private String configure;
    private String gender;
    private String latitude;
    private String longitude;
    private String maxTime;
    private String orderRand;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the token. After setToken("t1"), getOrderId gives "t1".
     */
    public String getOrderId() {
        return token;
    }

    public void setOrderId(String orderId) {
        this.token = orderId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The channel has no setter of its own. It is whatever setVersion last stored.
     */
    public String getChannel() {
        return version;
    }

    public String getConfigure() {
        return configure;
    }

    public void setConfigure(String configure) {
        this.configure = configure;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getOrderRand() {
        return orderRand;
    }

    public void setOrderRand(String orderRand) {
        this.orderRand = orderRand;
    }

    /**
     * Overwrites orderRand, so getOrderRand then returns the sort type. A later setOrderRand
     * replaces it again.
     */
    public void setSortType(String sortType) {
        this.orderRand = sortType;
    }
}
