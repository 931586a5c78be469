/*
 * Mutable row of three strings (a grouping letter, a name and a dialing code), each null until
 * set; nothing here checks that the letter fits the name or that the code is numeric.
 */
package com.mt.marryyou.module.register.bean;

/**
 * One row of the bundled country code table: index letter, Chinese name and dialing code.
 */
public class Country {
    private String letter;
    private String countryNameCN;
    private String dialingCode;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getCountryNameCN() {
        return countryNameCN;
    }

    public void setCountryNameCN(String countryNameCN) {
        this.countryNameCN = countryNameCN;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }
}
