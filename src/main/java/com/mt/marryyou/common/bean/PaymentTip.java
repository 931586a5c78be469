/*
 * title, content and price come in under their own names; pkg_id and vip_package map through
 * @JSONField onto pkgId and vipPackageList.
 */
package com.mt.marryyou.common.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.module.mine.bean.Package;

import java.util.ArrayList;

/**
 * What /user/package answers for a locked feature: the tip's title and text, the price and
 * package id to buy, and the VIP packages on offer.
 */
public class PaymentTip {
    private String title;
    private String content;
    /**
     * price is a string as sent, so it needs parsing before any arithmetic.
     */
    private String price;
    @JSONField(name = "pkg_id")
    private String pkgId;
    /**
     * Null when the answer has no vip_package key, so callers check before iterating.
     */
    @JSONField(name = "vip_package")
    private ArrayList<Package> vipPackageList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPkgId() {
        return pkgId;
    }

    public void setPkgId(String pkgId) {
        this.pkgId = pkgId;
    }

    public ArrayList<Package> getVipPackageList() {
        return vipPackageList;
    }

    public void setVipPackageList(ArrayList<Package> vipPackageList) {
        this.vipPackageList = vipPackageList;
    }
}
