/*
 * Serializable pair of strings, an id and a price; the price is kept as text, so any arithmetic
 * needs it parsed first.
 */
package com.mt.marryyou.module.register.bean;

import java.io.Serializable;

/**
 * The certification fee as /user/auth_cost sends it: package id and price.
 */
public class CertPrice implements Serializable {
    private String id;
    private String price;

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
}
