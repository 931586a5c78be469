/*
 * Plain getter/setter holder that keeps all five signed values as strings, so the country code and
 * the time are already text. Every field starts null, and nothing here checks that a field is set
 * before the values are used.
 */
package com.mt.marryyou.module.register.bean;

/**
 * The values of an SMS code request that are signed: country code, phone, request time in
 * seconds, device ifa and the sign key.
 */
public class MsgCode {
    private String countryCode;
    private String phone;
    /**
     * Whole seconds as decimal text: for example, 12345678 ms becomes "12345".
     */
    private String convTime;
    private String ifa;
    /**
     * Key that is part of the signed input, kept in the same object as the values it signs.
     */
    private String signKey;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getConvTime() {
        return convTime;
    }

    public void setConvTime(String convTime) {
        this.convTime = convTime;
    }

    public String getIfa() {
        return ifa;
    }

    public void setIfa(String ifa) {
        this.ifa = ifa;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }
}
