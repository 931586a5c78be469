/*
 * Holds one remembered login phone; only the one-argument constructor sets phone, and no code in
 * this class ever writes id.
 */
package com.mt.marryyou.module.register.bean;

/**
 * A phone number used to log in, kept in the local DB (LoginAccountDao) for the login screen's
 * history; id is the row's key.
 */
public class LoginAccount {
    private int id;
    private String phone;

    public LoginAccount() {
    }

    public LoginAccount(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
