/*
 * Holds one set of search criteria as plain fields with getters and setters, and is Serializable
 * so a whole filter can be stored or passed around as a single object. The four range and place
 * strings start as empty strings, while extra and searchUid start as null, so code that reads them
 * must handle both an empty value and a null one. The int flags start at 0, and nothing in the
 * class checks or limits their values.
 */
package com.mt.marryyou.module.hunt.bean;

import java.io.Serializable;

public class Filter implements Serializable {
    private String abode = ""; //居住地
    private String annualIncomeRange = "";//年收入范围
    private String highRange = "";//身高范围
    private String ageRange = "";//年龄范围
    private int isIdentity;//已实名认证
    private int isHouse;    //是否有房
    private int isEducation;//学历
    /**
     * Like the flags above, isAllCheck and isOnline are stored and returned exactly as given.
     */
    private int isAllCheck;
    private int isOnline;
    /**
     * No initializer here, so getExtra and getSearchUid return null until set, unlike the string
     * fields above.
     */
    private String extra;
    private String searchUid;

    public String getAbode() {
        return abode;
    }

    /**
     * Setters store whatever they receive, so passing null replaces the empty-string default with
     * null.
     */
    public void setAbode(String abode) {
        this.abode = abode;
    }

    public String getAnnualIncomeRange() {
        return annualIncomeRange;
    }

    public void setAnnualIncomeRange(String annualIncomeRange) {
        this.annualIncomeRange = annualIncomeRange;
    }

    public String getHighRange() {
        return highRange;
    }

    public void setHighRange(String highRange) {
        this.highRange = highRange;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public int getIsIdentity() {
        return isIdentity;
    }

    public void setIsIdentity(int isIdentity) {
        this.isIdentity = isIdentity;
    }

    public int getIsHouse() {
        return isHouse;
    }

    public void setIsHouse(int isHouse) {
        this.isHouse = isHouse;
    }

    public int getIsEducation() {
        return isEducation;
    }

    public void setIsEducation(int isEducation) {
        this.isEducation = isEducation;
    }

    public int getIsAllCheck() {
        return isAllCheck;
    }

    public void setIsAllCheck(int isAllCheck) {
        this.isAllCheck = isAllCheck;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSearchUid() {
        return searchUid;
    }

    public void setSearchUid(String searchUid) {
        this.searchUid = searchUid;
    }
}
