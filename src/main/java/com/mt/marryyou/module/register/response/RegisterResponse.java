/*
 * Extends the BaseResponse envelope; fastjson maps "items" into userInfo, and
 * RegisterDialogFragment passes the whole response on to its RegisterCallback.
 */
package com.mt.marryyou.module.register.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;

/**
 * Answer of /public/register: the new user under "items".
 */
public class RegisterResponse extends BaseResponse {
    @JSONField(name = "items")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
