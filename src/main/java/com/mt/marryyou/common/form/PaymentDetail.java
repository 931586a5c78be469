/*
 * Collects the three strings of a permission check in plain mutable fields, which stay null until
 * they are set. Several setters write the same field, so the last call wins. For example,
 * setType("a") followed by setPaymentWay("b") leaves getBankAccount returning "b".
 */
package com.mt.marryyou.common.form;

/**
 * What a /user/power check sends: the power type (bank account), the token (bank name) and the
 * other user's uid (holder). Callers write each under several names; every name reaches the one
 * field.
 */
public class PaymentDetail {
    private String bankAccount;
    private String bankName;
    private String holder;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setType(String type) {
        this.bankAccount = type;
    }

    public void setPaymentWay(String paymentWay) {
        this.bankAccount = paymentWay;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setToken(String token) {
        this.bankName = token;
    }

    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    /**
     * setToUid and setUid both overwrite holder, just as setHolder does.
     */
    public void setToUid(String toUid) {
        this.holder = toUid;
    }

    public void setUid(String uid) {
        this.holder = uid;
    }
}
