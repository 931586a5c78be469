/*
 * Extends the BaseResponse envelope with the user that fastjson maps from "items"; PostLoginTask
 * reads it through getLoginUser and hands it to the view.
 */
package com.mt.marryyou.module.register.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;

/**
 * Answer of /public/login and /public/token_login: the signed-in user under "items".
 */
public class LoginResponse extends BaseResponse {
    @JSONField(name = "items")
    private UserInfo loginUser;

    public UserInfo getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(UserInfo loginUser) {
        this.loginUser = loginUser;
    }
}
