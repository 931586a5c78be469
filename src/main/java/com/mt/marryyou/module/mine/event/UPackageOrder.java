/*
 * Carries the chosen package's price and id. They are set once in the constructor and only read
 * afterwards.
 */
package com.mt.marryyou.module.mine.event;

/**
 * A package chosen for buying: its price and package id, both fixed at construction.
 */
public class UPackageOrder {
    private String price;
    private String pkgId;

    public UPackageOrder(String price, String pkgId) {
        this.price = price;
        this.pkgId = pkgId;
    }

    public String getPrice() {
        return price;
    }

    public String getPkgId() {
        return pkgId;
    }
}
