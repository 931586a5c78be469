/*
 * Fastjson bean that maps one reply onto a balance, a bought count, a Package list and a
 * VipIntroduce list. Each JSONField name binds one JSON key to one field, and the getters and
 * setters pass values through unchanged.
 */
package com.mt.marryyou.module.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class VipService {
    @JSONField(name = "balance_currency_num")
    private String balanceU;
    @JSONField(name = "bought_members")
    private int boughtVip;
    @JSONField(name = "packageservice")
    private ArrayList<Package> packageList;
    @JSONField(name = "memberservice")
    private List<VipIntroduce> vipIntroduceList;


    public String getBalanceU() {
        return balanceU;
    }

    public void setBalanceU(String balanceU) {
        this.balanceU = balanceU;
    }

    public ArrayList<Package> getPackageList() {
        return packageList;
    }

    public void setPackageList(ArrayList<Package> packageList) {
        this.packageList = packageList;
    }

    public List<VipIntroduce> getVipIntroduceList() {
        return vipIntroduceList;
    }

    public void setVipIntroduceList(List<VipIntroduce> vipIntroduceList) {
        this.vipIntroduceList = vipIntroduceList;
    }

    public int getBoughtVip() {
        return boughtVip;
    }

    public void setBoughtVip(int boughtVip) {
        this.boughtVip = boughtVip;
    }
}
