/*
 * Plain fastjson bean for a reply that holds a balance and a list of UPackage entries. The
 * JSONField names map the JSON keys balance_currency_num and packageservice onto these fields.
 */
package com.mt.marryyou.module.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class U {
    @JSONField(name = "balance_currency_num")
    private String balanceU;
    @JSONField(name = "packageservice")
    private ArrayList<UPackage> packageList;

    public ArrayList<UPackage> getPackageList() {
        return packageList;
    }

    public void setPackageList(ArrayList<UPackage> packageList) {
        this.packageList = packageList;
    }

    public String getBalanceU() {
        return balanceU;
    }

    public void setBalanceU(String balanceU) {
        this.balanceU = balanceU;
    }
}
