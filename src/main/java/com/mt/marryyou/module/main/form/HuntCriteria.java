/*
 * Search criteria for the hunt list, carried as a payment order so that a paid search can send its
 * order id along with the filter, city, age range, location, profession and online-only choice.
 * Every field is a plain value that its accessors set and read without checks.
 */
package com.mt.marryyou.module.main.form;

import com.mt.marryyou.common.form.PaymentOrder;
import com.mt.marryyou.module.hunt.bean.Filter;

public class HuntCriteria extends PaymentOrder {
    private Filter filter;
    private String city;

    /**
     * Reads the orderId declared in this class. That field hides any same-named field of
     * PaymentOrder, so the id is kept here.
     */
    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;
    /**
     * Both ages are 0 until they are set.
     */
    private int minAge;
    private int maxAge;
    private String location;
    private String profession;
    private boolean onlineOnly;

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfession() {
        return profession;
    }

    public void setOnlineOnly(boolean onlineOnly) {
        this.onlineOnly = onlineOnly;
    }

    public boolean isOnlineOnly() {
        return onlineOnly;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
