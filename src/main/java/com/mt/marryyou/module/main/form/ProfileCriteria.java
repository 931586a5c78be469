/*
 * Profile filter sent as a payment order: height, income, education, occupation, hometown,
 * residence and religion, plus paging for the square list. Every value is a string, so ranges and
 * numbers are passed on as whatever text the caller supplies, and nothing here parses or checks
 * them.
 */
package com.mt.marryyou.module.main.form;

import com.mt.marryyou.common.form.PaymentOrder;

public class ProfileCriteria extends PaymentOrder {
    private String height;
    private String income;
    private String education;
    private String occupation;
    private String hometown;
    private String residence;
    private String religion;
    /**
     * The square list page and page size, kept as the text they are sent as.
     */
    private String page;
    /**
     * Page size. There is no setCount, so within this class it is written only through
     * setPageSize.
     */
    private String count;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getReligion() {
        return religion;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCount() {
        return count;
    }

    /**
     * Stores into count, so the value is read back with getCount: setPageSize("20") makes
     * getCount() return "20".
     */
    public void setPageSize(String pageSize) {
        this.count = pageSize;
    }
}
