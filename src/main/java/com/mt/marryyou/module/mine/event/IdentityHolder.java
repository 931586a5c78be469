/*
 * Event object that pairs an int code, fixed at construction, with an IdentityInfo that stays null
 * until setIdentity is called.
 */
package com.mt.marryyou.module.mine.event;

import com.mt.marryyou.module.main.bean.IdentityInfo;

public class IdentityHolder {
    private int code;
    private IdentityInfo identity;

    public IdentityHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public IdentityInfo getIdentity() {
        return identity;
    }

    public void setIdentity(IdentityInfo identity) {
        this.identity = identity;
    }
}
