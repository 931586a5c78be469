/*
 * Serializable, so a chosen package can be passed whole to the next screen. fastjson maps
 * "market_price" and "default_price" through @JSONField, and the other fields by their own names.
 * Prices stay as text, so any comparison or arithmetic needs a parse first.
 */
package com.mt.marryyou.module.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One package on offer (VIP or service): id, title, description, price and market price as
 * decimal text ("98.00"), and whether it is the default choice (1). Passed between screens as
 * Serializable.
 */
public class Package implements Serializable {
    private String id;
    private String title;
    private String desc;
    private String price;
    /**
     * The Java name marketprice differs from the key; the getter and setter follow this field
     * name.
     */
    @JSONField(name = "market_price")
    private String marketprice;
    /**
     * A primitive int, so a package without "default_price" reads as 0, which means not the
     * default.
     */
    @JSONField(name = "default_price")
    private int defaultPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public int getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(int defaultPrice) {
        this.defaultPrice = defaultPrice;
    }
}
