/*
 * fastjson fills id and price by name, and reads "currency_num" into uCount. The price stays as
 * text.
 */
package com.mt.marryyou.module.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One U-coin package of /user/currency_package: id, price as text and the number of U-coins it
 * gives.
 */
public class UPackage {
    private String id;
    private String price;
    /**
     * A primitive int, so a missing "currency_num" gives 0 coins. The accessors are named
     * getuCount and setuCount after this field.
     */
    @JSONField(name = "currency_num")
    private int uCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getuCount() {
        return uCount;
    }

    public void setuCount(int uCount) {
        this.uCount = uCount;
    }
}
