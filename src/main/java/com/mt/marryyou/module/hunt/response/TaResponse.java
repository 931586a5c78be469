/*
 * fastjson reads the "items" object into userInfo; the getter returns null when that key is
 * absent.
 */
package com.mt.marryyou.module.hunt.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;

/**
 * The answer of /user/info: another user's profile under "items".
 */
public class TaResponse extends BaseResponse {
    @JSONField(name = "items")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
