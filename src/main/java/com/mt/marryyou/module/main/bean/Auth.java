/*
 * A fastjson bean whose three fields come from snake_case keys through JSONField. Being
 * Serializable, it can travel in an Intent or a Bundle.
 */
package com.mt.marryyou.module.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The review state of one verification (identity, education, house, car). authStatus 1 means
 * passed; authTime is epoch seconds as text.
 */
public class Auth implements Serializable {
    /**
     * Only the value 1 has a stated meaning, passed; an absent key leaves the int at 0.
     */
    @JSONField(name = "auth_status")
    private int authStatus;
    @JSONField(name = "auth_desc")
    private String authDesc;
    /**
     * Held as text, so a caller parses it before using it as a time.
     */
    @JSONField(name = "auth_time")
    private String authTime;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public void setAuthDesc(String authDesc) {
        this.authDesc = authDesc;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }
}
